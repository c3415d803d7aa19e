// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the number-prefetch result callback.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Receives the outcome of {@code OneKeyLoginManager.getPhoneInfo}: a result code and a JSON text.
 */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
