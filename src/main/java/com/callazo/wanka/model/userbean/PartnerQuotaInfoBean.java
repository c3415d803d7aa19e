/*
 * Holds one partner channel's quota record as nine text fields. Each field has a plain getter and
 * setter that do no checks or conversion. Nothing is shared between instances and no call order is
 * needed, so a field read before its setter runs returns null.
 */
package com.callazo.wanka.model.userbean;

public class PartnerQuotaInfoBean {

    private String channelId;
    private String status;
    /**
     * Status and freeze status are kept as String here, while UserQuotaInfoBean keeps its
     * freezeStatus as int, so code moving a value between the two must convert it.
     */
    private String freezeStatus;
    private String channelName;
    private String icon;
    private String customerId;
    private String loanamt;
    private String loanamtprimitive;
    private String totalamt;

    public String getChannelId() {
        return channelId;
    }

    public String getStatus() {
        return status;
    }

    public String getFreezeStatus() {
        return freezeStatus;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getIcon() {
        return icon;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getLoanamt() {
        return loanamt;
    }

    public String getLoanamtprimitive() {
        return loanamtprimitive;
    }

    public String getTotalamt() {
        return totalamt;
    }

    /**
     * Setters store the reference as passed, null included.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFreezeStatus(String freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLoanamt(String loanamt) {
        this.loanamt = loanamt;
    }

    public void setLoanamtprimitive(String loanamtprimitive) {
        this.loanamtprimitive = loanamtprimitive;
    }

    public void setTotalamt(String totalamt) {
        this.totalamt = totalamt;
    }
}
