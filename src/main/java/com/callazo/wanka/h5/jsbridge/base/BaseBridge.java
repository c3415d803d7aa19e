/*
 * Wraps the jsbridge BridgeWebView in both directions. callWebFunction invokes a named JavaScript
 * handler and passes its reply to a JavaCallBack. registerWebViewFunction exposes a named native
 * handler that JavaScript can call. Both need mWebView set first, which BaseBizBridge's
 * constructor does.
 */
package com.callazo.wanka.h5.jsbridge.base;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.h5.jsbridge.callback.JavaCallBack;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.ui.activity.WebViewActivity;
import com.callazo.wanka.utils.LogUtil;

/**
 *
 * <h1>当前类的功能:Jsbridge注册JS回调类/JAVA JS调用接口类/EVENT 事件发送接口类原生调用H5</h1>
*/

public abstract class BaseBridge
{

    private static  final String TAG="BaseBridge";


    /**
     * Host screen; when it is a WebViewActivity, each handler registered through
     * registerWebViewFunction also forwards its request to H5 as an event.
     */
    public Context baseBridgeContext;

    public BridgeWebView mWebView;


    /**
     * 原生回调JS功能使用此方法
     * @param funName js回调方法标识符
     * @param event  事件传递
     */
    public void callWebFunction(final String funName, final String event, final JavaCallBack javaCallBack)
    {
        LogUtil.logDebugWithTag("BaseBridgecallWebFunction--> functionName" + funName, "eventData===" + event);
        mWebView.callHandler (funName, event, new CallBackFunction() {
            @Override
            public void onCallBack(String data)
            {
                // javaCallBack is used without a null check, so it must be supplied.
                javaCallBack.onJsResponse(data);
            }
        });
    }


    /**
     * 注册JS回调方法
     */
    public void registerWebViewFunction(final String functionName, final JsCallBack jsCallBack)
    {
        LogUtil.logDebugWithTag(TAG, "registerWebViewFunction-->functionName: " + functionName);
    //注册事件句柄
        mWebView.registerHandler (functionName, new BridgeHandler() {
            @Override
            public void handler(String reqData, CallBackFunction function)
            {

                /**
                 * @mark 注意此处先把js业务方法执行，要及时回调js
                 */
                jsCallBack.notifyNativeMethod();//通知js 我已执行
                jsCallBack.CallBack(reqData, function);//执行原生代码
                // A null context, or any host other than a WebViewActivity, skips this echo; the
                // event carries the raw request text and no callback.
                if (baseBridgeContext != null) {
                    if (baseBridgeContext instanceof WebViewActivity) {      //WebView
                        ((WebViewActivity) baseBridgeContext).getWebFragment().getJsBridgePlugin().sendEventToH5(reqData, null);
                    }
                }
            }
        });
    }
}
