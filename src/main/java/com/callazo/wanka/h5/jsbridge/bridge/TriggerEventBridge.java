/*
 * Pushes native events to the page instead of answering page calls, so it registers no handlers.
 * sendEventToJs wraps an event code and optional data in a JsEventReq, serializes it with
 * toH5EventJson and calls the page function "TriggerEvent". Whatever the page returns is only
 * logged.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.bean.javacalljs.req.JsEventReq;
import com.callazo.wanka.h5.jsbridge.callback.JavaCallBack;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.utils.LogUtil;

/**
 * Description: 原生给h5发送消息
 */

public class TriggerEventBridge extends BaseBizBridge {
    /**
     * Name of the page-side function every event is delivered to.
     */
    private static final String JS_EVENT = "TriggerEvent";
    private static final String TAG = "TriggerEventBridge";
    public TriggerEventBridge(Context context, BridgeWebView webView) {
        super(context, webView);
    }

    @Override
    public void initBridgeFun() {
        //  不需要注册方法名
    }


    public void sendEventToJs(String eventCode, Object eventData) {
        JsEventReq jsEventReq;
        // A null eventData selects the single-argument constructor instead of passing null on.
        if (eventData != null) {
            jsEventReq = new JsEventReq(eventCode, eventData);
        } else {
            jsEventReq = new JsEventReq(eventCode);
        }
         callWebFunction(
                JS_EVENT, JsUtils.toH5EventJson(jsEventReq),
                new JavaCallBack() {
                    @Override
                    public void onJsResponse(String data) {
                        LogUtil.logErrorWithTag(TAG, "======data=" + data);
                    }
                });
    }

}
