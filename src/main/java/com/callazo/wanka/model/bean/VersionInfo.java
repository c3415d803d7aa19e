/*
 * Extends CommonBean with a nested DataBean of seven strings, each with a plain getter and setter
 * and no logic of its own. forceUpdate, isOpenContact and cutover_h5 get no boolean readers, so
 * each caller decides which text means on. Underscore field names such as main_page and h5_index
 * carry through to accessor names like getMain_page, beside camel case ones.
 */
package com.callazo.wanka.model.bean;

/**
 * 版本更新信息返回类
 */
public class VersionInfo extends CommonBean {

    /**
     * Starts null; check it before reading any of the seven strings.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String forceUpdate;
        private String main_page;
        private String message;
        private String isOpenContact;
        private String cutover_h5;
        /**
         * Plain string with no URL parsing or checks here, like h5_index below.
         */
        private String appUrl;
        private String h5_index;

        public String getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getMain_page() {
            return main_page;
        }

        public void setMain_page(String main_page) {
            this.main_page = main_page;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getIsOpenContact() {
            return isOpenContact;
        }

        public void setIsOpenContact(String isOpenContact) {
            this.isOpenContact = isOpenContact;
        }

        public String getCutover_h5() {
            return cutover_h5;
        }

        public void setCutover_h5(String cutover_h5) {
            this.cutover_h5 = cutover_h5;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getH5_index() {
            return h5_index;
        }

        public void setH5_index(String h5_index) {
            this.h5_index = h5_index;
        }
    }
}
