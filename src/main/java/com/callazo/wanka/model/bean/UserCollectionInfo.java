/*
 * Extends CommonBean with a nested DataBean that groups one member string and six sub-objects:
 * member info, an integrate record, red counts, seven-day repay values, signin records and a
 * welfare map. Each sub-object is a flat set of strings, except signin records, which also holds
 * two lists of small records. Every value in this file is a String or a list, so any parsing of
 * numbers, dates or flags, and handling its failure, belongs to callers. Callers walk data, then a
 * sub-object, then a field, and any link in that chain can be null, since nothing here fills
 * defaults.
 */
package com.callazo.wanka.model.bean;

import java.util.List;

public class UserCollectionInfo extends CommonBean {

    /**
     * Starts null; guard it before calling any of the nested getters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A bare string kept beside memberInfoKey; the two are set separately and nothing keeps
         * them consistent.
         */
        private String member;
        /**
         * Typed with the lower-case class memberInfoKeyBean declared below; use that exact name
         * when editing.
         */
        private memberInfoKeyBean memberInfoKey;
        private IntegrateBean integrate;
        private RedCountBean redCount;
        private SevenDaysRepayKeyBean sevenDaysRepayKey;
        private SigninRecordsBean signinRecords;
        /**
         * Typed with the lower-case class welfareMapBean, whose two fields are public as well as
         * having accessors.
         */
        private welfareMapBean welfareMap;

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public memberInfoKeyBean getMemberInfoKey() {
            return memberInfoKey;
        }

        public void setMemberInfoKey(memberInfoKeyBean memberInfoKey) {
            this.memberInfoKey = memberInfoKey;
        }

        public IntegrateBean getIntegrate() {
            return integrate;
        }

        public void setIntegrate(IntegrateBean integrate) {
            this.integrate = integrate;
        }

        public RedCountBean getRedCount() {
            return redCount;
        }

        public void setRedCount(RedCountBean redCount) {
            this.redCount = redCount;
        }

        public SevenDaysRepayKeyBean getSevenDaysRepayKey() {
            return sevenDaysRepayKey;
        }

        public void setSevenDaysRepayKey(SevenDaysRepayKeyBean sevenDaysRepayKey) {
            this.sevenDaysRepayKey = sevenDaysRepayKey;
        }

        public SigninRecordsBean getSigninRecords() {
            return signinRecords;
        }

        public void setSigninRecords(SigninRecordsBean signinRecords) {
            this.signinRecords = signinRecords;
        }

        public welfareMapBean getWelfareMap() {
            return welfareMap;
        }

        public void setWelfareMap(welfareMapBean welfareMap) {
            this.welfareMap = welfareMap;
        }

        /**
         * Holds memberLevel and memberName as given, with no check that one matches the other.
         */
        public static class memberInfoKeyBean {

            private String memberLevel;
            private String memberName;

            public String getMemberLevel() {
                return memberLevel;
            }

            public void setMemberLevel(String memberLevel) {
                this.memberLevel = memberLevel;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }
        }

        /**
         * Five strings with no conversion; level and balance need parsing before numeric use, and
         * isBlocking has no boolean reader here.
         */
        public static class IntegrateBean {

            private String uuid;
            private String channel;
            private String level;
            /**
             * Text, so comparing or adding balances needs parsing, and the caller must cope with
             * null or non-numeric values.
             */
            private String balance;
            private String isBlocking;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getIsBlocking() {
                return isBlocking;
            }

            public void setIsBlocking(String isBlocking) {
                this.isBlocking = isBlocking;
            }
        }

        /**
         * Three strings; nothing here ties hasNewRed to the two counts, so they can disagree and
         * callers must decide which to trust.
         */
        public static class RedCountBean {

            private String hasNewRed;
            /**
             * A count kept as text; parse it before comparing with zero or adding it to
             * availableRedCount.
             */
            private String newRedCount;
            private String availableRedCount;

            public String getHasNewRed() {
                return hasNewRed;
            }

            public void setHasNewRed(String hasNewRed) {
                this.hasNewRed = hasNewRed;
            }

            public String getNewRedCount() {
                return newRedCount;
            }

