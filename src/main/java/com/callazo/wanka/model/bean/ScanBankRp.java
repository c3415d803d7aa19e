/*
 * Extends CommonBean with a nested data object that holds a list of MarketingActivityBean entries,
 * each a flat record of five strings and one int select value. Nothing here filters, sorts or
 * checks the list. Callers reach an entry through getData().getMarketingActivity(), so both the
 * data object and the list may be null and must be checked along that path.
 */
package com.callazo.wanka.model.bean;

import java.util.List;

public class ScanBankRp extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored and returned by reference, so a caller's edits to the list show up here; it may
         * be null or empty.
         */
        private List<MarketingActivityBean> marketingActivity;

        public List<MarketingActivityBean> getMarketingActivity() {
            return marketingActivity;
        }

        public void setMarketingActivity(List<MarketingActivityBean> marketingActivity) {
            this.marketingActivity = marketingActivity;
        }

        public static class MarketingActivityBean {

            private String desc;
            private String id;
            /**
             * Kept as text, so any arithmetic needs parsing by the caller, which must cope with
             * null or non-numeric values.
             */
            private String offstAmt;
            /**
             * An int, so it reads 0 when never set, while the string fields beside it read null.
             */
            private int select;
            private String spnsrId;
            private String type;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOffstAmt() {
                return offstAmt;
            }

            public void setOffstAmt(String offstAmt) {
                this.offstAmt = offstAmt;
            }

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }

            public String getSpnsrId() {
                return spnsrId;
            }

            public void setSpnsrId(String spnsrId) {
                this.spnsrId = spnsrId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
