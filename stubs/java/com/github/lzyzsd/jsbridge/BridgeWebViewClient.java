// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebViewClient (lzyzsd JsBridge), written
// from the app's callers.
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web client that keeps the bridge of its {@link BridgeWebView} in step with page loads: when a
 * page starts loading, native-to-page messages wait; when it has finished, the page-side bridge
 * script is installed and the waiting messages are sent. Links load in the view as with a plain
 * {@link WebViewClient}. Subclasses that override these methods call {@code super}.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.onBridgePageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onBridgePageFinished();
    }
}
