/*
 * Gives web pages a string key-value store backed by the app's preferences, through three JS
 * handlers: write, read and remove. Each handler parses the JSON payload into a request carrying
 * key and business (plus value for writes). It ignores the call when parsing fails or the key is
 * empty. The stored key is the raw key when business is exactly "Native", and otherwise the key
 * prefixed with "js_bridge_storage_for_h5_". Because all three handlers share this rule, a removal
 * or read always targets the same entry a write created.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.ReadStorageH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.RemoveStorageH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.WriteStorageH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.GetStorageResp;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SPUtils;

public class StorageBridge extends BaseBizBridge {
    public StorageBridge(Context context, BridgeWebView webView) {
        super(context, webView);
    }

    @Override
    public void initBridgeFun() {
        // Write handler never calls function, so the page gets no confirmation whether the value
        // was stored or skipped.
        this.registerWebViewFunction(PluginConstants.ACTION_STORAGE_SET_STORAGE, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logError(PluginConstants.ACTION_STORAGE_SET_STORAGE + data);
                WriteStorageH5Req req = JsUtils.parseJson(WriteStorageH5Req.class, data);
                if (req != null && !TextUtils.isEmpty(req.key)) {
                    // The comparison is case-sensitive and null-safe: a missing business, or
                    // "native", falls to the prefixed branch, which keeps page keys apart from
                    // native ones.
                    if ("Native".equals(req.business)) {
                        SPUtils.putPreference(mContext, req.key,req.value);
                    } else {
                        // Example: key "theme" with no business is stored as
                        // "js_bridge_storage_for_h5_theme".
                        SPUtils.putPreference(mContext, "js_bridge_storage_for_h5_" + req.key, req.value);
                    }
                }

            }

            @Override
            public void notifyNativeMethod() {

            }
        });

        this.registerWebViewFunction(PluginConstants.ACTION_STORAGE_GET_STORAGE, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logError(PluginConstants.ACTION_STORAGE_GET_STORAGE + data);
                // An empty payload returns without calling back, as does a failed parse or empty
                // key below, so the page receives no reply in those cases.
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                ReadStorageH5Req req = JsUtils.parseJson(ReadStorageH5Req.class, data);
                if (req != null && !TextUtils.isEmpty(req.key)) {
                    String storage = "";
                    if ("Native".equals(req.business)) {
                        // The cast assumes the stored entry is a String; a missing key yields the
                        // default "".
                        storage = (String) SPUtils.getPreference(mContext, req.key, "");
                    } else {
                        storage = (String) SPUtils.getPreference(mContext,"js_bridge_storage_for_h5_" + req.key, "");
                    }

                    // An absent key still answers, with an empty storage value wrapped in
                    // GetStorageResp.
                    function.onCallBack(JsUtils.toH5Json(new GetStorageResp(storage)));
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });

        this.registerWebViewFunction(PluginConstants.ACTION_STORAGE_REMOVE_STORAGE, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_STORAGE_REMOVE_STORAGE, data);
                RemoveStorageH5Req req = JsUtils.parseJson(RemoveStorageH5Req.class, data);
                // Mirrors the write handler's key rule so the prefixed or raw entry is removed as
                // it was written.
                if (req != null && !TextUtils.isEmpty(req.key)) {
                    if ("Native".equals(req.business)) {
                        SPUtils.removePreference(mContext, req.key);
                    } else {
                        SPUtils.removePreference(mContext,  "js_bridge_storage_for_h5_" + req.key);
                    }
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });

    }
}
