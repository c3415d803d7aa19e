/*
 * Holds account data: a CommonBean base plus a DataBean with identity fields, a token, several
 * string flags and a nested bean about multiple accounts. Login and both nested classes implement
 * Serializable. Apart from isMulti, which turns the isMulti string into a boolean, every method
 * only stores or returns a field as given, and every field is null until set.
 */
package com.callazo.wanka.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing fields
 * makes earlier serialized instances fail to read back; fields declared in CommonBean are saved
 * only if CommonBean is itself Serializable.
 */
public class Login extends CommonBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Twelve of its fields are plain strings, flag-like ones such as isLogin and isNew included,
     * so reading them as yes or no rests on callers comparing text; only MutilAccountBean offers a
     * boolean helper.
     */
    public static class DataBean implements Serializable {

        private String certId;
        private String name;
        private String accountId;
        private String token;
        private String isLogin;
        private String isLocalRealNamed;
        private String source;
        /**
         * Its type also implements Serializable; without that, serializing a DataBean with this
         * field set would throw NotSerializableException.
         */
        private MutilAccountBean mutilAccount;
        private String ucold;
        private String ucrealnamed;
        private String checkDeviceFlag;
        private String isNew;
        private String isIntercept;

        public String getCheckDeviceFlag() {
            return checkDeviceFlag;
        }

        public void setCheckDeviceFlag(String checkDeviceFlag) {
            this.checkDeviceFlag = checkDeviceFlag;
        }

        public String getUcold() {
            return ucold;
        }

        public void setUcold(String ucold) {
            this.ucold = ucold;
        }

        public String getUcrealnamed() {
            return ucrealnamed;
        }

        public void setUcrealnamed(String ucrealnamed) {
            this.ucrealnamed = ucrealnamed;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public MutilAccountBean getMutilAccount() {
            return mutilAccount;
        }

        public void setMutilAccount(MutilAccountBean mutilAccount) {
            this.mutilAccount = mutilAccount;
        }

        public String getCertId() {
            return certId;
        }

        public void setCertId(String certId) {
            this.certId = certId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(String isLogin) {
            this.isLogin = isLogin;
        }

        public String getIsLocalRealNamed() {
            return isLocalRealNamed;
        }

        public void setIsLocalRealNamed(String isLocalRealNamed) {
            this.isLocalRealNamed = isLocalRealNamed;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getIsIntercept() {
            return isIntercept;
        }

        public void setIsIntercept(String isIntercept) {
            this.isIntercept = isIntercept;
        }

        public static class MutilAccountBean implements Serializable {
            private String isMulti;
            private String multiMobile;
            private String loginMobile;

            /**
             * Returns the raw text, unlike isMulti(), which reduces it to a boolean.
             */
            public String getIsMulti() {
                return isMulti;
            }

            /**
             * True only when the stored text is exactly "1": null and "" fail the isEmpty test,
             * and values such as "0", " 1" or "true" fail the equals.
             */
            public boolean isMulti() {
                return !TextUtils.isEmpty(isMulti) && "1".equals(isMulti);
            }

            public void setIsMulti(String isMulti) {
                this.isMulti = isMulti;
            }

            public String getMultiMobile() {
                return multiMobile;
            }

            public void setMultiMobile(String multiMobile) {
                this.multiMobile = multiMobile;
            }

            public String getLoginMobile() {
                return loginMobile;
            }

            public void setLoginMobile(String loginMobile) {
                this.loginMobile = loginMobile;
            }
        }
    }
}
