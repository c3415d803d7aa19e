package com.callazo.wanka.model.bean;

/**
 * Envelope whose data is a single string (a link to open).
 */
public class CommonValueBean extends CommonBean {

    private String data;

    public String getData() {
        return data;
    }
}
