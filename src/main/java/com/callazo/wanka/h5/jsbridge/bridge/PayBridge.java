/*
 * Answers two H5 queries about whether the Alipay or WeChat app is installed on the device. Each
 * handler only logs its request body, asks CheckAppInstalUtils, and replies at once through the
 * page callback with a PayH5Resp whose installStatus is "1" when the app is installed and "0"
 * otherwise.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.PayH5Resp;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.utils.CheckAppInstalUtils;
import com.callazo.wanka.utils.LogUtil;

/**
 * JSBridge 桥接类
 */
public class PayBridge extends BaseBizBridge {
    public PayBridge(Context context, BridgeWebView bridgeWebView) {
        super(context, bridgeWebView);
    }

    @Override
    public void initBridgeFun() {
        registerWebViewFunction(PluginConstants.ACTION_PAY_BRIDGE_HAS_ALIPAY, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }



            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_PAY_BRIDGE_HAS_ALIPAY,json);
                // The status travels as the string "1" or "0", never as a JSON boolean.
                String status = CheckAppInstalUtils.isAlipayInstalled(mContext)?"1":"0";
                PayH5Resp alipayH5Resp = new PayH5Resp();
                alipayH5Resp.installStatus = status;
                // Every call gets exactly one synchronous reply, whatever the request body
                // contains.
                function.onCallBack(JsUtils.toH5Json(alipayH5Resp));
            }
        });

        registerWebViewFunction(PluginConstants.ACTION_PAY_BRIDGE_HAS_WECHAT, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_PAY_BRIDGE_HAS_WECHAT,json);
                // Same reply shape as the Alipay check; only the installed-app test differs.
                String status = CheckAppInstalUtils.isWechatInstalled(mContext)?"1":"0";
                PayH5Resp wechatH5Resp = new PayH5Resp();
                wechatH5Resp.installStatus = status;
                function.onCallBack(JsUtils.toH5Json(wechatH5Resp));
            }
        });
    }
}
