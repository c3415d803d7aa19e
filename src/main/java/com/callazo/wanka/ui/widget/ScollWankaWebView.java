/*
 * Hosts in-app HTML pages in a WebView that configures itself in each constructor and exposes a
 * JavaScript bridge named android. After each page loads, MyWebViewClient injects and runs a
 * script that narrows oversized images, then re-measures the view. Page scripts call
 * JsToJava.H5loadAppWay with a JSON string whose type field picks an action, using the saved
 * context to start activities.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.model.Interaction;
import com.callazo.wanka.model.RefreshPage;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.ui.activity.LoginActivity;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.greenrobot.eventbus.EventBus;

public class ScollWankaWebView extends WebView {
    /**
     * Set by each constructor before initSettings; the bridge methods use it to start activities
     * and clear stored user data.
     */
    private Context context;
    public ScollWankaWebView(Context context)
    {
        super(context);
        this.context=context;
        initSettings();
    }


    private void initSettings() {
            setWebViewClient(new MyWebViewClient());
            WebSettings mWebSettings = this.getSettings();
            // Mixed-content settings exist only from API 21; ALWAYS_ALLOW lets pages loaded over
            // HTTPS also load HTTP resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setBuiltInZoomControls(false);
            mWebSettings.setSupportZoom(false);
            mWebSettings.setDisplayZoomControls(false);
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            mWebSettings.setLoadWithOverviewMode(true);
            // Serves cached resources even when expired and goes to the network only when nothing
            // is cached.
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebSettings.setDomStorageEnabled(true);
            // Keeps page text at 100% regardless of the system font-size setting.
            mWebSettings.setTextZoom(100);

            // Page scripts reach JsToJava as window.android, e.g. android.H5loadAppWay(json); only
            // its @JavascriptInterface methods are callable.
            addJavascriptInterface(new JsToJava(), "android");
    }


        private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) { // 处理webview中加载img图片宽度自适应屏幕宽度
            super.onPageFinished(view, url);
            // Defines ResizeImages in the page: any image wider than document.body.clientWidth is
            // set to that width, so a 1200-pixel image in a 360-pixel body becomes 360, and
            // narrower images are left alone. The function must be defined before the call below
            // can run it.
            view.loadUrl("javascript:function ResizeImages() {" + "var myimg,oldwidth;"
                    + "var maxwidth = document.body.clientWidth;" + // 屏幕宽度
                    "for(i=0;i <document.images.length;i++){" + "myimg = document.images[i];"
                    + "if(myimg.width > maxwidth){" + "oldwidth = myimg.width;" + "myimg.width = maxwidth;" + "}"
                    + "}" + "}");
            JSHookAop.loadUrl(view, "javascript:function ResizeImages() {" + "var myimg,oldwidth;"
                    + "var maxwidth = document.body.clientWidth;"
                    + "for(i=0;i <document.images.length;i++){" + "myimg = document.images[i];"
                    + "if(myimg.width > maxwidth){" + "oldwidth = myimg.width;" + "myimg.width = maxwidth;" + "}"
                    + "}" + "}");
            view.loadUrl("javascript:ResizeImages();");
            JSHookAop.loadUrl(view, "javascript:ResizeImages();");
            // Both specs are UNSPECIFIED with size 0, so the view is measured with no size limit
            // from its parent.
            int w = View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
        }
    }

  public ScollWankaWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context=context;
      initSettings();
    }

  public ScollWankaWebView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.context=context;
      initSettings();
    }

    public class JsToJava {

        @JavascriptInterface
        public void H5loadAppWay(String json) {
            Interaction data = Interaction.parseJson(json);
            String type = data.getType();
            LogUtil.logDebugWithTag("ScollWankaWebview","json-->"+json);

            switch (type){
                case "bannerClick":
                    // The navigation bar is hidden only when isHiddenNavigationBar is exactly "1";
                    // null, empty or any other value opens the page with it shown.
                    if(StringUtil.isNotEmpty(data.getIsHiddenNavigationBar()) && data.getIsHiddenNavigationBar().equals("1")){
                        WebViewRouter.startWebViewActivity(context, data.getThirdUrl(),true);
                    }else{
                        WebViewRouter.startWebViewActivity(context, data.getThirdUrl(),false);
                    }

                    break;
                case "login":
                    // Stored user info is cleared first; when isTokenEffect is "1" a RefreshPage
                    // event is posted on the default EventBus, and LoginActivity is started in
                    // both cases.
                    UserInfo.clear(context);
                    String isTokenEffect = data.getIsTokenEffect();
                    if (isTokenEffect != null && "1".equals(isTokenEffect)){
                        EventBus.getDefault().post(new RefreshPage());
                    }
                    Intent intent=new Intent(context,LoginActivity.class);
                    context.startActivity(intent);
                    break;

            }

        }
    }
}
