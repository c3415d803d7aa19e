package com.callazo.wanka.event;

/**
 * Sent from the one-key login page when the user picks another way to log in:
 * errorCode 1 is password login, 2 is verification-code login.
 */
public class OtherLoginEvent {

    public int errorCode;

    public OtherLoginEvent(int errorCode) {
        this.errorCode = errorCode;
    }
}
