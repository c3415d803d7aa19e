/*
 * Holds a switch-status response made of a timestamp, an untyped traceId and a DataBean carrying
 * one boolean.
 */
package com.callazo.wanka.model.bean;

public class PrivilegesSwitchStatusBean extends CommonBean {

    private long timestamp;
    private DataBean data;
    /**
     * Typed as Object, so readers must check for null and cast.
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
         * A primitive boolean, so it reads false until set. Its getter uses the get prefix rather
         * than is.
         */
        private boolean privilegesSwitchStatus;

        public boolean getPrivilegesSwitchStatus() {
            return privilegesSwitchStatus;
        }

        // Sets privilegesSwitchStatus despite the method name.
        public void setNoWithdrawalIncome(boolean privilegesSwitchStatus) {
            // The only method that writes this field, so it is the one place to change the switch
            // state through code.
            this.privilegesSwitchStatus = privilegesSwitchStatus;
        }
    }
}
