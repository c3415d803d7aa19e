/*
 * Extends CommonBean with a nested DataBean holding one account's profile values and a list of
 * BindCardsBean card records. Most values are strings, but gradeLevel, sex, zhimaScore and isNew
 * are ints, which read 0 when never set rather than null, so a stored 0 cannot be told apart from
 * a missing value. Getters return the stored references unchanged, including the card list, and
 * nothing here validates or formats the text values.
 */
package com.callazo.wanka.model.bean;

import java.util.List;

public class UserInfo extends CommonBean {

    /**
     * Starts null; check it before reading any profile value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String accountId;
        private String birthDay;
        private int gradeLevel;
        /**
         * Spelled lable, as are getLable, setLable and isLableMember; keep that spelling when
         * searching or renaming.
         */
        private String lable;
        private String mobile;
        /**
         * A string rather than a boolean, and no reader here turns it into true or false.
         */
        private String hasNewMsg;
        private String loginName;
        private String name;
        private int sex;
        private String certId;
        /**
         * An int, so its range and default differ from the string fields; 0 is what an unset value
         * reads as.
         */
        private int zhimaScore;
        private String uuid;
        private int isNew;
        /**
         * Stored and returned by reference; it may be null or empty, and changes a caller makes to
         * the list show up here.
         */
        private List<BindCardsBean> bindCards;

        /**
         * The six strings from here on are raw text; no boolean helpers exist for
         * isLocalRealNamed, isBzk or isLableMember, so callers compare the strings themselves.
         */
        private String ucrealnamed;
        private String isLocalRealNamed;
        /**
         * Separate from mobile above and from each card's mobile; nothing keeps the three in step.
         */
        private String authMobile;
        private String isBzk;
        private String isLableMember;
        /**
         * source also appears in BindCardsBean; the two are independent fields.
         */
        private String source;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public int getGradeLevel() {
            return gradeLevel;
        }

        public void setGradeLevel(int gradeLevel) {
            this.gradeLevel = gradeLevel;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHasNewMsg() {
            return hasNewMsg;
        }

        public void setHasNewMsg(String hasNewMsg) {
            this.hasNewMsg = hasNewMsg;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getZhimaScore() {
            return zhimaScore;
        }

        public void setZhimaScore(int zhimaScore) {
            this.zhimaScore = zhimaScore;
        }

        public List<BindCardsBean> getBindCards() {
            return bindCards;
        }

        public void setBindCards(List<BindCardsBean> bindCards) {
            this.bindCards = bindCards;
        }

        public String getCertId() {
            return certId;
        }

        public void setCertId(String certId) {
            this.certId = certId;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUcrealnamed() {
            return ucrealnamed;
        }

        public void setUcrealnamed(String ucrealnamed) {
            this.ucrealnamed = ucrealnamed;
        }

        public String getIsLocalRealNamed() {
            return isLocalRealNamed;
        }

        public void setIsLocalRealNamed(String isLocalRealNamed) {
            this.isLocalRealNamed = isLocalRealNamed;
        }

        public String getAuthMobile() {
            return authMobile;
        }

        public void setAuthMobile(String authMobile) {
            this.authMobile = authMobile;
        }

        public String getIsBzk() {
            return isBzk;
        }

        public void setIsBzk(String isBzk) {
            this.isBzk = isBzk;
        }

        public String getIsLableMember() {
            return isLableMember;
        }

        public void setIsLableMember(String isLableMember) {
            this.isLableMember = isLableMember;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * One bound card made of seven strings held as given; cardNo and orgCardNo are separate
         * fields and nothing here derives one from the other.
         */
        public static class BindCardsBean {

            private String type;
            private String bankName;
            private String bankNo;
            private String cardNo;
            /**
             * Per-card value, separate from DataBean.mobile and authMobile.
             */
            private String mobile;
            private String orgCardNo;
            private String source;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankNo() {
                return bankNo;
            }

            public void setBankNo(String bankNo) {
                this.bankNo = bankNo;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getOrgCardNo() {
                return orgCardNo;
            }

            public void setOrgCardNo(String orgCardNo) {
                this.orgCardNo = orgCardNo;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }
    }
}
