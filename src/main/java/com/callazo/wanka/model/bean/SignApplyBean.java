/*
 * Extends CommonBean with a nested data object of four strings: a status, a failure reason, a
 * failure code and a flow value, each with a plain getter and setter and no logic.
 */
package com.callazo.wanka.model.bean;

public class SignApplyBean extends CommonBean {

    /**
     * Starts null; check it before reading any of the four strings below.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String signApplyStatus;//签署申请状态
        private String failReason;//申请失败原因
        /**
         * Nothing links the two failure fields to signApplyStatus, so read them together and
         * expect any of them to be null.
         */
        private String failCode;//申请失败code
        private String signFlow;//签署流程

        public String getSignApplyStatus() {
            return signApplyStatus;
        }

        public void setSignApplyStatus(String signApplyStatus) {
            this.signApplyStatus = signApplyStatus;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public String getFailCode() {
            return failCode;
        }

        public void setFailCode(String failCode) {
            this.failCode = failCode;
        }

        public String getSignFlow() {
            return signFlow;
        }

        public void setSignFlow(String signFlow) {
            this.signFlow = signFlow;
        }
    }
}
