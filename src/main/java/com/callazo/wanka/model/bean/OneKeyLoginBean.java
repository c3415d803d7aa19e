package com.callazo.wanka.model.bean;

/**
 * One-key (SDK token) login reply; data.mobile is the phone number, AES-encrypted.
 */
public class OneKeyLoginBean extends CommonBean {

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
