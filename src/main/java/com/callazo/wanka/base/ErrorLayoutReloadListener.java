/*
 * Handles a tap on a web page's error layout. Without network it only shows a toast. Otherwise it
 * reloads the WebView and hides the error layout. The package-private fields must be set before a
 * tap, and fragment must be non-null because its context is used for the check and the toasts.
 */
package com.callazo.wanka.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.callazo.wanka.utils.NetUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ErrorLayoutReloadListener  implements View.OnClickListener {
    WebView webView;
    LinearLayout errorLayout;
    BaseWebFragment fragment;

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (!NetUtils.isNetworkAvailable(fragment.context)) {
            Toast.makeText(fragment.context, "请先开启网络，再重新加载", Toast.LENGTH_SHORT).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // The early return keeps the error layout on screen until a reload is possible; the
            // tap is tracked before leaving.
            return;
        }

        if (webView != null) {
            webView.reload();
            errorLayout.setVisibility(View.GONE);
        } else {
            Toast.makeText(fragment.context, "页面出错，请重试", Toast.LENGTH_SHORT).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
