/*
 * Wraps the custody-status response: a data object of four status strings, each Y or N in the
 * sample, covering card binding, entrust, opening and password.
 */
package com.callazo.wanka.model.bean;

/**
 * 托管状态
 */

public class DepositoryStatus extends CommonBean {


    /**
     * data : {"bindcardStatus":"Y","entrust":"Y","openStatus":"N","pwdStatus":"N"}
     * code : 0000
     * errorCode : 00
     * des : 请求成功
     * success : true
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the same four fields as AccountStatusBean's data, minus curPhoneNo, but it is a
     * separate class, so changes to one do not carry over.
     */
    public static class DataBean {
        /**
         * bindcardStatus : Y
         * entrust : Y
         * openStatus : N
         * pwdStatus : N
         */

        private String bindcardStatus;
        private String entrust;
        private String openStatus;
        private String pwdStatus;

        /**
         * The flags stay as text; comparing with the constant first, as in "Y".equals(value),
         * gives false for a null field instead of a NullPointerException.
         */
        public String getBindcardStatus() {
            return bindcardStatus;
        }

        public String getEntrust() {
            return entrust;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public String getPwdStatus() {
            return pwdStatus;
        }

        public void setBindcardStatus(String bindcardStatus) {
            this.bindcardStatus = bindcardStatus;
        }

        public void setEntrust(String entrust) {
            this.entrust = entrust;
        }

        public void setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
        }

        public void setPwdStatus(String pwdStatus) {
            this.pwdStatus = pwdStatus;
        }
    }
}
