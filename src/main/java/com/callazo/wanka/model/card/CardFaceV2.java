/*
 * Mutable bean describing one card face: identifiers, quota amounts, display texts with their jump
 * strings, layout numbers, audit strings, and a list of named quota entries. Every accessor stores
 * or returns its field unchanged, with no parsing, no validation and no defaults beyond Java's
 * own.
 */
package com.callazo.wanka.model.card;

import java.util.List;

public class CardFaceV2 {

    private String cardCode;
    /**
     * The int fields cardType, id, isNum, cardPosition and sort default to 0 when never set, so a
     * 0 cannot be told apart from an absent value; the String fields default to null instead.
     */
    private int cardType;
    private int id;
    /**
     * quota, quotaAmt and totalQuotaAmt are kept as text and never converted here, while
     * QuotaList.quota below is a double, so comparing them means parsing the strings first.
     */
    private String quota;
    private String quotaAmt;
    private String totalQuotaAmt;
    private String upperText;
    private String centreText;
    private String bottomText;
    /**
     * Each display text and the jump string next to it are independent fields; nothing here
     * requires one to be set when the other is.
     */
    private String bottomTextJump;
    private String buttonText;
    private String expressionKey;
    private String buttonSmallJump;
    private String buttonSmallText;
    private String buttonJumpTag;
    private String buttonBubble;
    private String jumpType;
    /**
     * isIcon is a String while isNum is an int, so the two hold values of different kinds despite
     * their similar names.
     */
    private String isIcon;
    private int isNum;
    /**
     * cardPosition and sort are plain ints with no range check; any value, including a negative
     * one, is accepted.
     */
    private int cardPosition;
    private String cardFaceJump;
    private String mark;
    private String tenantId;
    private int sort;
    /**
     * Timestamps are stored as raw strings; no date format is parsed or enforced.
     */
    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    /**
     * Null until setQuotaList is called; the getter hands back the same list object, so edits to
     * it change this bean's contents.
     */
    private List<QuotaList> quotaList;

    public String getCardCode() {
        return cardCode;
    }

    public int getCardType() {
        return cardType;
    }

    public int getId() {
        return id;
    }

    public String getQuota() {
        return quota;
    }

    public String getQuotaAmt() {
        return quotaAmt;
    }

    public String getTotalQuotaAmt() {
        return totalQuotaAmt;
    }

    public String getUpperText() {
        return upperText;
    }

    public String getCentreText() {
        return centreText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getBottomTextJump() {
        return bottomTextJump;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getExpressionKey() {
        return expressionKey;
    }

    public String getButtonSmallJump() {
        return buttonSmallJump;
    }

    public String getButtonSmallText() {
        return buttonSmallText;
    }

    public String getButtonJumpTag() {
        return buttonJumpTag;
    }

    public String getButtonBubble() {
        return buttonBubble;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getIsIcon() {
        return isIcon;
    }

    public int getIsNum() {
        return isNum;
    }


    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setQuotaAmt(String quotaAmt) {
        this.quotaAmt = quotaAmt;
    }

    public void setTotalQuotaAmt(String totalQuotaAmt) {
        this.totalQuotaAmt = totalQuotaAmt;
    }

    public void setUpperText(String upperText) {
        this.upperText = upperText;
    }

    public void setCentreText(String centreText) {
        this.centreText = centreText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setBottomTextJump(String bottomTextJump) {
        this.bottomTextJump = bottomTextJump;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setExpressionKey(String expressionKey) {
        this.expressionKey = expressionKey;
    }

    public void setButtonSmallJump(String buttonSmallJump) {
        this.buttonSmallJump = buttonSmallJump;
    }

    public void setButtonSmallText(String buttonSmallText) {
        this.buttonSmallText = buttonSmallText;
    }

    public void setButtonJumpTag(String buttonJumpTag) {
        this.buttonJumpTag = buttonJumpTag;
    }

    public void setButtonBubble(String buttonBubble) {
        this.buttonBubble = buttonBubble;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setIsIcon(String isIcon) {
        this.isIcon = isIcon;
    }

    public void setIsNum(int isNum) {
        this.isNum = isNum;
    }

    public int getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(int cardPosition) {
        this.cardPosition = cardPosition;
    }

    public String getCardFaceJump() {
        return cardFaceJump;
    }

    public void setCardFaceJump(String cardFaceJump) {
        this.cardFaceJump = cardFaceJump;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public List<QuotaList> getQuotaList() {
        return quotaList;
    }

    /**
     * Stores the caller's list reference as it is, so a later change the caller makes to that list
     * is visible through getQuotaList.
     */
    public void setQuotaList(List<QuotaList> quotaList) {
        this.quotaList = quotaList;
    }

    /**
     * Static nested entry pairing a name with a numeric quota; an entry that was never filled has
     * a null name and a quota of 0.0.
     */
    public static class QuotaList {

        private String name;
        /**
         * Held as a double, so an amount such as 0.1 is stored in binary floating point and may
         * not be exact, and summing several entries can show rounding error.
         */
        private double quota;

        public String getName() {
            return name;
        }

        public double getQuota() {
            return quota;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Accepts any double, including negative, NaN or infinite values, since no check is made.
         */
        public void setQuota(double quota) {
            this.quota = quota;
        }
    }
}
