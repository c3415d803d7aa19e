/*
 * Holds a message response whose payload splits into four message lists (activity, bonus, pum and
 * sys), plus a roll list that reuses the bonus item type and totals for pum, roll and sys. Callers
 * reach the payload through getData() and then use the per-list getters on DataBean. Every class
 * in this file is marked Serializable. The item classes hold only String fields and do no parsing,
 * so callers interpret values such as readStatus or msgTime themselves.
 */
package com.callazo.wanka.model.bean;

import java.io.Serializable;
import java.util.List;

public class MessageDetails extends CommonBean implements Serializable {

    /**
     * Null until setData is called, and getData returns it as is, so callers must check for null
     * before reading any list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only pum, roll and sys have a total field, so an activity or bonus count must come from the
     * list size. Nothing here checks a total against its list, so a total can differ from the size
     * of the matching list.
     */
    public static class DataBean implements Serializable {
        private List<ActivityDetailsBean> activityDetails;
        private List<BonusDetailsBean> bonusDetails;
        private List<PumDetailsBean> pumDetails;
        private long pumTotal;
        /**
         * Shares BonusDetailsBean with bonusDetails, so roll items carry the same fields, msgLabel
         * included, and print with the BonusDetailsBean{ prefix.
         */
        private List<BonusDetailsBean> rollDetails;
        /**
         * Unlike pumTotal and sysTotal this is an int, so it holds at most 2147483647. Like the
         * long totals, it reads 0 when never set.
         */
        private int rollTotal;
        private List<SysDetailsBean> sysDetails;
        private long sysTotal;

        /**
         * Returns the stored list reference itself, so additions or removals made by a caller show
         * up in this bean. It returns null when nothing was set.
         */
        public List<ActivityDetailsBean> getActivityDetails() {
            return activityDetails;
        }

        public void setActivityDetails(List<ActivityDetailsBean> activityDetails) {
            this.activityDetails = activityDetails;
        }

        public List<BonusDetailsBean> getBonusDetails() {
            return bonusDetails;
        }

        public void setBonusDetails(List<BonusDetailsBean> bonusDetails) {
            this.bonusDetails = bonusDetails;
        }

        public List<PumDetailsBean> getPumDetails() {
            return pumDetails;
        }

        public void setPumDetails(List<PumDetailsBean> pumDetails) {
            this.pumDetails = pumDetails;
        }

        public long getPumTotal() {
            return pumTotal;
        }

        public void setPumTotal(long pumTotal) {
            this.pumTotal = pumTotal;
        }

        public List<BonusDetailsBean> getRollDetails() {
            return rollDetails;
        }

        public void setRollDetails(List<BonusDetailsBean> rollDetails) {
            this.rollDetails = rollDetails;
        }

        public int getRollTotal() {
            return rollTotal;
        }

        public void setRollTotal(int rollTotal) {
            this.rollTotal = rollTotal;
        }

        public List<SysDetailsBean> getSysDetails() {
            return sysDetails;
        }

        public void setSysDetails(List<SysDetailsBean> sysDetails) {
            this.sysDetails = sysDetails;
        }

        public long getSysTotal() {
            return sysTotal;
        }

        public void setSysTotal(long sysTotal) {
            this.sysTotal = sysTotal;
        }

        /**
         * Eight String fields with plain accessors. BonusDetailsBean declares the same eight
         * private fields in the same order, but the two types are unrelated, so a list of one
         * cannot be passed where a list of the other is expected.
         */
        public static class ActivityDetailsBean implements Serializable {

            private String msgCategory;
            private String tableId;
            private String msgTitle;
            private String msgInfo;
            private String msgTime;
            /**
             * A String rather than a boolean, and nothing in this class interprets or validates
             * its value.
             */
            private String readStatus;
            private String msgUrl;
            private String imgUrl;

            public String getMsgCategory() {
                return msgCategory;
            }

            public void setMsgCategory(String msgCategory) {
                this.msgCategory = msgCategory;
            }

            public String getTableId() {
                return tableId;
            }

