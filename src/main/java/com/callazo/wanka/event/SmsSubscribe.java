/*
 * Holds one message string that can be set but not read here.
 */
package com.callazo.wanka.event;

public class SmsSubscribe {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

}
