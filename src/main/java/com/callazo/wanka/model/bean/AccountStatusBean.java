/*
 * Wraps an account-status response: CommonBean's shared fields plus a data object of four status
 * flags and the current phone number. The flags arrive as text such as Y or N, so callers compare
 * strings, not booleans, and a field that is never set stays null.
 */
package com.callazo.wanka.model.bean;

public class AccountStatusBean extends CommonBean {


    /**
     * data : {"bindcardStatus":"Y","curPhoneNo":"","entrust":"Y","openStatus":"N","pwdStatus":"N"}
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
     * Holds the same four flags as DepositoryStatus's data plus curPhoneNo, but it is a separate
     * class, so a change to one does not reach the other.
     */
    public static class DataBean {
        /**
         * bindcardStatus : Y
         * curPhoneNo :
         * entrust : Y
         * openStatus : N
         * pwdStatus : N
         */

        private String bindcardStatus;
        /**
         * Can arrive empty, as the sample shows, so check for the empty string as well as null.
         */
        private String curPhoneNo;
        private String entrust;
        private String openStatus;
        private String pwdStatus;

        public String getBindcardStatus() {
            return bindcardStatus;
        }

        public String getCurPhoneNo() {
            return curPhoneNo;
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

        public void setCurPhoneNo(String curPhoneNo) {
            this.curPhoneNo = curPhoneNo;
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
