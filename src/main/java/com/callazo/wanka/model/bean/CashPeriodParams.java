/*
 * Turns JSON response text into a CashPeriodParams whose data section holds a bank card name and
 * number, a default level, a product id, a list of periods and a list of purposes. parseJson
 * copies message and status into the inherited fields first, then builds the DataBean and attaches
 * it only after every part has been read. Absent or JSON-null keys are skipped, which leaves
 * object fields null and int fields 0. Periods come from an object keyed by number and are listed
 * in ascending numeric order, while purposes keep their array order.
 */
package com.callazo.wanka.model.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashPeriodParams extends CommonBean {

    private DataBean data;


    /**
     * A JSONException at any point returns the bean as filled so far instead of null, so a caller
     * may see message and status but no data.
     */
    public static CashPeriodParams parseJson(String response) {
        CashPeriodParams paramsBean = new CashPeriodParams();
        try {
            // Malformed text throws here, before anything is set, so the handler returns an empty
            // bean.
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("message")) {
                paramsBean.setMessage(jsonObject.getString("message"));
            }
            if (!jsonObject.isNull("status")) {
                paramsBean.setStatus(jsonObject.getString("status"));
            }
            // The DataBean is built locally and handed over by setData only at the end of this
            // block, so an exception from any nested read leaves getData() null rather than
            // half-filled.
            if (!jsonObject.isNull("data")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                DataBean dataBean = new DataBean();

                if (!dataObject.isNull("periods")) {
                    JSONObject Obj = dataObject.getJSONObject("periods");
                    // Each key becomes an Integer. A key that is not a decimal integer makes
                    // parseInt throw NumberFormatException, which the JSONException handler does
                    // not catch, so it leaves the method.
                    Iterator<String> keys = Obj.keys();
                    // period keys are numeric; sort them ascending
                    List<Integer> keyList = new ArrayList<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        keyList.add(Integer.parseInt(key));
                    }
                    // Sorting the numbers rather than the strings: keys "12", "3" and "6" give 3,
                    // 6, 12, whereas text order would put 12 first.
                    Collections.sort(keyList);
                    List<DataBean.Periods> periodsList = new ArrayList<>();
                    for (Integer key : keyList) {
                        DataBean.Periods periods = new DataBean.Periods();
                        // The key is turned back into text for both periodData and the lookup. A
                        // key written with a leading zero, such as "06", becomes "6"; the lookup
                        // of "6" then finds nothing and periodRate stays null.
                        periods.setPeriodData(String.valueOf(key));
                        // A JSON-null rate still produces an entry, with periodRate left null.
                        if (!Obj.isNull(String.valueOf(key))) {
                            periods.setPeriodRate(Obj.getString(String.valueOf(key)));
                        }
                        periodsList.add(periods);
                    }
                    dataBean.setPeriods(periodsList);
                }
                if (!dataObject.isNull("purposes")) {
                    // Each element must be an object; a non-object element throws, and the whole
                    // data section is then discarded by the handler.
                    JSONArray purposesArray = dataObject.getJSONArray("purposes");
                    List<DataBean.PurposesBean> purposesBeanList = new ArrayList<>();
                    for (int i = 0; i < purposesArray.length(); i++) {
                        JSONObject purposesObj = purposesArray.getJSONObject(i);
                        DataBean.PurposesBean purposesBeans = new DataBean.PurposesBean();
                        if (!purposesObj.isNull("proId")) {
                            purposesBeans.setProId(purposesObj.getString("proId"));
                        }

                        if (!purposesObj.isNull("createTime")) {
                            purposesBeans.setCreateTime(purposesObj.getString("createTime"));
                        }
                        // sort, status, id and level are read with getInt into int fields, so each
                        // stays 0 when its key is missing.
                        if (!purposesObj.isNull("sort")) {
                            purposesBeans.setSort(purposesObj.getInt("sort"));
                        }
                        if (!purposesObj.isNull("remark")) {
                            purposesBeans.setRemark(purposesObj.getString("remark"));
                        }
                        // updateTime is declared as Object but is filled from getString, so after
                        // parsing it holds either a String or null.
                        if (!purposesObj.isNull("updateTime")) {
                            purposesBeans.setUpdateTime(purposesObj.getString("updateTime"));
                        }
                        if (!purposesObj.isNull("status")) {
                            purposesBeans.setStatus(purposesObj.getInt("status"));
                        }
                        if (!purposesObj.isNull("code")) {
                            purposesBeans.setCode(purposesObj.getString("code"));
                        }
                        if (!purposesObj.isNull("type")) {
                            purposesBeans.setType(purposesObj.getString("type"));
                        }
                        if (!purposesObj.isNull("id")) {
                            purposesBeans.setId(purposesObj.getInt("id"));
                        }
                        if (!purposesObj.isNull("level")) {
                            purposesBeans.setLevel(purposesObj.getInt("level"));
                        }
                        if (!purposesObj.isNull("name")) {
                            purposesBeans.setName(purposesObj.getString("name"));
                        }
                        if (!purposesObj.isNull("value")) {
                            purposesBeans.setValue(purposesObj.getString("value"));
                        }
                        if (!purposesObj.isNull("parentCode")) {
                            purposesBeans.setParentCode(purposesObj.getString("parentCode"));
                        }
                        purposesBeanList.add(purposesBeans);
                    }
                    dataBean.setPurposes(purposesBeanList);
                }

                // These four strings are read after both lists, so a failure in either list means
                // they are never reached.
                if (!dataObject.isNull("productId")) {
                    dataBean.setProductId(dataObject.getString("productId"));
                }
                if (!dataObject.isNull("bankCardName")) {
                    dataBean.setBankCardName(dataObject.getString("bankCardName"));
                }
                if (!dataObject.isNull("bankCardNo")) {
                    dataBean.setBankCardNo(dataObject.getString("bankCardNo"));
                }
                if (!dataObject.isNull("defaultLevel")) {
                    dataBean.setDefaultLevel(dataObject.getString("defaultLevel"));
                }
                paramsBean.setData(dataBean);
            }
            return paramsBean;
        } catch (JSONException e) {
            // The exception is dropped without logging; the returned bean is the only sign of how
            // far parsing got.
            return paramsBean;
        }
    }


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists stay null when their key is absent, but an empty periods object or an empty
     * purposes array yields an empty list, so callers can tell the two cases apart.
     */
    public static class DataBean {

        private String bankCardName;
        private String bankCardNo;
        private String defaultLevel;
        private String productId;
        /**
         * parseJson builds periods in ascending order; a list passed to setPeriods is stored as
         * given and is not sorted again.
         */
        private List<Periods> periods;
        private List<PurposesBean> purposes;

        public String getBankCardName() {
            return bankCardName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getDefaultLevel() {
            return defaultLevel;
        }

        public List<Periods> getPeriods() {
            return periods;
        }

        public String getProductId() {
            return productId;
        }

        public List<PurposesBean> getPurposes() {
            return purposes;
        }

        public void setBankCardName(String bankCardName) {
            this.bankCardName = bankCardName;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setDefaultLevel(String defaultLevel) {
            this.defaultLevel = defaultLevel;
        }

        public void setPeriods(List<Periods> periods) {
            this.periods = periods;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setPurposes(List<PurposesBean> purposes) {
            this.purposes = purposes;
        }

        /**
         * One purpose entry, copied field by field from a JSON object in the purposes array.
         */
        public static class PurposesBean {

            private String proId;
            private String createTime;
            private int sort;
            private String remark;
            private Object updateTime;
            private int status;
            private String code;
            private String type;
            private int id;
            private int level;
            private String name;
            private String value;
            private String parentCode;

            public String getCode() {
                return code;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getParentCode() {
                return parentCode;
            }

            public String getProId() {
                return proId;
            }

            public String getRemark() {
                return remark;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getValue() {
                return value;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public void setProId(String proId) {
                this.proId = proId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * A single period: periodData is the numeric key written as decimal text, and periodRate
         * is the raw string value for that key.
         */
        public static class Periods {

            private String periodData;
            private String periodRate;

            public String getPeriodData() {
                return periodData;
            }

            public String getPeriodRate() {
                return periodRate;
            }

            public void setPeriodData(String periodData) {
                this.periodData = periodData;
            }

            public void setPeriodRate(String periodRate) {
                this.periodRate = periodRate;
            }
        }
    }
}
