// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.CallBackFunction (lzyzsd JsBridge), written
// from the app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * The reply channel of one bridge message: given to a native handler to answer the page, and
 * called with the page's answer to {@link BridgeWebView#callHandler}.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
