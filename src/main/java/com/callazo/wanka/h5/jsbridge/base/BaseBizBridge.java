/*
 * Base for bridges that bind a WebView's JavaScript calls to native code. The constructor stores
 * the host context and the WebView, then has the subclass register its handlers in initBridgeFun.
 * The getters let handlers reach the host screen and return null when the context is some other
 * type.
 */
package com.callazo.wanka.h5.jsbridge.base;

import android.content.Context;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.WebViewActivity;
import com.callazo.wanka.ui.fragment.CommWebFragment;

/**
 *
 * <h1>当前类的功能:H5与原生的接口交互抽象类</h1>
*/

public abstract   class  BaseBizBridge extends BaseBridge {

    public Context mContext;


    public BaseBizBridge(Context context, BridgeWebView webView)
    {
        this.mContext = context;
        // Also set on BaseBridge, whose handlers check it to echo requests to a WebViewActivity
        // host.
        this.baseBridgeContext = context;
        this.mWebView = webView;

        // Must run last because registration uses mWebView; it is called from this constructor, so
        // a subclass's own field initializers have not run yet when it executes.
        initBridgeFun();
    }





    public MainActivity getMainActivity()
    {
        if (mContext != null && mContext instanceof MainActivity)
        {
            return (MainActivity)mContext;
        }
        return null;
    }

    public WebViewActivity getWebViewActivity()
    {
        if (mContext != null && mContext instanceof WebViewActivity)
        {
            return (WebViewActivity) mContext;
        }
        return null;
    }

    public CommWebFragment getWebViewFragment()
    {
        if (getWebViewActivity() != null)
        {
            return getWebViewActivity().getWebFragment();
        }
        return null;
    }


    // ===============================各自业务实现=========================================//


    /**
     * 要处理的业务实现接口请在此注册
     */
    public   abstract void initBridgeFun();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
