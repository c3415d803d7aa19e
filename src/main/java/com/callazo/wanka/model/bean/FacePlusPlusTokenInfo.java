package com.callazo.wanka.model.bean;

/**
 * faceAppDataUrl reply for the Megvii check: data is the CryptoTool-encrypted JSON of DataBean,
 * whose orderNo is the liveness biz token.
 */
public class FacePlusPlusTokenInfo extends CommonBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
