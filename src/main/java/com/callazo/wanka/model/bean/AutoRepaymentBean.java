/*
 * Wraps the auto-repayment response: shared CommonBean fields plus a data object with a Y/N
 * switch, bank number, text content, agreement name and phone, all kept as strings.
 */
package com.callazo.wanka.model.bean;

/**
 * 自动还款
 */

public class AutoRepaymentBean extends CommonBean {

    /**
     * data : {"automaticRepayment":"Y","bankNo":"","content":"","contrackName":"《委托扣款协议》","phone":""}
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

    public static class DataBean {
        /**
         * automaticRepayment : Y
         * bankNo :
         * content :
         * contrackName : 《委托扣款协议》
         * phone :
         */

        private String automaticRepayment;
        /**
         * Kept as a string so any leading zeros survive; the sample shows it empty, so both empty
         * and null need handling.
         */
        private String bankNo;
        private String content;
        /**
         * The name matches the contrackName key in the sample above; keep the two in step if
         * either changes.
         */
        private String contrackName;
        private String phone;

        /**
         * Returns the raw switch text, Y in the sample, not a boolean.
         */
        public String getAutomaticRepayment() {
            return automaticRepayment;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getContent() {
            return content;
        }

        public String getContrackName() {
            return contrackName;
        }

        public String getPhone() {
            return phone;
        }

        public void setAutomaticRepayment(String automaticRepayment) {
            this.automaticRepayment = automaticRepayment;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContrackName(String contrackName) {
            this.contrackName = contrackName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
