package com.callazo.wanka.model.bean;

/**
 * Reply to changing a bound card's phone: data.url is the bank page to open.
 */
public class ChangePhoneBean extends CommonBean {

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
