package com.callazo.wanka.model.bean;

/**
 * Response envelope shared by the backend beans: {"status":"1","message":…,"data":…}.
 * status is a String ("1" is success); each subclass declares its own data.
 */
public class CommonBean {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
