package com.callazo.wanka.model.bean;

/**
 * Education entry of the settings page: shown when data.educationSwitch is "open", opening
 * data.url.
 */
public class EducationBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String educationSwitch;
        private String url;

        public String getEducationSwitch() {
            return educationSwitch;
        }

        public String getUrl() {
            return url;
        }
    }
}
