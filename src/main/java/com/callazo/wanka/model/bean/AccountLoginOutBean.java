package com.callazo.wanka.model.bean;

/**
 * Account cancellation reply. data.code is the result ("0", "13"…"17"); retMsg explains a
 * refusal.
 */
public class AccountLoginOutBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;
        private String retMsg;

        public String getCode() {
            return code;
        }

        public String getRetMsg() {
            return retMsg;
        }
    }
}
