/*
 * Wraps the app configuration response: a data object of service settings such as the highest
 * borrow amount, the contact email and hotline, compliance text, a default token, two domains, a
 * home address, a flicker wait time and a list of rolling home-page strings. Most values are
 * strings; flickerWaitTime is the only primitive and homePageRoll the only list.
 */
package com.callazo.wanka.model.bean;

import java.util.List;

public class Config extends CommonBean {

    /**
     * data : {"borrowHighestMoney":"20000","complaintEmail":"","complianceCopy":"","consumerHotline":"","defaultToken":"","domian":"","fslDomain":"","homeJdyAddress":"","homePageRoll":[]}
     * code : 0000
     * errorCode : 00
     * des : 请求成功
     * success : true
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * borrowHighestMoney : 20000
         * complaintEmail :
         * complianceCopy :
         * consumerHotline :
         * defaultToken :
         * domian :
         * fslDomain :
         * homeJdyAddress :
         * homePageRoll : []
         */

        private String borrowHighestMoney;
        private String complaintEmail;
        private String complianceCopy;
        private String consumerHotline;
        private String defaultToken;
        /**
         * The field is spelled domian, its accessors keep that spelling, and the sample key
         * matches it, so a rename has to change both sides together.
         */
        private String domian;
        /**
         * Absent from the sample; as an int it reads 0 when it is never set, so a caller using it
         * as a wait gets no wait at all.
         */
        private int flickerWaitTime;
        private String fslDomain;
        private String homeJdyAddress;
        /**
         * An empty array in the sample; it can still be null if it is never set, so check it
         * before iterating.
         */
        private List<String> homePageRoll;

        /**
         * Returned as text, 20000 in the sample, so any numeric comparison needs parsing first.
         */
        public String getBorrowHighestMoney() {
            return borrowHighestMoney;
        }

        public String getComplaintEmail() {
            return complaintEmail;
        }

        public String getComplianceCopy() {
            return complianceCopy;
        }

        public String getConsumerHotline() {
            return consumerHotline;
        }

        public String getDefaultToken() {
            return defaultToken;
        }

        public String getDomian() {
            return domian;
        }

        public int getFlickerWaitTime() {
            return flickerWaitTime;
        }

        public String getFslDomain() {
            return fslDomain;
        }

        public String getHomeJdyAddress() {
            return homeJdyAddress;
        }

        /**
         * Returns the held list itself, not a copy, so a caller's edits show here.
         */
        public List<String> getHomePageRoll() {
            return homePageRoll;
        }

        public void setBorrowHighestMoney(String borrowHighestMoney) {
            this.borrowHighestMoney = borrowHighestMoney;
        }

        public void setComplaintEmail(String complaintEmail) {
            this.complaintEmail = complaintEmail;
        }

        public void setComplianceCopy(String complianceCopy) {
            this.complianceCopy = complianceCopy;
        }

        public void setConsumerHotline(String consumerHotline) {
            this.consumerHotline = consumerHotline;
        }

        public void setDefaultToken(String defaultToken) {
            this.defaultToken = defaultToken;
        }

        public void setDomian(String domian) {
            this.domian = domian;
        }

        public void setFlickerWaitTime(int flickerWaitTime) {
            this.flickerWaitTime = flickerWaitTime;
        }

        public void setFslDomain(String fslDomain) {
            this.fslDomain = fslDomain;
        }

        public void setHomeJdyAddress(String homeJdyAddress) {
            this.homeJdyAddress = homeJdyAddress;
        }

        public void setHomePageRoll(List<String> homePageRoll) {
            this.homePageRoll = homePageRoll;
        }
    }
}
