/*
 * Holds one agreement record, reached through getData(): an effective time, a protocol version, a
 * modification time and an enable flag.
 */
package com.callazo.wanka.model.bean;

public class PrivacyAgreenmentInfo extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Times are kept as text, and nothing here parses or compares them.
         */
        private String effectiveTime;
        private String protocolVersion;
        private String gmtModified;
        /**
         * A primitive int, so it reads 0 when never set, and nothing here gives 0 or 1 any special
         * meaning.
         */
        private int isEnable;
        private int id;

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }
    }
}
