/*
 * Bridge that registers no page handlers and only pushes events from native code to the page:
 * callJsFun serializes the event data and invokes the named page function through callWebFunction.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.callback.JavaCallBack;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.utils.LogUtil;

/**
 * 注册互调Bridge类
 */
public class BroadcastEventBridge extends BaseBizBridge {

    private static final String TAG = "JsRegisterFunBridge";

    public BroadcastEventBridge(Context context, BridgeWebView webView) {
        super(context, webView);
    }

    @Override
    public void initBridgeFun() {
    }

    public void callJsFun(String funName, Object eventData, JavaCallBack callBack) {
        // When eventData is null an empty string is sent, so the page function is still called,
        // just with no payload.
        String result = "";
        if (eventData != null) {
            result = JsUtils.toH5EventJson(eventData);
        }
        // callWebFunction always gets a non-null callback; without one from the caller, the page's
        // reply is only logged under TAG.
        if (callBack == null) {
            callBack = new JavaCallBack() {
                @Override
                public void onJsResponse(String data) {
                    LogUtil.logErrorWithTag(TAG, "======data=" + data);
                }
            };
        }
        callWebFunction(funName, result, callBack);
    }

}
