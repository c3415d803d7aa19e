/*
 * Extends CommonBean and adds a nested DataBean with two strings and an optional MutilAccountBean,
 * whose isMulti() turns its raw flag string into a boolean. The outer class and both nested
 * classes implement Serializable.
 */
package com.callazo.wanka.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every nested type below also implements Serializable, which default Java serialization needs for
 * each object reachable from a written instance.
 */
public class VerifyIdentify extends CommonBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String source;
        /**
         * A raw string with no boolean reader, so callers compare its text themselves.
         */
        private String isIntercept;
        /**
         * May be null, so check it before calling isMulti().
         */
        private MutilAccountBean mutilAccount;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getIsIntercept() {
            return isIntercept;
        }

        public void setIsIntercept(String isIntercept) {
            this.isIntercept = isIntercept;
        }

        public MutilAccountBean getMutilAccount() {
            return mutilAccount;
        }

        public void setMutilAccount(MutilAccountBean mutilAccount) {
            this.mutilAccount = mutilAccount;
        }

        public static class MutilAccountBean implements Serializable{

            private String isMulti;
            private String loginMobile;
            private String multiMobile;

            public String getIsMulti() {
                return isMulti;
            }

            public void setIsMulti(String isMulti) {
                this.isMulti = isMulti;
            }

            public String getLoginMobile() {
                return loginMobile;
            }

            public void setLoginMobile(String loginMobile) {
                this.loginMobile = loginMobile;
            }

            public String getMultiMobile() {
                return multiMobile;
            }

            public void setMultiMobile(String multiMobile) {
                this.multiMobile = multiMobile;
            }

            public boolean isMulti(){
                // Only the exact string "1" gives true; null, empty or any other text gives false.
                return !TextUtils.isEmpty(isMulti) && "1".equals(isMulti);
            }
        }
    }
}
