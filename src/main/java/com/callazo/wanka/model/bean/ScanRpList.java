/*
 * Wraps a red packet response. DataBean holds its own mktType, redAmt, redId, rmRem and txnAmt,
 * plus redPacketList, a list of RedListBean entries that repeat four of those fields but carry no
 * redId. All values are Strings, reached through accessors.
 */
package com.callazo.wanka.model.bean;

import java.util.List;

/**
 * <p>
 * 红包bean 组合类
 */

public class ScanRpList extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level values and list entries are independent objects, and nothing here keeps redAmt in
     * step with any entry of redPacketList.
     */
    public static class DataBean {


        private String mktType;
        private String redAmt;
        private String redId;
        /**
         * Null until set, so loop over it only after a null check.
         */
        private List<RedListBean> redPacketList;
        private String rmRem;
        private String txnAmt;

        public String getMktType() {
            return mktType;
        }

        public String getRedAmt() {
            return redAmt;
        }

        public String getRedId() {
            return redId;
        }

        public List<RedListBean> getRedPacketList() {
            return redPacketList;
        }

        public String getRmRem() {
            return rmRem;
        }

        public String getTxnAmt() {
            return txnAmt;
        }

        public void setMktType(String mktType) {
            this.mktType = mktType;
        }

        public void setRedAmt(String redAmt) {
            this.redAmt = redAmt;
        }

        public void setRedId(String redId) {
            this.redId = redId;
        }

        public void setRedPacketList(List<RedListBean> redPacketList) {
            this.redPacketList = redPacketList;
        }

        public void setRmRem(String rmRem) {
            this.rmRem = rmRem;
        }

        public void setTxnAmt(String txnAmt) {
            this.txnAmt = txnAmt;
        }

        /**
         * Has no redId, so an entry cannot be matched to the top-level redId through this class
         * alone; it only repeats mktType, redAmt, rmRem and txnAmt.
         */
        public static class RedListBean {


            private String mktType;
            private String redAmt;
            private String rmRem;
            private String txnAmt;
            public String getMktType() {
                return mktType;
            }

            public String getRedAmt() {
                return redAmt;
            }

            public String getRmRem() {
                return rmRem;
            }

            public String getTxnAmt() {
                return txnAmt;
            }

            public void setMktType(String mktType) {
                this.mktType = mktType;
            }

            public void setRedAmt(String redAmt) {
                this.redAmt = redAmt;
            }

            public void setRmRem(String rmRem) {
                this.rmRem = rmRem;
            }

            public void setTxnAmt(String txnAmt) {
                this.txnAmt = txnAmt;
            }
        }
    }

}
