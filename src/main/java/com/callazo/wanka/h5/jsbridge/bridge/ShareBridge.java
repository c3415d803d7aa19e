/*
 * Passes H5 share requests to ShareUtils.shareFromH5 together with the page callback, leaving any
 * reply to that helper. A request that fails to parse is dropped without a reply.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.ShareH5Req;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.ShareUtils;

/**
 * JSBridge 桥接类
 */
public class ShareBridge extends BaseBizBridge{
    public ShareBridge(Context context, BridgeWebView bridgeWebView) {
        super(context, bridgeWebView);
    }

    @Override
    public void initBridgeFun() {
        registerWebViewFunction(PluginConstants.ACTION_SHARE, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }
            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_SHARE,json);
                ShareH5Req shareH5Req = JsUtils.parseJson(ShareH5Req.class, json);
                // The callback is handed over unused, so whether and when the page is answered
                // depends on ShareUtils, not on this bridge.
                if (shareH5Req != null){
                    ShareUtils.shareFromH5(mContext,shareH5Req,function);
                }

            }
        });
    }
}
