/*
 * Picture captcha envelope; getData() may be null, so check it before reading verifyCode.
 */
package com.callazo.wanka.model.bean;

/**
 * Picture captcha; data.verifyCode is the Base64 image.
 */
public class PicCodeBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String verifyCode;

        public String getVerifyCode() {
            return verifyCode;
        }
    }
}
