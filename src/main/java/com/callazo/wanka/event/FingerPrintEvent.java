/*
 * Mutable holder for one int status, which is zero until setStatus is called.
 */
package com.callazo.wanka.event;

/**
 * 指纹
 */

public class FingerPrintEvent {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
