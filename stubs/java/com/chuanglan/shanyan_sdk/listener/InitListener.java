// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the initialisation result callback.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Receives the outcome of {@code OneKeyLoginManager.init}: a result code and a JSON text.
 */
public interface InitListener {
    void getInitStatus(int code, String result);
}