            public void setNewRedCount(String newRedCount) {
                this.newRedCount = newRedCount;
            }

            public String getAvailableRedCount() {
                return availableRedCount;
            }

            public void setAvailableRedCount(String availableRedCount) {
                this.availableRedCount = availableRedCount;
            }
        }

        /**
         * Three strings with no arithmetic here; summing or comparing them needs parsing by the
         * caller, which must handle null or non-numeric text.
         */
        public static class SevenDaysRepayKeyBean {

            private String waitWithdraw;
            private String loanAmtSum;
            private String sevenDaysRepay;

            public String getWaitWithdraw() {
                return waitWithdraw;
            }

            public void setWaitWithdraw(String waitWithdraw) {
                this.waitWithdraw = waitWithdraw;
            }

            public String getLoanAmtSum() {
                return loanAmtSum;
            }

            public void setLoanAmtSum(String loanAmtSum) {
                this.loanAmtSum = loanAmtSum;
            }

            public String getSevenDaysRepay() {
                return sevenDaysRepay;
            }

            public void setSevenDaysRepay(String sevenDaysRepay) {
                this.sevenDaysRepay = sevenDaysRepay;
            }
        }

        /**
         * Holds scalar strings plus two lists; uuid and channel repeat names found in
         * IntegrateBean but are stored separately, so the two copies are not kept in step.
         */
        public static class SigninRecordsBean {

            private String uuid;
            /**
             * Text, so compare it as a number only after parsing.
             */
            private String signCounter;
            private String channel;
            /**
             * Kept as a raw string; no date format is enforced here.
             */
            private String lastSignDate;
            private String daySignin;
            /**
             * Both lists are stored and returned by reference, so a caller's changes show through;
             * either may be null or empty.
             */
            private List<DaysPointsBean> daysPoints;
            private List<DetailsBean> details;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getSignCounter() {
                return signCounter;
            }

            public void setSignCounter(String signCounter) {
                this.signCounter = signCounter;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getLastSignDate() {
                return lastSignDate;
            }

            public void setLastSignDate(String lastSignDate) {
                this.lastSignDate = lastSignDate;
            }

            public String getDaySignin() {
                return daySignin;
            }

            public void setDaySignin(String daySignin) {
                this.daySignin = daySignin;
            }

            public List<DaysPointsBean> getDaysPoints() {
                return daysPoints;
            }

            public void setDaysPoints(List<DaysPointsBean> daysPoints) {
                this.daysPoints = daysPoints;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            public void setDetails(List<DetailsBean> details) {
                this.details = details;
            }

            /**
             * One days and points pair, both strings.
             */
            public static class DaysPointsBean {

                private String days;
                private String points;

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public String getPoints() {
                    return points;
                }

                public void setPoints(String points) {
                    this.points = points;
                }
            }

            /**
             * One record with a date, an event code and points, all strings, kept in whatever
             * order the list was given.
             */
            public static class DetailsBean {

                private String signDate;
                private String eventCode;
                /**
                 * points also appears in DaysPointsBean; the two are separate fields and no total
                 * is computed here.
                 */
                private String points;

                public String getSignDate() {
                    return signDate;
                }

                public void setSignDate(String signDate) {
                    this.signDate = signDate;
                }

                public String getEventCode() {
                    return eventCode;
                }

                public void setEventCode(String eventCode) {
                    this.eventCode = eventCode;
                }

                public String getPoints() {
                    return points;
                }

                public void setPoints(String points) {
                    this.points = points;
                }
            }
        }

        /**
         * Fields are public, so code may write them directly or through the setters; both routes
         * change the same values.
         */
        public static class welfareMapBean {
            /**
             * A raw string with no boolean reader, so callers decide which text turns it on.
             */
            public String welfareSwitch;
            public String welfareUrl;

            public String getWelfareSwitch() {
                return welfareSwitch;
            }

            public void setWelfareSwitch(String welfareSwitch) {
                this.welfareSwitch = welfareSwitch;
            }

            public String getWelfareUrl() {
                return welfareUrl;
            }

            public void setWelfareUrl(String welfareUrl) {
                this.welfareUrl = welfareUrl;
            }
        }

    }
}
