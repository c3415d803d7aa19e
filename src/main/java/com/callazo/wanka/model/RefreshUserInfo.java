package com.callazo.wanka.model;

/**
 * Posted after login, logout or a user change, so pages reload the user info.
 */
public class RefreshUserInfo {
}
