/*
 * Contract for receiving one string response from the JavaScript side.
 */
package com.callazo.wanka.h5.jsbridge.callback;

public interface JavaCallBack {
    void onJsResponse(String res);
}
