/*
 * Wraps the pending-repayment prompt for card management: a data object giving a jump target, left
 * and right display strings, and the overdue days both as a number and as ready-made text.
 */
package com.callazo.wanka.model.bean;

/**
 * 卡管理-待还款信息
 */

public class CardPendingBillBean extends CommonBean {

    /**
     * data : {"jumpUrl":"pages/loginPages/activity/PayBillActivity?countId=...&isPoint=Y&pointMsg=还款当日请在17:20之前完成还款！","leftText":"去还款：","overdueDays":2,"overdueDaysText":"已逾期2天","rightText":"512.88元"}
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
         * jumpUrl : pages/loginPages/activity/PayBillActivity?countId=...&isPoint=Y&pointMsg=还款当日请在17:20之前完成还款！
         * leftText : 去还款：
         * overdueDays : 2
         * overdueDaysText : 已逾期2天
         * rightText : 512.88元
         */

        private String jumpUrl;
        /**
         * leftText and rightText arrive already worded, e.g. 去还款： and 512.88元, so the amount is
         * display text, not a number to compute with.
         */
        private String leftText;
        /**
         * Primitive int, so a missing count reads as 0; overdueDaysText, 已逾期2天 for 2 in the
         * sample, is a separate string and is not derived here from this number.
         */
        private int overdueDays;
        private String overdueDaysText;
        private String rightText;

        /**
         * Returns a page path with a query string, as the sample shows, not a full web address.
         */
        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getLeftText() {
            return leftText;
        }

        public int getOverdueDays() {
            return overdueDays;
        }

        public String getOverdueDaysText() {
            return overdueDaysText;
        }

        public String getRightText() {
            return rightText;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setLeftText(String leftText) {
            this.leftText = leftText;
        }

        public void setOverdueDays(int overdueDays) {
            this.overdueDays = overdueDays;
        }

        public void setOverdueDaysText(String overdueDaysText) {
            this.overdueDaysText = overdueDaysText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }
    }
}
