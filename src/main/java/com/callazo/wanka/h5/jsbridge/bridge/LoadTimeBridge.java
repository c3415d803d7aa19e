/*
 * Measures how long the page takes to load. The constructor records the start time; when the page
 * calls the registered load-time function with a type, the handler logs the end time and the
 * milliseconds elapsed since construction.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.LoadTimeReq;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.utils.LogUtil;

public class LoadTimeBridge extends BaseBizBridge {

    /**
     * Start time in epoch milliseconds, set once in the constructor; every report measures from
     * it, so later reports give larger totals.
     */
    private long initWebMills;

    public LoadTimeBridge(Context context, BridgeWebView webView) {
        super(context, webView);
        initWebMills = System.currentTimeMillis();
        LogUtil.logErrorWithTag(PluginConstants.LOAD_TIME_BRIDGE, "开始加载：" + initWebMills);
    }

    @Override
    public void initBridgeFun() {
        registerWebViewFunction(PluginConstants.LOAD_TIME_BRIDGE, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.LOAD_TIME_BRIDGE, data);
                LoadTimeReq timeReq = JsUtils.parseJson(LoadTimeReq.class, data);
                // Input that cannot be parsed is dropped silently; the function callback is never
                // invoked on any path, so the page gets no reply.
                if (timeReq == null) {
                    return;
                }
                long endTime = System.currentTimeMillis();
                LogUtil.logErrorWithTag(PluginConstants.LOAD_TIME_BRIDGE, timeReq.getType() + "加载完成：" + endTime);
                // For example, a bridge built at 1000 and reported to at 3500 logs 2500.
                LogUtil.logErrorWithTag(PluginConstants.LOAD_TIME_BRIDGE, timeReq.getType() + "所用时间：" + (endTime - initWebMills));
            }
        });
    }
}
