/*
 * Holds borrow records split into three lists on one DataBean: all orders, ordering and repayed.
 * Each list holds OrderBean rows of seven fields, six Strings and an int repayStatus. RepayedBean,
 * OrderingBean and AllOrderBean repeat those same seven fields, but no list here is typed with
 * them, so records reached through these getters are OrderBean. All accessors are plain, with no
 * copying or null checks.
 */
package com.callazo.wanka.model.bean;

import java.util.List;

public class BorrowRecordBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as it is; passing null makes getData return null.
     */
    public void setData(DataBean bean) {
        this.data = bean;
    }

    /**
     * A static nested class, so it is built without a BorrowRecordBean instance; the outer class
     * reaches it only through the data field.
     */
    public static class DataBean {
        /**
         * All three lists use OrderBean. A field added to OrderBean shows up in every list, while
         * the same edit on the sibling classes below reaches none of them.
         */
        private List<OrderBean> allOrder;
        private List<OrderBean> ordering;
        /**
         * Each list is independent: nothing here keeps a record in allOrder in step with ordering
         * or repayed.
         */
        private List<OrderBean> repayed;

        public List<OrderBean> getAllOrder() {
            return allOrder;
        }

        public void setAllOrder(List<OrderBean> allOrder) {
            this.allOrder = allOrder;
        }

        public List<OrderBean> getOrdering() {
            return ordering;
        }

        public void setOrdering(List<OrderBean> ordering) {
            this.ordering = ordering;
        }

        public List<OrderBean> getRepayed() {
            return repayed;
        }

        public void setRepayed(List<OrderBean> repayed) {
            this.repayed = repayed;
        }

        /**
         * The element type for every list in DataBean; changing a field name or type here changes
         * what all three lists carry.
         */
        public static class OrderBean {
            /**
             * appId is a String, and nothing here checks it across the three lists, so one id can
             * appear in more than one list.
             */
            private String appId;
            private String appStatus;
            /**
             * haveExceed and appStatus are Strings, so status checks on them are text comparisons
             * made by callers.
             */
            private String haveExceed;
            /**
             * loanAmt and loanTime are text, so callers must parse amounts and times before any
             * arithmetic or sorting by value.
             */
            private String loanAmt;
            private String loanTime;
            private String productName;
            /**
             * The only numeric field. An int starts at 0, so a record whose repayStatus was never
             * set reads as 0.
             */
            private int repayStatus;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getAppStatus() {
                return appStatus;
            }

            public void setAppStatus(String appStatus) {
                this.appStatus = appStatus;
            }

            public String getHaveExceed() {
                return haveExceed;
            }

            public void setHaveExceed(String haveExceed) {
                this.haveExceed = haveExceed;
            }

            public String getLoanAmt() {
                return loanAmt;
            }

            public void setLoanAmt(String loanAmt) {
                this.loanAmt = loanAmt;
            }

            public String getLoanTime() {
                return loanTime;
            }

            public void setLoanTime(String loanTime) {
                this.loanTime = loanTime;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getRepayStatus() {
                return repayStatus;
            }

            public void setRepayStatus(int repayStatus) {
                this.repayStatus = repayStatus;
            }
        }

        /**
         * Same seven fields and types as OrderBean. For the repayed list to hold rows of this
         * type, DataBean would have to declare that list with it.
         */
        public static class RepayedBean {
            private String appId;
            private String appStatus;
            private String haveExceed;
            private String loanAmt;
            private String loanTime;
            private String productName;
            /**
             * As in OrderBean, repayStatus is an int that reads 0 until setRepayStatus is called.
             */
            private int repayStatus;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getAppStatus() {
                return appStatus;
            }

            public void setAppStatus(String appStatus) {
                this.appStatus = appStatus;
            }

            public String getHaveExceed() {
                return haveExceed;
            }

            public void setHaveExceed(String haveExceed) {
                this.haveExceed = haveExceed;
            }

            public String getLoanAmt() {
                return loanAmt;
            }

            public void setLoanAmt(String loanAmt) {
                this.loanAmt = loanAmt;
            }

            public String getLoanTime() {
                return loanTime;
            }

            public void setLoanTime(String loanTime) {
                this.loanTime = loanTime;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getRepayStatus() {
                return repayStatus;
            }

            public void setRepayStatus(int repayStatus) {
                this.repayStatus = repayStatus;
            }
        }

        /**
         * A field-for-field copy of OrderBean. The ordering list is typed OrderBean, so these
         * accessors do not read that list's rows.
         */
        public static class OrderingBean {
            private String appId;
            private String appStatus;
            private String haveExceed;
            private String loanAmt;
            private String loanTime;
            private String productName;
            /**
             * repayStatus is an int, 0 by default; the other six fields are Strings left null
             * until set.
             */
            private int repayStatus;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getAppStatus() {
                return appStatus;
            }

            public void setAppStatus(String appStatus) {
                this.appStatus = appStatus;
            }

            public String getHaveExceed() {
                return haveExceed;
            }

            public void setHaveExceed(String haveExceed) {
                this.haveExceed = haveExceed;
            }

            public String getLoanAmt() {
                return loanAmt;
            }

            public void setLoanAmt(String loanAmt) {
                this.loanAmt = loanAmt;
            }

            public String getLoanTime() {
                return loanTime;
            }

            public void setLoanTime(String loanTime) {
                this.loanTime = loanTime;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getRepayStatus() {
                return repayStatus;
            }

            public void setRepayStatus(int repayStatus) {
                this.repayStatus = repayStatus;
            }
        }

        /**
         * Also mirrors OrderBean exactly. allOrder holds OrderBean rows, so edits here do not
         * change how those rows are read.
         */
        public static class AllOrderBean {
            private String appId;
            private String appStatus;
            private String haveExceed;
            private String loanAmt;
            private String loanTime;
            private String productName;
            /**
             * As in the other three row classes, repayStatus is the lone int and starts at 0.
             */
            private int repayStatus;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getAppStatus() {
                return appStatus;
            }

            public void setAppStatus(String appStatus) {
                this.appStatus = appStatus;
            }

            public String getHaveExceed() {
                return haveExceed;
            }

            public void setHaveExceed(String haveExceed) {
                this.haveExceed = haveExceed;
            }

            public String getLoanAmt() {
                return loanAmt;
            }

            public void setLoanAmt(String loanAmt) {
                this.loanAmt = loanAmt;
            }

            public String getLoanTime() {
                return loanTime;
            }

            public void setLoanTime(String loanTime) {
                this.loanTime = loanTime;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getRepayStatus() {
                return repayStatus;
            }

            public void setRepayStatus(int repayStatus) {
                this.repayStatus = repayStatus;
            }
        }
    }
}
