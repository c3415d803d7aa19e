package com.callazo.wanka.model;

/**
 * Tab page and url a web page asks to show.
 */
public class ControlTab {

    private int page;
    private String url;

    public void setPage(int page) {
        this.page = page;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
