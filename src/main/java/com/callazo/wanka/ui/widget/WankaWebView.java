package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * The app's H5 container view: a BridgeWebView, so JsBridgePlugin can register the bridges on it.
 * Settings, clients and the "android" JS interface are applied by BaseWebFragment / WebUtils.
 */
public class WankaWebView extends BridgeWebView {

    public WankaWebView(Context context) {
        super(context);
    }

    public WankaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WankaWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
