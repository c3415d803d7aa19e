package com.callazo.wanka.event;

/**
 * Face verification result sent over EventBus; message carries the result code ("41000" closes the
 * face page).
 */
public class FaceResultEvent {

    private boolean success;
    private String message;

    public FaceResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
