package com.callazo.wanka.model.bean;

/**
 * Reply to confirming the signing protocol; data.signStatus is shown to the user.
 */
public class SignConfirmBean extends CommonBean {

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
