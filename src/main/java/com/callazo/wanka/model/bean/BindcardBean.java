package com.callazo.wanka.model.bean;

import java.util.List;

/**
 * Wraps the bound-card response, whose data is a list rather than a single object: one DataBean
 * per card, with bank code and name, number, phone, status code and display text, type label and
 * type code. All eleven card fields are strings, and both the list and the fields stay null until
 * set.
 */
public class BindcardBean extends CommonBean {

    /**
     * data : [{"accountName":"","application":"缴费","cardBank":"JH","cardName":"建设银行","cardNo":"","cardPhone":"","cardStatus":"USABLE","cardUrl":"","statusMsg":"开通","type":"借记卡","typeCode":"D"}]
     * code : 0000
     * errorCode : 00
     * des : 请求成功
     * success : true
     */

    private List<DataBean> data;

    /**
     * Returns the held list itself, so changes a caller makes to it show in this bean; null if no
     * data was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry per bound card, in whatever order the response gives.
     */
    public static class DataBean {
        /**
         * accountName :
         * application : 缴费
         * cardBank : JH
         * cardName : 建设银行
         * cardNo :
         * cardPhone :
         * cardStatus : USABLE
         * cardUrl :
         * statusMsg : 开通
         * type : 借记卡
         * typeCode : D
         */

        private String accountName;
        private String application;
        /**
         * Short bank code, JH in the sample, kept apart from the readable cardName, which holds a
         * bank name there.
         */
        private String cardBank;
        private String cardName;
        /**
         * Empty in the sample, so treat empty and null alike before showing the number.
         */
        private String cardNo;
        private String cardPhone;
        /**
         * Machine value such as USABLE, while statusMsg carries the text shown for it.
         */
        private String cardStatus;
        private String cardUrl;
        private String statusMsg;
        /**
         * Readable card type, 借记卡 in the sample, while typeCode holds its one-letter code, D
         * there.
         */
        private String type;
        private String typeCode;

        public String getAccountName() {
            return accountName;
        }

        public String getApplication() {
            return application;
        }

        public String getCardBank() {
            return cardBank;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardPhone() {
            return cardPhone;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getCardUrl() {
            return cardUrl;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public String getType() {
            return type;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setApplication(String application) {
            this.application = application;
        }

        public void setCardBank(String cardBank) {
            this.cardBank = cardBank;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardPhone(String cardPhone) {
            this.cardPhone = cardPhone;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setCardUrl(String cardUrl) {
            this.cardUrl = cardUrl;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }
}
