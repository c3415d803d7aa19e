/*
 * Immutable holder for a single string payload, set only at construction.
 */
package com.callazo.wanka.h5.jsbridge.event;

public class PopForResultEvent {
    private String data;

    public PopForResultEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
