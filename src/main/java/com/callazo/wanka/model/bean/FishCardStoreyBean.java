/*
 * Wraps one home floor's data: an icon, a title, an amount, and a link with its button text, all
 * as strings.
 */
package com.callazo.wanka.model.bean;

public class FishCardStoreyBean extends CommonBean {


    /**
     * data : {"icon":"","jumpText":"还钱","jumpUrl":"baseUrl + /pages/JumpActivity.html?channelCode=JFK&toUrl=javaScript:toApplyFor%28%29","quotaAmt":"8000.00","title":"已助您分期"}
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
         * icon :
         * jumpText : 还钱
         * jumpUrl : baseUrl + /pages/JumpActivity.html?channelCode=JFK&toUrl=javaScript:toApplyFor%28%29
         * quotaAmt : 8000.00
         * title : 已助您分期
         */

        private String icon;
        private String jumpText;
        /**
         * The sample shows a page path whose toUrl query part is percent-encoded, %28%29 for the
         * parentheses, so it must be decoded before the inner target is read.
         */
        private String jumpUrl;
        /**
         * An amount as text with two decimals in the sample, 8000.00, so it has to be parsed
         * before any arithmetic.
         */
        private String quotaAmt;
        private String title;

        /**
         * Can be empty, as in the sample, as well as null.
         */
        public String getIcon() {
            return icon;
        }

        public String getJumpText() {
            return jumpText;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getQuotaAmt() {
            return quotaAmt;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setJumpText(String jumpText) {
            this.jumpText = jumpText;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setQuotaAmt(String quotaAmt) {
            this.quotaAmt = quotaAmt;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
