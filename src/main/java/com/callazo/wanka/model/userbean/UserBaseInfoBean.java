/*
 * Holds a user's base profile: mostly text fields plus two ints, isNew and sex, each with a getter
 * and setter that store and return the value unchanged. Text fields start as null and the ints as
 * 0, so a fresh instance reports isNew and sex as 0 until they are set.
 */
package com.callazo.wanka.model.userbean;

public class UserBaseInfoBean {

    private String accountId;
    private String authMobile;
    private String cardNo;
    private String certId;
    private String freeDay;
    private String huoyanScore;
    /**
     * The amount and score fields are strings, so the caller must parse them before any arithmetic
     * or numeric comparison.
     */
    private String repayAmt;

    //第二借据号
    private String secondCardNo;

    //是否是新用户
    private int isNew;

    /**
     * These accessors sit above the sex field they use. Java lets methods refer to a field
     * declared later in the class, so moving either part does not change behavior.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    private int sex;

    private String loginMobile;
    private String name;
    private String source;
    private String userName;

    public String getAccountId() {
        return accountId;
    }

    public String getAuthMobile() {
        return authMobile;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCertId() {
        return certId;
    }

    public String getFreeDay() {
        return freeDay;
    }

    public String getHuoyanScore() {
        return huoyanScore;
    }

    /**
     * Returns 0 for an instance whose isNew was never set, the same as an explicit 0.
     */
    public int getIsNew() {
        return isNew;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public String getName() {
        return name;
    }

    public String getRepayAmt() {
        return repayAmt;
    }

    public String getSecondCardNo() {
        return secondCardNo;
    }

    public String getSource() {
        return source;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAuthMobile(String authMobile) {
        this.authMobile = authMobile;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setFreeDay(String freeDay) {
        this.freeDay = freeDay;
    }

    public void setHuoyanScore(String huoyanScore) {
        this.huoyanScore = huoyanScore;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setLoginMobile(String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRepayAmt(String repayAmt) {
        this.repayAmt = repayAmt;
    }

    public void setSecondCardNo(String secondCardNo) {
        this.secondCardNo = secondCardNo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
