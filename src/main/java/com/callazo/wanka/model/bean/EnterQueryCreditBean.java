/*
 * Carries a response whose data section holds one canAccess string, alongside the fields inherited
 * from CommonBean; the outer class exposes only a getter for data.
 */
package com.callazo.wanka.model.bean;

public class EnterQueryCreditBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String canAccess;

        public String getCanAccess() {
            return canAccess;
        }

        public void setCanAccess(String canAccess) {
            this.canAccess = canAccess;
        }
    }
}
