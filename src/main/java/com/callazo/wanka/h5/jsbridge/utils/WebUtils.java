/*
 * Configures Android WebViews and runs a one-time WebView cache cleanup. initCommonWebView applies
 * a shared set of settings for pages loaded by URL. setRichTextWebView prepares a view for an HTML
 * string, first passing the markup through getNewContent so that images scale to the view width.
 * deleteWebViewCache stands apart and uses a stored preference flag so that, once its deletion
 * step has run, later calls skip it.
 */
package com.callazo.wanka.h5.jsbridge.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callazo.wanka.utils.AppUtil;
import com.callazo.wanka.utils.FileUtil;
import com.callazo.wanka.utils.SPUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class WebUtils {

    /**
     * 删除webview的GPUCache目录（只执行一次）
     */
    public static void deleteWebViewCache(Context mContext) {

        try {
            // The flag defaults to 1 when it has never been written, so the first call deletes. It
            // is set to 0 only after deleteFile returns, so if anything throws first, the catch
            // swallows it and the next call tries again.
            int cacheDeleted = (int) SPUtils.getPreference(mContext, "webview_cache_deleted", 1);
            if (cacheDeleted == 1) {
                // The parent of getFilesDir() is the app's data directory, so the target is the
                // app_webview/GPUCache folder under it.
                File cacheFile = mContext.getFilesDir().getParentFile();
                FileUtil.deleteFile(new File(cacheFile.getAbsolutePath() + File.separator + "app_webview" + File.separator + "GPUCache"));
                SPUtils.putPreference(mContext, "webview_cache_deleted", 0);
            }
        } catch (Throwable e) {
        }
    }

    public static void initCommonWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // Built-in zoom with display controls turned off gives pinch zoom without on-screen
        // buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Fixing text zoom at 100 percent stops the system font-size setting from rescaling page
        // text.
        webSettings.setTextZoom(100);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // The user agent becomes the WebView default followed directly by the string from
        // AppUtil.getRequestParams(), with no separator added here.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + AppUtil.getRequestParams());
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setGeolocationEnabled(true);

        // CookieManager is a process-wide singleton, so accepting cookies here applies to every
        // WebView in the app, not only this one.
        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);

        webSettings.setSavePassword(false);

        webView.setScrollContainer(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
    }

    public static void setRichTextWebView(WebView webView, String htmlStr) {
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置缩放放大放小的按钮
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // 设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient());
        // 设置WebViewClient类
        webView.setWebViewClient(new WebViewClient());

        // 设置滚动条的样式
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // 设置默认编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.getSettings().setBlockNetworkImage(false);

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        String s = getNewContent(htmlStr);
        // With a null base URL the content has no origin to resolve relative links against, so
        // image src values need to be absolute to load.
        webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
        JSHookAop.loadDataWithBaseURL(webView, null, s, "text/html", "UTF-8", null);
    }


    /**
     * 给富文本字符串标签添加样式
     *
     * @param htmlText 带有标签的富文本字符串
     */
    private static String getNewContent(String htmlText) {
        // Jsoup.parse wraps a fragment in html, head and body elements, so the result is a whole
        // document: for example, '<img src="a.png">' comes back inside a body element as '<img
        // src="a.png" width="100%" height="auto">'.
        Document doc = Jsoup.parse(htmlText);
        for (Element element : doc.select("img")) {
            if (element.attr("src") != null) {
                int length = element.attr("src").length();
                // Images whose src is empty or absent keep their original size attributes.
                if (length > 0) {
                    element.attr("width", "100%").attr("height", "auto");
                }
            }
        }
        return doc.toString();
    }
}
