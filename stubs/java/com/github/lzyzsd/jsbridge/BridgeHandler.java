// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeHandler (lzyzsd JsBridge), written from
// the app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * A native handler the page calls by name (see {@link BridgeWebView}): {@code data} is the data the
 * page sent, {@code function} answers the page's callback.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
