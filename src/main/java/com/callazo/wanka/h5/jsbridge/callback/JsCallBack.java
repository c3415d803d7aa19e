/*
 * Contract for JavaScript-to-native calls: a notify hook, plus one handler that takes JSON
 * parameters and a reply function.
 */
package com.callazo.wanka.h5.jsbridge.callback;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * js call java 消息回调
 */
public interface JsCallBack {
    void notifyNativeMethod();
    // 统一回调
    void CallBack(String jsonParams, CallBackFunction callBackFunction);
}
