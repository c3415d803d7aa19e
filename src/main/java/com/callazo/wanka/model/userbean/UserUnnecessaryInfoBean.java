/*
 * Wraps a response in CommonBean with a data part that carries three small nested beans: card and
 * score text, one audit status int, and four status flags. Inside DataBean the names UserInfoBean,
 * UserQuotaInfoBean and UserStatusInfoBean refer to these nested classes, not to the same-named
 * classes in this package, so values cannot be swapped between them. Every field is private and is
 * reached through its getter and setter.
 */
package com.callazo.wanka.model.userbean;

import com.callazo.wanka.model.bean.CommonBean;

/**
 * Description:用户信息bean
 */
public class UserUnnecessaryInfoBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These field types resolve to the nested classes below, so using the package-level class
         * of the same name here needs its fully qualified name.
         */
        private UserInfoBean userInfo;
        private UserQuotaInfoBean userQuotaInfo;
        private UserStatusInfoBean userStatusInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public UserQuotaInfoBean getUserQuotaInfo() {
            return userQuotaInfo;
        }

        public void setUserQuotaInfo(UserQuotaInfoBean userQuotaInfo) {
            this.userQuotaInfo = userQuotaInfo;
        }

        public UserStatusInfoBean getUserStatusInfo() {
            return userStatusInfo;
        }

        public void setUserStatusInfo(UserStatusInfoBean userStatusInfo) {
            this.userStatusInfo = userStatusInfo;
        }

        /**
         * Carries cardName, which the package's UserBaseInfoBean lacks, alongside cardNo and
         * huoyanScore, all as text that is null until set.
         */
        public static class UserInfoBean {

            private String cardName;
            private String cardNo;
            private String huoyanScore;

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getHuoyanScore() {
                return huoyanScore;
            }

            public void setHuoyanScore(String huoyanScore) {
                this.huoyanScore = huoyanScore;
            }
        }

        /**
         * Holds only auditAppStatus, and an unset value reads 0, the same as an explicit 0.
         */
        public static class UserQuotaInfoBean {

            private int auditAppStatus;

            public int getAuditAppStatus() {
                return auditAppStatus;
            }

            public void setAuditAppStatus(int auditAppStatus) {
                this.auditAppStatus = auditAppStatus;
            }
        }

        /**
         * Four int flags with the same names as fields of the package's UserStatusInfoBean, and
         * setting one here leaves that class untouched.
         */
        public static class UserStatusInfoBean {

            private int isAptitude;
            private int isLableMember;
            private int isPzscLable;
            private int ofoguide;

            public int getIsAptitude() {
                return isAptitude;
            }

            public void setIsAptitude(int isAptitude) {
                this.isAptitude = isAptitude;
            }

            public int getIsLableMember() {
                return isLableMember;
            }

            public void setIsLableMember(int isLableMember) {
                this.isLableMember = isLableMember;
            }

            public int getIsPzscLable() {
                return isPzscLable;
            }

            public void setIsPzscLable(int isPzscLable) {
                this.isPzscLable = isPzscLable;
            }

            public int getOfoguide() {
                return ofoguide;
            }

            /**
             * Stores the int as given, with no range check.
             */
            public void setOfoguide(int ofoguide) {
                this.ofoguide = ofoguide;
            }
        }
    }
}
