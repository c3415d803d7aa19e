/*
 * Minimal chrome for WebViews shown in dialogs: it supplies a local video poster and copies each
 * page title into an optional TextView.
 */
package com.callazo.wanka.base.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.callazo.wanka.R;

/**
 * 弹窗的WebChromeClient基础类
 */

public class WebViewDialogChromeClient extends WebChromeClient {

    private Context context;
    private TextView titleView;

    /**
     * Without a title view, received titles are ignored.
     */
    public WebViewDialogChromeClient(Context context) {
        this.context = context;
    }

    public WebViewDialogChromeClient(Context context, TextView titleView) {
        this.context = context;
        this.titleView = titleView;
    }

    /***
     * video加载时播放的默认图
     *
     * @return Bitmap
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_video_default);
        } catch (Throwable thr) {
        }
        // A failed or null decode falls back to the default poster.
        if (bitmap == null) {
            return super.getDefaultVideoPoster();
        }
        return bitmap;
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleView != null) {
            // The title is set exactly as received, with none of the filtering the main client
            // does.
            titleView.setText(title);
        }
    }
}
