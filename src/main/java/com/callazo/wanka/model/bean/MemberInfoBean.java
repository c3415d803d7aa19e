package com.callazo.wanka.model.bean;

/**
 * Member info reply: the card level (memberCardLevelInfo) and the prime card info (prime).
 */
public class MemberInfoBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MemberCardLevelInfoBean memberCardLevelInfo;
        private PrimeInfoBean prime;

        public MemberCardLevelInfoBean getMemberCardLevelInfo() {
            return memberCardLevelInfo;
        }

        public PrimeInfoBean getPrime() {
            return prime;
        }
    }
}
