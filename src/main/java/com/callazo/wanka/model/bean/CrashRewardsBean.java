/*
 * Wraps the withdrawable-earnings query: a data object with one amount string, plus a timestamp
 * and a traceId whose type is left as Object.
 */
package com.callazo.wanka.model.bean;

/**
 * 查询提现收益
 */

public class CrashRewardsBean extends CommonBean {

    /**
     * data : {"usableAmt":"0.00"}
     * timestamp : 1524568099998
     * traceId : null
     */

    private DataBean data;
    /**
     * Primitive long, so it reads 0 when the value is never set.
     */
    private long timestamp;
    private Object traceId;

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Object getTraceId() {
        return traceId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTraceId(Object traceId) {
        this.traceId = traceId;
    }

    public static class DataBean {
        /**
         * usableAmt : 0.00
         */

        private String usableAmt;

        /**
         * The accessor names differ from the field: getNoWithdrawalIncome returns usableAmt, 0.00
         * in the sample, as text.
         */
        public String getNoWithdrawalIncome() {
            return usableAmt;
        }

        public void setNoWithdrawalIncome(String usableAmt) {
            this.usableAmt = usableAmt;
        }
    }
}
