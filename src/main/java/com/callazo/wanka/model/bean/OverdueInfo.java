/*
 * Holds an overdue-status response: a single DataBean of four String fields, reached through
 * getData and setData.
 */
package com.callazo.wanka.model.bean;

public class OverdueInfo extends CommonBean {


    /**
     * isOverdue and overdueDays are kept as Strings, not boolean or int, so a caller must compare
     * or parse the text itself, and each is null when not set.
     */
    public static class DataBean {

        private String appIdNum;
        private String isOverdue;
        private String overdueDays;
        private String sumAmt;

        public String getAppIdNum() {
            return appIdNum;
        }

        public String getIsOverdue() {
            return isOverdue;
        }

        public String getOverdueDays() {
            return overdueDays;
        }

        public String getSumAmt() {
            return sumAmt;
        }

        public void setAppIdNum(String appIdNum) {
            this.appIdNum = appIdNum;
        }

        public void setIsOverdue(String isOverdue) {
            this.isOverdue = isOverdue;
        }

        public void setOverdueDays(String overdueDays) {
            this.overdueDays = overdueDays;
        }

        public void setSumAmt(String sumAmt) {
            this.sumAmt = sumAmt;
        }
    }

    /**
     * Null until set; read it through getData and check for null before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
