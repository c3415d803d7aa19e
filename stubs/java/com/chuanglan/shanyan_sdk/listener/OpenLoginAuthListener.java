// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the "auth page opened" callback.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Told whether the carrier authorisation page could be opened: 1000 when it opened, another code
 * with a JSON text ({@code innerCode}, {@code innerDesc}, {@code message}) when it could not.
 */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
