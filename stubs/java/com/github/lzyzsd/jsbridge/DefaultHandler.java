// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.DefaultHandler (lzyzsd JsBridge), written from
// the app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Takes the page's messages that name no registered handler. It has nothing to do with them and
 * answers the page's callback, if there is one, without data, so the page is not left waiting.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(null);
        }
    }
}