            public void setTableId(String tableId) {
                this.tableId = tableId;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public void setMsgTitle(String msgTitle) {
                this.msgTitle = msgTitle;
            }

            public String getMsgInfo() {
                return msgInfo;
            }

            public void setMsgInfo(String msgInfo) {
                this.msgInfo = msgInfo;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public String getMsgUrl() {
                return msgUrl;
            }

            public void setMsgUrl(String msgUrl) {
                this.msgUrl = msgUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            @Override
            public String toString() {
                // Prints each field as name='value' in declaration order, and string concatenation
                // writes a null field as the text null. For example, with only msgTitle set to
                // "Hi", the output begins ActivityDetailsBean{msgCategory='null', tableId='null',
                // msgTitle='Hi'.
                return "ActivityDetailsBean{" +
                        "msgCategory='" + msgCategory + '\'' +
                        ", tableId='" + tableId + '\'' +
                        ", msgTitle='" + msgTitle + '\'' +
                        ", msgInfo='" + msgInfo + '\'' +
                        ", msgTime='" + msgTime + '\'' +
                        ", readStatus='" + readStatus + '\'' +
                        ", msgUrl='" + msgUrl + '\'' +
                        ", imgUrl='" + imgUrl + '\'' +
                        '}';
            }
        }

        /**
         * Same eight private fields as ActivityDetailsBean, plus the public msgLabel.
         */
        public static class BonusDetailsBean implements Serializable {

            private String msgCategory;
            private String tableId;
            private String msgTitle;
            private String msgInfo;
            private String msgTime;
            private String readStatus;
            private String msgUrl;
            private String imgUrl;
            /**
             * Public and without accessors, so code reads and writes it directly. The toString
             * below lists only the eight private fields, so msgLabel does not appear in its
             * output.
             */
            public String msgLabel;

            public String getMsgCategory() {
                return msgCategory;
            }

            public void setMsgCategory(String msgCategory) {
                this.msgCategory = msgCategory;
            }

            public String getTableId() {
                return tableId;
            }

            public void setTableId(String tableId) {
                this.tableId = tableId;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public void setMsgTitle(String msgTitle) {
                this.msgTitle = msgTitle;
            }

            public String getMsgInfo() {
                return msgInfo;
            }

            public void setMsgInfo(String msgInfo) {
                this.msgInfo = msgInfo;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public String getMsgUrl() {
                return msgUrl;
            }

            public void setMsgUrl(String msgUrl) {
                this.msgUrl = msgUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            @Override
            public String toString() {
                return "BonusDetailsBean{" +
                        "msgCategory='" + msgCategory + '\'' +
                        ", tableId='" + tableId + '\'' +
                        ", msgTitle='" + msgTitle + '\'' +
                        ", msgInfo='" + msgInfo + '\'' +
                        ", msgTime='" + msgTime + '\'' +
                        ", readStatus='" + readStatus + '\'' +
                        ", msgUrl='" + msgUrl + '\'' +
                        ", imgUrl='" + imgUrl + '\'' +
                        '}';
            }
        }

        /**
         * Nine String fields. It adds msgChannel, msgType and msgContent to the fields it shares
         * with the activity items, and it has no msgUrl or imgUrl.
         */
        public static class SysDetailsBean implements Serializable {

            private String readStatus;
            private String msgChannel;
            private String msgType;
            private String msgContent;
            private String msgTitle;
            private String msgTime;
            private String tableId;
            private String msgCategory;
            private String msgInfo;

            public String getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public String getMsgChannel() {
                return msgChannel;
            }

            public void setMsgChannel(String msgChannel) {
                this.msgChannel = msgChannel;
            }

            public String getMsgType() {
                return msgType;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public void setMsgContent(String msgContent) {
                this.msgContent = msgContent;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public void setMsgTitle(String msgTitle) {
                this.msgTitle = msgTitle;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }

            public String getTableId() {
                return tableId;
            }

            public void setTableId(String tableId) {
                this.tableId = tableId;
            }

            public String getMsgCategory() {
                return msgCategory;
            }

            public void setMsgCategory(String msgCategory) {
                this.msgCategory = msgCategory;
            }

            public String getMsgInfo() {
                return msgInfo;
            }

            public void setMsgInfo(String msgInfo) {
                this.msgInfo = msgInfo;
            }

            @Override
            public String toString() {
                // Prints all nine fields in declaration order, with null fields shown as the text
                // null.
                return "SysDetailsBean{" +
                        "readStatus='" + readStatus + '\'' +
                        ", msgChannel='" + msgChannel + '\'' +
                        ", msgType='" + msgType + '\'' +
                        ", msgContent='" + msgContent + '\'' +
                        ", msgTitle='" + msgTitle + '\'' +
                        ", msgTime='" + msgTime + '\'' +
                        ", tableId='" + tableId + '\'' +
                        ", msgCategory='" + msgCategory + '\'' +
                        ", msgInfo='" + msgInfo + '\'' +
                        '}';
            }
        }

        /**
         * Ten String fields: the SysDetailsBean set without msgContent, plus msgUrl and
         * isShowDetailPage.
         */
        public static class PumDetailsBean implements Serializable {

            private String readStatus;
            private String msgChannel;
            private String msgType;
            private String msgTitle;
            private String msgTime;
            private String tableId;
            private String msgCategory;
            private String msgInfo;
            private String msgUrl;
            /**
             * A String rather than a boolean, so callers compare its text.
             */
            private String isShowDetailPage;

            public String getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public String getMsgChannel() {
                return msgChannel;
            }

            public void setMsgChannel(String msgChannel) {
                this.msgChannel = msgChannel;
            }

            public String getMsgType() {
                return msgType;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public void setMsgTitle(String msgTitle) {
                this.msgTitle = msgTitle;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }

            public String getTableId() {
                return tableId;
            }

            public void setTableId(String tableId) {
                this.tableId = tableId;
            }

            public String getMsgCategory() {
                return msgCategory;
            }

            public void setMsgCategory(String msgCategory) {
                this.msgCategory = msgCategory;
            }

            public String getMsgInfo() {
                return msgInfo;
            }

            public void setMsgInfo(String msgInfo) {
                this.msgInfo = msgInfo;
            }

            public String getMsgUrl() {
                return msgUrl;
            }

            public void setMsgUrl(String msgUrl) {
                this.msgUrl = msgUrl;
            }

            public String getIsShowDetailPage() {
                return isShowDetailPage;
            }

            public void setIsShowDetailPage(String isShowDetailPage) {
                this.isShowDetailPage = isShowDetailPage;
            }

            @Override
            public String toString() {
                // Prints the first nine fields in declaration order, ending at msgUrl, so
                // isShowDetailPage is not part of the output.
                return "PumDetailsBean{" +
                        "readStatus='" + readStatus + '\'' +
                        ", msgChannel='" + msgChannel + '\'' +
                        ", msgType='" + msgType + '\'' +
                        ", msgTitle='" + msgTitle + '\'' +
                        ", msgTime='" + msgTime + '\'' +
                        ", tableId='" + tableId + '\'' +
                        ", msgCategory='" + msgCategory + '\'' +
                        ", msgInfo='" + msgInfo + '\'' +
                        ", msgUrl='" + msgUrl + '\'' +
                        '}';
            }
        }
    }
}
