/*
 * Holds a credit-information response: a timestamp, an untyped traceId, and one DataBean with a
 * credit limit, a rank, a risk level, two scores and a tel value, every one of them a String.
 */
package com.callazo.wanka.model.bean;

//预授信信息
public class PreCreditInfo extends CommonBean {

    private long timestamp;
    private DataBean data;
    /**
     * Typed as Object, so a reader must check for null and cast to the type it expects.
     */
    private Object traceId;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getTraceId() {
        return traceId;
    }

    public void setTraceId(Object traceId) {
        this.traceId = traceId;
    }

    public static class DataBean {

        /**
         * Field names use snake_case and the accessors keep it, as in getCredit_limit. Renaming a
         * field or an accessor therefore changes the name any name-based mapping has to match.
         */
        private String credit_limit;
        private String data_rank;
        private String risk_level;
        /**
         * The scores and the limit are Strings, so comparing them numerically needs parsing first,
         * and nothing here checks that they are numeric.
         */
        private String score_zhima;
        private String socre_white;
        private String tel;

        public String getCredit_limit() {
            return credit_limit;
        }

        public void setCredit_limit(String credit_limit) {
            this.credit_limit = credit_limit;
        }

        public String getData_rank() {
            return data_rank;
        }

        public void setData_rank(String data_rank) {
            this.data_rank = data_rank;
        }

        public String getRisk_level() {
            return risk_level;
        }

        public void setRisk_level(String risk_level) {
            this.risk_level = risk_level;
        }

        public String getScore_zhima() {
            return score_zhima;
        }

        public void setScore_zhima(String score_zhima) {
            this.score_zhima = score_zhima;
        }

        public String getSocre_white() {
            return socre_white;
        }

        public void setSocre_white(String socre_white) {
            this.socre_white = socre_white;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
