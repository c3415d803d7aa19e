/*
 * Holds a user's status flags, fifteen ints plus one String uuid, each behind a getter and setter
 * that pass the value through unchanged. Int flags start at 0 and uuid at null, so a freshly made
 * instance reads as all zeros.
 */
package com.callazo.wanka.model.userbean;

public class UserStatusInfoBean {

    private int allExists;
    private int callStatus;
    private int contactStatus;
    private int gray;
    private int hasNewMsg;
    /**
     * isAptitude, isLableMember, isPzscLable and ofoguide share names with the fields of the
     * smaller status bean nested in UserUnnecessaryInfoBean, but the two are separate classes and
     * hold separate values.
     */
    private int isAptitude;
    private int isLableMember;
    private int isPzscLable;
    private int lable;
    private int modeStatus;
    private int ofoguide;
    private int openCardStatus;
    private int ucrealnamed;
    //    云从（0 false  未做  1true 已做）
    private int isLocalRealNamed;
    private int marketLabel;
    private String uuid;

    public int getAllExists() {
        return allExists;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public int getContactStatus() {
        return contactStatus;
    }

    public int getGray() {
        return gray;
    }

    public int getHasNewMsg() {
        return hasNewMsg;
    }

    public int getIsAptitude() {
        return isAptitude;
    }

    public int getIsLableMember() {
        return isLableMember;
    }

    public int getIsPzscLable() {
        return isPzscLable;
    }

    public int getLable() {
        return lable;
    }

    public int getModeStatus() {
        return modeStatus;
    }

    public int getOfoguide() {
        return ofoguide;
    }

    public int getOpenCardStatus() {
        return openCardStatus;
    }

    public int getUcrealnamed() {
        return ucrealnamed;
    }

    public int getIsLocalRealNamed() {
        return isLocalRealNamed;
    }

    /**
     * The setter accepts any int, and nothing limits isLocalRealNamed to 0 or 1.
     */
    public void setIsLocalRealNamed(int isLocalRealNamed) {
        this.isLocalRealNamed = isLocalRealNamed;
    }

    /**
     * uuid is the only text field here, and it returns null until setUuid is called.
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Setters overwrite the stored value, so setGray(1) followed by setGray(0) leaves getGray() at
     * 0.
     */
    public void setAllExists(int allExists) {
        this.allExists = allExists;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setContactStatus(int contactStatus) {
        this.contactStatus = contactStatus;
    }

    public void setGray(int gray) {
        this.gray = gray;
    }

    /**
     * marketLabel's accessors sit among the setters, and their place has no effect on behavior.
     */
    public int getMarketLabel() {
        return marketLabel;
    }

    public void setMarketLabel(int marketLabel) {
        this.marketLabel = marketLabel;
    }

    public void setHasNewMsg(int hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public void setIsAptitude(int isAptitude) {
        this.isAptitude = isAptitude;
    }

    public void setIsLableMember(int isLableMember) {
        this.isLableMember = isLableMember;
    }

    public void setIsPzscLable(int isPzscLable) {
        this.isPzscLable = isPzscLable;
    }

    public void setLable(int lable) {
        this.lable = lable;
    }

    public void setModeStatus(int modeStatus) {
        this.modeStatus = modeStatus;
    }

    public void setOfoguide(int ofoguide) {
        this.ofoguide = ofoguide;
    }

    public void setOpenCardStatus(int openCardStatus) {
        this.openCardStatus = openCardStatus;
    }

    /**
     * Like every setter here, it stores the int as given, with no link to isLocalRealNamed.
     */
    public void setUcrealnamed(int ucrealnamed) {
        this.ucrealnamed = ucrealnamed;
    }

    /**
     * Passing null returns uuid to its initial state.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
