/*
 * Holds the user's member card level as a plain record. It does not extend CommonBean, is reached
 * through MemberInfoBean's data as memberCardLevelInfo, and is read only through getters.
 */
package com.callazo.wanka.model.bean;

/**
 * Member card level of the user: levels, card status (with its text), end time and the member
 * switch.
 */
public class MemberCardLevelInfoBean {

    /**
     * The int fields default to 0 when the reply leaves them out, so an absent level code reads as
     * 0, not null.
     */
    private int id;
    private int customerId;
    private int score;
    private int rainbowLevelCode;
    private String rainbowLevelName;
    private int cardLevelCode;
    private String cardLevelName;
    private int cardStatus;
    private String cardStatusDes;
    /**
     * Declared long, unlike the int codes, so a value above 2,147,483,647 fits without overflow.
     */
    private long endTime;
    private String rem;
    private String memberSwitch;

    public int getId() {
        return id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getScore() {
        return score;
    }

    public int getRainbowLevelCode() {
        return rainbowLevelCode;
    }

    public String getRainbowLevelName() {
        return rainbowLevelName;
    }

    public int getCardLevelCode() {
        return cardLevelCode;
    }

    public String getCardLevelName() {
        return cardLevelName;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getCardStatusDes() {
        return cardStatusDes;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRem() {
        return rem;
    }

    public String getMemberSwitch() {
        return memberSwitch;
    }
}
