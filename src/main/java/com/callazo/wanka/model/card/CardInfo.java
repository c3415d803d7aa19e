/*
 * Mutable bean for one card's display content: titles, a quota amount, bill texts, buttons, market
 * texts, a bottom area, overdue texts and counts, and a nested Operations block. Each accessor
 * stores or returns its field unchanged, without validation, so any combination of set and unset
 * fields can occur.
 */
package com.callazo.wanka.model.card;

public class CardInfo {

    private String cardCode;
    /**
     * cardType, overdueDays and billOverdueDays are ints that default to 0 when never set, while
     * every String field defaults to null; a 0 therefore cannot be told apart from an absent
     * value.
     */
    private int cardType;
    private String firstJumpText;
    private String firstJumpUrl;
    private String firstTitle;
    /**
     * The amount is kept as text and never parsed here, unlike the int day counts further down.
     */
    private String quotaAmt;
    private String billLeftText;
    private String billRightText;
    private String billJumpUrl;
    /**
     * Texts and the neighbouring strings whose names end in Jump or Url are separate fields;
     * nothing here requires one to be present when the other is.
     */
    private String buttonText;
    private String buttonTextJump;
    private String buttonSmallText;
    private String buttonSmallTextJump;
    private String buttonBubble;//气泡文案
    private String marketLeftText;
    private String marketRightText;
    private String marketJump;
    private String bottomText;
    private String bottomIcon;
    /**
     * bottomText, bottomIcon and bottomUrl are likewise independent, so any of the three may be
     * null while the others are set.
     */
    private String bottomUrl;
    /**
     * Null until setOperations is called; the getter returns the stored reference, so changes made
     * through it show up in this bean.
     */
    private Operations operations;
    /**
     * secondTitle with its jump text and URL mirrors the first title group but is stored
     * separately; setting one group leaves the other untouched.
     */
    private String secondTitle;
    /**
     * overdueDaysText is a String set apart from the int overdueDays, so the text is not generated
     * from the number, and setting one leaves the other as it was.
     */
    private String overdueDaysText;
    /**
     * overdueDays and billOverdueDays are two separate counts; no code here derives one from the
     * other or keeps them equal.
     */
    private int overdueDays;
    private String secondJumpText;
    private String secondJumpUrl;
    private String upperText;
    /**
     * The three numbered texts are plain fields with no ordering or count logic; nothing here
     * selects among them or requires all three.
     */
    private String overdueText1;
    private String overdueText2;
    private String overdueText3;
    private int billOverdueDays;


    /**
     * Getters, and the setters after them, run in alphabetical order of field name rather than
     * declaration order, so a new field's accessors belong at their place by name.
     */
    public String getBillJumpUrl() {
        return billJumpUrl;
    }

    public String getBillLeftText() {
        return billLeftText;
    }

    public int getBillOverdueDays() {
        return billOverdueDays;
    }

    public String getBillRightText() {
        return billRightText;
    }

    public String getBottomIcon() {
        return bottomIcon;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getBottomUrl() {
        return bottomUrl;
    }

    public String getButtonBubble() {
        return buttonBubble;
    }

    public String getButtonSmallText() {
        return buttonSmallText;
    }

    public String getButtonSmallTextJump() {
        return buttonSmallTextJump;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonTextJump() {
        return buttonTextJump;
    }

    public String getCardCode() {
        return cardCode;
    }

    public int getCardType() {
        return cardType;
    }

    public String getFirstJumpText() {
        return firstJumpText;
    }

    public String getFirstJumpUrl() {
        return firstJumpUrl;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public String getMarketJump() {
        return marketJump;
    }

    public String getMarketLeftText() {
        return marketLeftText;
    }

    public String getMarketRightText() {
        return marketRightText;
    }

    public Operations getOperations() {
        return operations;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public String getOverdueDaysText() {
        return overdueDaysText;
    }

    public String getOverdueText1() {
        return overdueText1;
    }

    public String getOverdueText2() {
        return overdueText2;
    }

    public String getOverdueText3() {
        return overdueText3;
    }

    public String getQuotaAmt() {
        return quotaAmt;
    }

    public String getSecondJumpText() {
        return secondJumpText;
    }

    public String getSecondJumpUrl() {
        return secondJumpUrl;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getUpperText() {
        return upperText;
    }

    public void setBillJumpUrl(String billJumpUrl) {
        this.billJumpUrl = billJumpUrl;
    }

    public void setBillLeftText(String billLeftText) {
        this.billLeftText = billLeftText;
    }

    public void setBillOverdueDays(int billOverdueDays) {
        this.billOverdueDays = billOverdueDays;
    }

    public void setBillRightText(String billRightText) {
        this.billRightText = billRightText;
    }

    public void setBottomIcon(String bottomIcon) {
        this.bottomIcon = bottomIcon;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setBottomUrl(String bottomUrl) {
        this.bottomUrl = bottomUrl;
    }

    public void setButtonBubble(String buttonBubble) {
        this.buttonBubble = buttonBubble;
    }

    public void setButtonSmallText(String buttonSmallText) {
        this.buttonSmallText = buttonSmallText;
    }

    public void setButtonSmallTextJump(String buttonSmallTextJump) {
        this.buttonSmallTextJump = buttonSmallTextJump;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonTextJump(String buttonTextJump) {
        this.buttonTextJump = buttonTextJump;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setFirstJumpText(String firstJumpText) {
        this.firstJumpText = firstJumpText;
    }

    public void setFirstJumpUrl(String firstJumpUrl) {
        this.firstJumpUrl = firstJumpUrl;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public void setMarketJump(String marketJump) {
        this.marketJump = marketJump;
    }

    public void setMarketLeftText(String marketLeftText) {
        this.marketLeftText = marketLeftText;
    }

    public void setMarketRightText(String marketRightText) {
        this.marketRightText = marketRightText;
    }

    public void setOperations(Operations operations) {
        this.operations = operations;
    }

    /**
     * Accepts any int, including negatives; no range check is made.
     */
    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setOverdueDaysText(String overdueDaysText) {
        this.overdueDaysText = overdueDaysText;
    }

    public void setOverdueText1(String overdueText1) {
        this.overdueText1 = overdueText1;
    }

    public void setOverdueText2(String overdueText2) {
        this.overdueText2 = overdueText2;
    }

    public void setOverdueText3(String overdueText3) {
        this.overdueText3 = overdueText3;
    }

    public void setQuotaAmt(String quotaAmt) {
        this.quotaAmt = quotaAmt;
    }

    public void setSecondJumpText(String secondJumpText) {
        this.secondJumpText = secondJumpText;
    }

    public void setSecondJumpUrl(String secondJumpUrl) {
        this.secondJumpUrl = secondJumpUrl;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setUpperText(String upperText) {
        this.upperText = upperText;
    }

    /**
     * Static nested group of five strings, creatable without a CardInfo instance; a fresh
     * Operations has every field null.
     */
    public static class Operations {

        private String title;
        private String subTitle;
        private String icon;
        private String jumpText;
        /**
         * jumpText and jumpUrl are set separately, so one may be present without the other.
         */
        private String jumpUrl;

        public String getIcon() {
            return icon;
        }

        public String getJumpText() {
            return jumpText;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setJumpText(String jumpText) {
            this.jumpText = jumpText;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
