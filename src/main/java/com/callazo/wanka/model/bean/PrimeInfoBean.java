/*
 * Plain holder of Prime popup and card display values; unlike most beans here it does not extend
 * CommonBean and has no data wrapper, so it carries only its own five fields.
 */
package com.callazo.wanka.model.bean;

import java.util.List;

/**
 * Prime核额文案信息
 */

public class PrimeInfoBean {
    private  String popFrameStatus; // Prime弹框状态
    private  String primeFaceColor; // 卡面颜色
    /**
     * May be null or empty; each entry wraps a single text String.
     */
    private  List<PrimeDocInfo> primeText; //		Prime文案信息
    private String quotaLoanAmtCash;// 可用金额
    private String primeABStatus;// Prime开关


    public String getPopFrameStatus() {
        return popFrameStatus;
    }

    public String getPrimeABStatus() {
        return primeABStatus;
    }

    public String getPrimeFaceColor() {
        return primeFaceColor;
    }

    public List<PrimeDocInfo> getPrimeText() {
        return primeText;
    }

    public String getQuotaLoanAmtCash() {
        return quotaLoanAmtCash;
    }

    public void setPopFrameStatus(String popFrameStatus) {
        this.popFrameStatus = popFrameStatus;
    }

    public void setPrimeABStatus(String primeABStatus) {
        this.primeABStatus = primeABStatus;
    }

    public void setPrimeFaceColor(String primeFaceColor) {
        this.primeFaceColor = primeFaceColor;
    }

    public void setPrimeText(List<PrimeDocInfo> primeText) {
        this.primeText = primeText;
    }

    public void setQuotaLoanAmtCash(String quotaLoanAmtCash) {
        this.quotaLoanAmtCash = quotaLoanAmtCash;
    }

    /**
     * Declared without static, so every PrimeDocInfo instance needs an enclosing PrimeInfoBean:
     * new PrimeDocInfo() compiles only inside an instance method of PrimeInfoBean, or elsewhere as
     * outer.new PrimeDocInfo().
     */
    public class PrimeDocInfo{
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
