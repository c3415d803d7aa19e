package com.callazo.wanka.model.bean;

/**
 * Signing-protocol status of a card; data.signStatus "0" means not signed yet.
 */
public class SignSelectBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String signStatus;

        public String getSignStatus() {
            return signStatus;
        }
    }
}
