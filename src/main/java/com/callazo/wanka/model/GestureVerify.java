/*
 * Mutable holder for gesture-lock data: a long validTime, a currentDate string, an error counter,
 * a password string and a mobile number, each behind a plain getter and setter with no checks.
 */
package com.callazo.wanka.model;

public class GestureVerify {
    public long getValidTime() {
        return validTime;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public int getCountErrorNum() {
        return countErrorNum;
    }

    private long validTime;
//    取系统时间
    private String currentDate;
//当天手势连接错误次数
    private int countErrorNum=4;

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public void setCountErrorNum(int countErrorNum) {
        this.countErrorNum = countErrorNum;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }
//密码
    private String psd;
//当前用户手机号
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPsd() {
        return psd;
    }

    public void setPsd(String psd) {
        this.psd = psd;
    }
}
