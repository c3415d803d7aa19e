package com.callazo.wanka.model.bean;

/**
 * Reply carrying the deposit-bank page to open (data.url): bind, unbind or change the deposit password.
 */
public class DepositBindcardBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
