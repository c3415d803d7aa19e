/*
 * Extends CommonBean and adds one nested DataBean of four string values with upper-case names,
 * each read and written through a plain getter and setter with no checks or defaults.
 */
package com.callazo.wanka.model.bean;

public class QueryPushNoticeStatusBean extends CommonBean {

    /**
     * Starts null and stays so until something assigns it, so check it before reading the four
     * values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String SYS;
        private String ACTIVITY;
        private String BONUS;
        private String PUM;

        public String getSYS() {
            return SYS;
        }

        public void setSYS(String SYS) {
            this.SYS = SYS;
        }

        public String getACTIVITY() {
            return ACTIVITY;
        }

        public void setACTIVITY(String ACTIVITY) {
            this.ACTIVITY = ACTIVITY;
        }

        public String getBONUS() {
            return BONUS;
        }

        public void setBONUS(String BONUS) {
            this.BONUS = BONUS;
        }

        public String getPUM() {
            return PUM;
        }

        public void setPUM(String PUM) {
            this.PUM = PUM;
        }
    }
}
