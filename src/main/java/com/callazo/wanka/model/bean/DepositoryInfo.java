package com.callazo.wanka.model.bean;

/**
 * Reply carrying a depository page to open (data.url).
 */
public class DepositoryInfo extends CommonBean {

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
