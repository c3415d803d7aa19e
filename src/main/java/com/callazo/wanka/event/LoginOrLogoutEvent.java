package com.callazo.wanka.event;

/**
 * Login state change sent over EventBus; action is "login" or "logout".
 */
public class LoginOrLogoutEvent {

    public String action;

    public LoginOrLogoutEvent(String action) {
        this.action = action;
    }
}
