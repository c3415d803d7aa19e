/*
 * Holds an account response whose single DataBean, reached through getData(), carries a bank note,
 * cancel completion time and channel, role type, customer name, deposit account and a url, all as
 * Strings.
 */
package com.callazo.wanka.model.bean;

public class OpenAuthBean extends CommonBean {

    /**
     * Null until setData is called. No field in DataBean is validated or formatted here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String bankNote;
        /**
         * Kept as text, and no date parsing happens in this class.
         */
        private String cancelCompleteTime;
        private String roleType;
        private String custName;
        /**
         * Held as a plain String. With no toString declared, nothing in this class prints it.
         */
        private String depositAcct;
        private String cancelChannel;
        /**
         * Stored exactly as received. Building or opening the address is left to callers.
         */
        private String url;

        public String getBankNote() {
            return bankNote;
        }

        public void setBankNote(String bankNote) {
            this.bankNote = bankNote;
        }

        public String getCancelCompleteTime() {
            return cancelCompleteTime;
        }

        public void setCancelCompleteTime(String cancelCompleteTime) {
            this.cancelCompleteTime = cancelCompleteTime;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getDepositAcct() {
            return depositAcct;
        }

        public void setDepositAcct(String depositAcct) {
            this.depositAcct = depositAcct;
        }

        public String getCancelChannel() {
            return cancelChannel;
        }

        public void setCancelChannel(String cancelChannel) {
            this.cancelChannel = cancelChannel;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
