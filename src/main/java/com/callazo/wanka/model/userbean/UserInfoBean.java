/*
 * Wraps one response in the CommonBean type and adds a data part that bundles five sub-beans: auth
 * status, partner quota, base info, quota info and status info. Callers reach each part through
 * getData() and then the matching getter, and any step can be null if it was never set.
 */
package com.callazo.wanka.model.userbean;

import com.callazo.wanka.model.bean.CommonBean;

/**
 * Description:用户信息Bean
 */
public class UserInfoBean extends CommonBean {

    /**
     * Fields here and in DataBean are public, so a direct field write and a setter call change the
     * same value.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer UserInfoBean instance.
     */
    public static class DataBean {

        public UserAuthInfoBean authStatus;
        public PartnerQuotaInfoBean partnerQuotaInfo;
        public UserBaseInfoBean userInfo;
        public UserQuotaInfoBean userQuotaInfo;
        public UserStatusInfoBean userStatusInfo;

        public UserAuthInfoBean getAuthStatus() {
            return authStatus;
        }

        public PartnerQuotaInfoBean getPartnerQuotaInfo() {
            return partnerQuotaInfo;
        }

        public UserBaseInfoBean getUserInfo() {
            return userInfo;
        }

        public UserQuotaInfoBean getUserQuotaInfo() {
            return userQuotaInfo;
        }

        public UserStatusInfoBean getUserStatusInfo() {
            return userStatusInfo;
        }

        public void setAuthStatus(UserAuthInfoBean authStatus) {
            this.authStatus = authStatus;
        }

        public void setPartnerQuotaInfo(PartnerQuotaInfoBean partnerQuotaInfo) {
            this.partnerQuotaInfo = partnerQuotaInfo;
        }

        public void setUserInfo(UserBaseInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public void setUserQuotaInfo(UserQuotaInfoBean userQuotaInfo) {
            this.userQuotaInfo = userQuotaInfo;
        }

        public void setUserStatusInfo(UserStatusInfoBean userStatusInfo) {
            this.userStatusInfo = userStatusInfo;
        }

    }
}
