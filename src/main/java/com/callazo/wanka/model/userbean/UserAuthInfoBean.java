/*
 * Groups five auth-related values, all kept as strings, behind plain getters and setters. Nothing
 * is validated, so a field is null until set and then holds whatever text was last stored.
 */
package com.callazo.wanka.model.userbean;

public class UserAuthInfoBean {

    private String cashAmt;
    private String coreInfo;
    private String kyc;
    private String noCoreInfo;
    private String phoneCheck;

    public String getCashAmt() {
        return cashAmt;
    }

    public String getCoreInfo() {
        return coreInfo;
    }

    public String getKyc() {
        return kyc;
    }

    public String getNoCoreInfo() {
        return noCoreInfo;
    }

    public String getPhoneCheck() {
        return phoneCheck;
    }

    /**
     * Each setter overwrites the previous value, with no merging or history.
     */
    public void setCashAmt(String cashAmt) {
        this.cashAmt = cashAmt;
    }

    public void setCoreInfo(String coreInfo) {
        this.coreInfo = coreInfo;
    }

    public void setKyc(String kyc) {
        this.kyc = kyc;
    }

    public void setNoCoreInfo(String noCoreInfo) {
        this.noCoreInfo = noCoreInfo;
    }

    public void setPhoneCheck(String phoneCheck) {
        this.phoneCheck = phoneCheck;
    }
}
