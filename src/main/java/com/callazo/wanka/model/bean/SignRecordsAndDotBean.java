/*
 * Holds a sign-in response three levels deep. The top object adds timestamp and traceId to data,
 * DataBean pairs a RedDtoBean with a SingLogsBean, and SingLogsBean holds a list of DaysPointsBean
 * per-day entries. Every level is read through accessors, and any object reference may be null, so
 * a path such as getData().getSingLogs().getDaysPoints() needs a null check at each step.
 */
package com.callazo.wanka.model.bean;

import java.util.List;

/**
 * @类描述: 签到记录和打点数据
 */
public class SignRecordsAndDotBean extends CommonBean {

    private DataBean data;
    /**
     * A primitive long, so it reads 0 when absent rather than null.
     */
    private long timestamp;
    /**
     * Typed as Object, so it accepts whatever value is assigned; callers must check its runtime
     * type before casting.
     */
    private Object traceId;

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Object getTraceId() {
        return traceId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTraceId(Object traceId) {
        this.traceId = traceId;
    }

    public static class DataBean {

        private RedDtoBean redDto;
        private SingLogsBean singLogs;

        public RedDtoBean getRedDto() {
            return redDto;
        }

        public SingLogsBean getSingLogs() {
            return singLogs;
        }

        public void setRedDto(RedDtoBean redDto) {
            this.redDto = redDto;
        }

        public void setSingLogs(SingLogsBean singLogs) {
            this.singLogs = singLogs;
        }

        public static class RedDtoBean {

            /**
             * The only int inside DataBean's tree, so it reads 0 when unset; every other leaf
             * value below data is a String, a List or an Object.
             */
            private int count;
            private String display;

            public int getCount() {
                return count;
            }

            public String getDisplay() {
                return display;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDisplay(String display) {
                this.display = display;
            }
        }

        public static class SingLogsBean {

            private String channel;
            private String daySignin;
            private List<DaysPointsBean> daysPoints;
            /**
             * A wildcard list: elements come back as Object, so reading them needs a cast, and
             * nothing except null can be added.
             */
            private List<?> details;
            /**
             * Typed as Object rather than a date type, so its form depends on what was assigned;
             * check the runtime type before using it as a date.
             */
            private Object lastSignDate;
            /**
             * A String counter; parse it before comparing it or adding to it.
             */
            private String signCounter;
            private String uuid;

            public String getChannel() {
                return channel;
            }

            public String getDaySignin() {
                return daySignin;
            }

            public List<DaysPointsBean> getDaysPoints() {
                return daysPoints;
            }

            public List<?> getDetails() {
                return details;
            }

            public Object getLastSignDate() {
                return lastSignDate;
            }

            public String getSignCounter() {
                return signCounter;
            }

            public String getUuid() {
                return uuid;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setDaySignin(String daySignin) {
                this.daySignin = daySignin;
            }

            public void setDaysPoints(List<DaysPointsBean> daysPoints) {
                this.daysPoints = daysPoints;
            }

            public void setDetails(List<?> details) {
                this.details = details;
            }

            public void setLastSignDate(Object lastSignDate) {
                this.lastSignDate = lastSignDate;
            }

            public void setSignCounter(String signCounter) {
                this.signCounter = signCounter;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * One entry per day in daysPoints; days, points and the two is-flags are all Strings,
             * so a flag must be compared as text, not as a boolean.
             */
            public static class DaysPointsBean {

                private String days;
                private String isAddPoint;
                private String isSendRed;
                private String points;

                public String getDays() {
                    return days;
                }

                public String getIsAddPoint() {
                    return isAddPoint;
                }

                public String getIsSendRed() {
                    return isSendRed;
                }

                public String getPoints() {
                    return points;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public void setIsAddPoint(String isAddPoint) {
                    this.isAddPoint = isAddPoint;
                }

                public void setIsSendRed(String isSendRed) {
                    this.isSendRed = isSendRed;
                }

                public void setPoints(String points) {
                    this.points = points;
                }
            }
        }
    }
}
