/*
 * Holds a points response made of a timestamp, an untyped traceId, and a DataBean whose single
 * remaining-points value is kept as text.
 */
package com.callazo.wanka.model.bean;

public class MyPointsBean extends CommonBean {

    /**
     * A primitive long, so it reads 0 when never set. This class fixes no unit for it.
     */
    private long timestamp;
    private DataBean data;
    /**
     * Typed as Object, so any value fits and readers must check its type and cast.
     */
    private Object traceId;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getTraceId() {
        return traceId;
    }

    public void setTraceId(Object traceId) {
        this.traceId = traceId;
    }

    public static class DataBean {

        /**
         * A String, so arithmetic needs parsing first, which throws on null or non-numeric text.
         * The nested class declares no setter.
         */
        private String surplusIntegral;

        public String getSurplusIntegral() {
            return surplusIntegral;
        }
    }
}
