/*
 * Models rows of a bill list: Record holds one order's display values, all kept as strings,
 * amounts included. The bean adds no data field to the envelope, so Record is used as a nested
 * type.
 */
package com.callazo.wanka.model.bean;

/**
 * Bill list; Record is one order row: product, time, amount, marks and period text.
 */
public class NewBillListBean extends CommonBean {

    /**
     * specialTxt, paymentDealTxt and dealTxt are shown when not empty; orderChannel and
     * overtimePayFlag "1" show their marks.
     */
    public static class Record {

        private String productName;
        private String orderTime;
        private String orderAmt;
        /**
         * Starts as an empty string, so the getter returns null only if the reply sets null, and
         * the shown-when-not-empty rule hides it by default.
         */
        private String specialTxt = "";
        private String paymentDealTxt = "";
        private String orderChannel;
        private String overtimePayFlag;
        /**
         * Amounts stay as the reply's text, so any sum or formatting is left to the caller.
         */
        private String masterAMT;
        private String slaveAMT;
        private String dealTxt = "";
        private String dealTxtColor;
        /**
         * Period values are strings with no default, so they are null when the reply omits them,
         * unlike the three defaulted texts.
         */
        private String currPeriod;
        private String totalPeriod;

        public String getProductName() {
            return productName;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderAmt() {
            return orderAmt;
        }

        public String getSpecialTxt() {
            return specialTxt;
        }

        public String getPaymentDealTxt() {
            return paymentDealTxt;
        }

        public String getOrderChannel() {
            return orderChannel;
        }

        public String getOvertimePayFlag() {
            return overtimePayFlag;
        }

        public String getMasterAMT() {
            return masterAMT;
        }

        public String getSlaveAMT() {
            return slaveAMT;
        }

        public String getDealTxt() {
            return dealTxt;
        }

        public String getDealTxtColor() {
            return dealTxtColor;
        }

        public String getCurrPeriod() {
            return currPeriod;
        }

        public String getTotalPeriod() {
            return totalPeriod;
        }
    }
}
