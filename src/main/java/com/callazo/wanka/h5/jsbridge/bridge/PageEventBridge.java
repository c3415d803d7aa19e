/*
 * Forwards page-event registration, removal and triggering from H5 to the hosting WebView
 * fragment. Each of the three handlers logs the raw JSON and hands it unparsed to the matching
 * fragment method, so the fragment alone interprets the event format. When getWebViewFragment()
 * returns null the call is dropped, and no handler ever answers the page through its callback.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.utils.LogUtil;

/**
 * JSBridge 桥接类
 */
public class PageEventBridge extends BaseBizBridge{

    public PageEventBridge(Context context, BridgeWebView bridgeWebView) {
        super(context, bridgeWebView);
    }

    @Override
    public void initBridgeFun() {
        // No reply is sent, so a page waiting for a response to this call gets none.
        registerWebViewFunction(PluginConstants.ACTION_PAGE_EVENG_ON, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_PAGE_EVENG_ON,json);
                // The fragment is fetched again on each call rather than kept, so calls arriving
                // while no fragment is attached simply do nothing.
                if(getWebViewFragment() != null){
                    getWebViewFragment().addPageEvent(json);
                }
            }
        });

        registerWebViewFunction(PluginConstants.ACTION_PAGE_EVENG_OFF, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_PAGE_EVENG_OFF,json);
                if(getWebViewFragment() != null){
                    getWebViewFragment().removePageEvent(json);
                }
            }
        });
        registerWebViewFunction(PluginConstants.ACTION_PAGE_EVENG_TRIGGER, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_PAGE_EVENG_TRIGGER,json);
                // Triggering gets the same untouched JSON as registration and removal.
                if(getWebViewFragment() != null){

                    getWebViewFragment().triggerPageEvent(json);
                }
            }
        });
    }
}
