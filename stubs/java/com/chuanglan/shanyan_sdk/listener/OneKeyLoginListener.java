// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the login-button (token) callback.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Told the outcome of the one-key login: 1000 with a JSON text holding {@code token}, 1011 when
 * the user went back, another code with a JSON text holding {@code message} on failure.
 */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
