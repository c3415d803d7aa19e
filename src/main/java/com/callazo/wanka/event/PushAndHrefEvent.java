package com.callazo.wanka.event;

/**
 * Asks the main page to run a pending push or SMS link; pushType 1 is sent after a login.
 */
public class PushAndHrefEvent {

    private int pushType;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }
}
