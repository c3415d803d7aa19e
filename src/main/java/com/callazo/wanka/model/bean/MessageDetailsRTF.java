/*
 * Holds a single message whose body arrives in msgRTF, alongside the title, time, category,
 * channel, type, read-status and tableId strings. The outer class wraps one DataBean reached
 * through getData(). Unlike MessageDetails, neither class here is marked Serializable or overrides
 * toString.
 */
package com.callazo.wanka.model.bean;

public class MessageDetailsRTF extends CommonBean {

    /**
     * Null until setData is called, so callers check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nine String fields declared in alphabetical order, each read and written only through its
     * plain accessor pair. Nothing here parses msgTime or checks readStatus.
     */
    public static class DataBean {

        private String msgCategory;
        private String msgChannel;
        private String msgInfo;
        /**
         * Stored as a raw String, and nothing in this class converts or checks its format.
         */
        private String msgRTF;
        private String msgTime;
        private String msgTitle;
        private String msgType;
        private String readStatus;
        private String tableId;

        public String getMsgCategory() {
            return msgCategory;
        }

        public void setMsgCategory(String msgCategory) {
            this.msgCategory = msgCategory;
        }

        public String getMsgChannel() {
            return msgChannel;
        }

        public void setMsgChannel(String msgChannel) {
            this.msgChannel = msgChannel;
        }

        public String getMsgInfo() {
            return msgInfo;
        }

        public void setMsgInfo(String msgInfo) {
            this.msgInfo = msgInfo;
        }

        public String getMsgRTF() {
            return msgRTF;
        }

        public void setMsgRTF(String msgRTF) {
            this.msgRTF = msgRTF;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        public String getTableId() {
            return tableId;
        }

        public void setTableId(String tableId) {
            this.tableId = tableId;
        }
    }
}
