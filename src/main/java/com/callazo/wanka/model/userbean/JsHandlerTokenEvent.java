package com.callazo.wanka.model.userbean;

/**
 * Posted after login so the web page that asked for it gets the new token; sourcePage names
 * that page.
 */
public class JsHandlerTokenEvent {

    private String sourcePage;

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
