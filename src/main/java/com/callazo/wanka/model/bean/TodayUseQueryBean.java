package com.callazo.wanka.model.bean;

/**
 * Today's use of a phone for verification; data.smsStatus picks SMS or face verification.
 */
public class TodayUseQueryBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String smsStatus;

        public String getSmsStatus() {
            return smsStatus;
        }
    }
}
