/*
 * Wraps a nested DataBean of six string values on top of CommonBean; values are stored and
 * returned unchanged, with no checks on any of them.
 */
package com.callazo.wanka.model.bean;

/**
 * 描述：身份证识别参数
 */
public class WeOcrParams extends CommonBean {

    /**
     * Null until setData is called; getData returns the same object reference that was stored, so
     * changes made through it are visible here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer WeOcrParams instance.
     */
    public static class DataBean {

        private String orderNo;
        private String appId;
        private String sign;
        private String version;
        private String nonce;
        private String userId;

        public String getAppId() {
            return appId;
        }

        public String getNonce() {
            return nonce;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSign() {
            return sign;
        }

        public String getUserId() {
            return userId;
        }

        public String getVersion() {
            return version;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Builds the text by concatenation in declaration order, wrapping each value in single
         * quotes; a null field appears as the word null inside the quotes, and sign is printed in
         * full like the rest.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "orderNo='" + orderNo + '\'' +
                    ", appId='" + appId + '\'' +
                    ", sign='" + sign + '\'' +
                    ", version='" + version + '\'' +
                    ", nonce='" + nonce + '\'' +
                    ", userId='" + userId + '\'' +
                    '}';
        }
    }


}
