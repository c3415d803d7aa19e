/*
 * Wraps one DataBean of four String values: three red-dot markers, for loan, payment and withdraw,
 * and a default tab. Values pass through plain accessors unchanged. Callers handle whatever text
 * marks a dot as shown, and any null left when a value was never set.
 */
package com.callazo.wanka.model.bean;

public class BillReddotBean extends CommonBean{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String loanRedDot;
        private String paymentRedDot;
        private String withdrawRedDot;
        /**
         * Also a String, so the chosen tab is matched by text, not by an index.
         */
        private String defaultTab;

        public String getDefaultTab() {
            return defaultTab;
        }

        public void setDefaultTab(String defaultTab) {
            this.defaultTab = defaultTab;
        }

        public String getLoanRedDot() {
            return loanRedDot;
        }

        public void setLoanRedDot(String loanRedDot) {
            this.loanRedDot = loanRedDot;
        }

        public String getPaymentRedDot() {
            return paymentRedDot;
        }

        public void setPaymentRedDot(String paymentRedDot) {
            this.paymentRedDot = paymentRedDot;
        }

        public String getWithdrawRedDot() {
            return withdrawRedDot;
        }

        public void setWithdrawRedDot(String withdrawRedDot) {
            this.withdrawRedDot = withdrawRedDot;
        }
    }
}
