package com.callazo.wanka.model.bean;

/**
 * Login filter reply; data.isOneClickLogin "1" turns one-key login on.
 */
public class CheckIsOneKeyLoginBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isOneClickLogin;

        public String getIsOneClickLogin() {
            return isOneClickLogin;
        }
    }
}
