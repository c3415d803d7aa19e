package com.callazo.wanka.model.bean;

/**
 * Register reply; data.mobile is the registered phone, which goes on to the SMS step.
 */
public class Regist extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
