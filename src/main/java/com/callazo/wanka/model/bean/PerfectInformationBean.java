package com.callazo.wanka.model.bean;

/**
 * Supplementary-information entry: data.url is the page to complete it, data.status "5555" means
 * complete, data.tip is the text shown beside the entry.
 */
public class PerfectInformationBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String status;
        private String tip;

        public String getUrl() {
            return url;
        }

        public String getStatus() {
            return status;
        }

        public String getTip() {
            return tip;
        }
    }
}
