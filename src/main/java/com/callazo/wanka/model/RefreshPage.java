package com.callazo.wanka.model;

/**
 * Posted when the session is no longer valid, so pages reload their user state.
 */
public class RefreshPage {
}
