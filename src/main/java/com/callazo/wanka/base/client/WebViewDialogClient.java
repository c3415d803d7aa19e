/*
 * Routes page loads in a WebView shown inside a dialog. Links starting with alipayqr are handed to
 * another app through an Intent when the Alipay app is reported installed. A link containing the
 * close-popup address dismisses the dialog and loads the closeDialog script into the stored web
 * view. The context, dialog and web view are fixed at construction; a null dialog or web view is
 * simply skipped. Every other URL returns false, so the WebView loads it itself.
 */
package com.callazo.wanka.base.client;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callazo.wanka.ui.widget.WankaWebView;
import com.callazo.wanka.utils.CheckAppInstalUtils;
import com.callazo.wanka.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class WebViewDialogClient extends WebViewClient {
    private Context context;
    private Dialog dialog;
    private WankaWebView webView;

    public WebViewDialogClient(Context context, Dialog dialog, WankaWebView webView) {
        this.dialog = dialog;
        this.context = context;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtil.logDebugWithTag("==========", "WebViewDialogClient---[onPageFinished]---url = " + url);
    }

    /**
     * 拦截支付宝扫码链接和关闭弹窗链接
     *
     * @return true 表示链接已被处理
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.logDebugWithTag("BaseWebActivity", "WebViewDialogClient --->shouldOverrideUrlLoading:" + url);
        // If Alipay is not installed or the launch throws, control falls through to return false,
        // so the WebView goes on to load the alipayqr URL itself.
        if (url.startsWith("alipayqr")) {
            try {
                if (CheckAppInstalUtils.isAlipayInstalled(context)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The Intent carries only the URL as data, with no action or component, and is
                    // started from the stored context rather than the view's.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logDebugWithTag("BaseWebActivity", "Exception:" + e.getMessage());
            }
        } else if (url.contains("http://closecallbackurlpopup")) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (webView != null) {
                String js_module = "javascript:closeDialog(" + "closeDialog" + ")";
                webView.loadUrl(js_module);
                JSHookAop.loadUrl(webView,js_module);
            }
            // Returns true even when the web view is null, so the close link is never loaded as a
            // page.
            return true;
        }
        return false;
    }


}
