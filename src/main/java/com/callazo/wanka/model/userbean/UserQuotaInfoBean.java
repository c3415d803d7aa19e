/*
 * Holds a user's quota record, with amounts and links as strings and status, step and flag values
 * as ints. Every field has one getter and one setter that copy the value in or out with no checks.
 * The class therefore keeps no rules between fields, so freezeAmt and freezeStatus can disagree.
 * String fields start as null and int fields as 0 on a new instance.
 */
package com.callazo.wanka.model.userbean;

public class UserQuotaInfoBean {

    /**
     * Amount-like fields are text, so "100.50" is kept as exactly "100.50" with no rounding, and
     * the caller must parse before doing sums.
     */
    private String activeAmt;
    /**
     * Status values are ints with no range check, so any value, negative ones included, is stored
     * as given.
     */
    private int activeStatus;
    private int auditAppStatus;
    private String cardQuota;
    private String dynamicDiffQuota;
    private String fastLoanLink;
    private String fixAmt;
    private String freezeAmt;
    /**
     * Unlike PartnerQuotaInfoBean, where freezeStatus is a String, this one is an int.
     */
    private int freezeStatus;
    private String loanAmt;
    private String loanAmtCash;
    private String loanAmtReplace;
    private String loanAmtSc;
    private String loanAmtSweepPay;
    private int processFlag;
    private int quotaAppStatus;
    private String serviceFee;
    private int suprStep;
    private String tempAmt;
    private String totalAmtPer;
    private String usedAmt;


    //是否走棒神提额
    private int isBSApply;

    //是否走棒神决策流
    private int isLaunchBangShengDecisionFlow;

    /**
     * Like the two flags above, isTrisomicUser is an int read and written as is, and an unset flag
     * reads 0.
     */
    private int isTrisomicUser;

    /**
     * Accessors for the three flags come first in the class, and the order of members has no
     * effect on behavior.
     */
    public int getIsBSApply() {
        return isBSApply;
    }

    public int getIsLaunchBangShengDecisionFlow() {
        return isLaunchBangShengDecisionFlow;
    }

    public int getIsTrisomicUser() {
        return isTrisomicUser;
    }

    public void setIsBSApply(int isBSApply) {
        this.isBSApply = isBSApply;
    }

    public void setIsLaunchBangShengDecisionFlow(int isLaunchBangShengDecisionFlow) {
        this.isLaunchBangShengDecisionFlow = isLaunchBangShengDecisionFlow;
    }

    public void setIsTrisomicUser(int isTrisomicUser) {
        this.isTrisomicUser = isTrisomicUser;
    }

    /**
     * Getters return the stored reference or value directly, so a String getter returns null when
     * its setter was never called.
     */
    public String getActiveAmt() {
        return activeAmt;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public int getAuditAppStatus() {
        return auditAppStatus;
    }

    public String getCardQuota() {
        return cardQuota;
    }

    public String getDynamicDiffQuota() {
        return dynamicDiffQuota;
    }

    public String getFastLoanLink() {
        return fastLoanLink;
    }

    public String getFixAmt() {
        return fixAmt;
    }

    public String getFreezeAmt() {
        return freezeAmt;
    }

    public int getFreezeStatus() {
        return freezeStatus;
    }

    public String getLoanAmt() {
        return loanAmt;
    }

    public String getLoanAmtCash() {
        return loanAmtCash;
    }

    public String getLoanAmtReplace() {
        return loanAmtReplace;
    }

    public String getLoanAmtSc() {
        return loanAmtSc;
    }

    public String getLoanAmtSweepPay() {
        return loanAmtSweepPay;
    }

    /**
     * processFlag and suprStep are plain ints, and the class does not tie them to quotaAppStatus
     * or auditAppStatus.
     */
    public int getProcessFlag() {
        return processFlag;
    }

    public int getQuotaAppStatus() {
        return quotaAppStatus;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public int getSuprStep() {
        return suprStep;
    }

    public String getTempAmt() {
        return tempAmt;
    }

    public String getTotalAmtPer() {
        return totalAmtPer;
    }

    public String getUsedAmt() {
        return usedAmt;
    }

    /**
     * Setters overwrite without merging, so calling setLoanAmt(null) after setLoanAmt("500")
     * leaves getLoanAmt() returning null.
     */
    public void setActiveAmt(String activeAmt) {
        this.activeAmt = activeAmt;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setAuditAppStatus(int auditAppStatus) {
        this.auditAppStatus = auditAppStatus;
    }

    public void setCardQuota(String cardQuota) {
        this.cardQuota = cardQuota;
    }

    public void setDynamicDiffQuota(String dynamicDiffQuota) {
        this.dynamicDiffQuota = dynamicDiffQuota;
    }

    public void setFastLoanLink(String fastLoanLink) {
        this.fastLoanLink = fastLoanLink;
    }

    public void setFixAmt(String fixAmt) {
        this.fixAmt = fixAmt;
    }

    public void setFreezeAmt(String freezeAmt) {
        this.freezeAmt = freezeAmt;
    }

    public void setFreezeStatus(int freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public void setLoanAmtCash(String loanAmtCash) {
        this.loanAmtCash = loanAmtCash;
    }

    public void setLoanAmtReplace(String loanAmtReplace) {
        this.loanAmtReplace = loanAmtReplace;
    }

    public void setLoanAmtSc(String loanAmtSc) {
        this.loanAmtSc = loanAmtSc;
    }

    public void setLoanAmtSweepPay(String loanAmtSweepPay) {
        this.loanAmtSweepPay = loanAmtSweepPay;
    }

    public void setProcessFlag(int processFlag) {
        this.processFlag = processFlag;
    }

    public void setQuotaAppStatus(int quotaAppStatus) {
        this.quotaAppStatus = quotaAppStatus;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * setSuprStep(3) followed by getSuprStep() returns 3, and nothing advances or bounds the step.
     */
    public void setSuprStep(int suprStep) {
        this.suprStep = suprStep;
    }

    public void setTempAmt(String tempAmt) {
        this.tempAmt = tempAmt;
    }

    public void setTotalAmtPer(String totalAmtPer) {
        this.totalAmtPer = totalAmtPer;
    }

    /**
     * usedAmt is stored apart from loanAmt and the other totals, so nothing keeps their sums
     * consistent.
     */
    public void setUsedAmt(String usedAmt) {
        this.usedAmt = usedAmt;
    }
}
