/*
 * Wraps one DataBean holding three Strings, read back unchanged through plain accessors. isTip and
 * quotaAmt are kept as text rather than a boolean or a number, so any flag test or amount parsing
 * is left to callers. Each value is null until it is set.
 */
package com.callazo.wanka.model.bean;

public class AddQuotaTipInfo extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String isTip;
        private String location;
        private String quotaAmt;

        public String getIsTip() {
            return isTip;
        }

        public void setIsTip(String isTip) {
            this.isTip = isTip;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getQuotaAmt() {
            return quotaAmt;
        }

        public void setQuotaAmt(String quotaAmt) {
            this.quotaAmt = quotaAmt;
        }
    }
}
