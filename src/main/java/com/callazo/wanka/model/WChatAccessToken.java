package com.callazo.wanka.model;

/**
 * WeChat access-token reply: access_token on success, errmsg on failure.
 */
public class WChatAccessToken {

    private String access_token;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
