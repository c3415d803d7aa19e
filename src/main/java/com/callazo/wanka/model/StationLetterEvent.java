/*
 * Event payload with a target type and an optional billTab; the BILL and MINE constants are
 * declared here, but nothing checks type against them, and both fields stay null until set.
 */
package com.callazo.wanka.model;

/**
 * 站内信 EventBus
 */

public class StationLetterEvent {
    public static final String BILL = "bill";   //首页
    public static final String MINE = "mine";   //我的
    /**
     * bill  mine
     */
    private String type;

    private String billTab;

    public String getBillTab() {
        return billTab;
    }

    public String getType() {
        return type;
    }

    public void setBillTab(String billTab) {
        this.billTab = billTab;
    }

    public void setType(String type) {
        this.type = type;
    }

}
