/*
 * Clickable text span for agreement titles. Clicking the one title it recognizes opens that
 * title's page in the app's WebView, and the same title is drawn in a fixed dark color without
 * underline. Any other linkText gets no styling from this span, and clicking it only records the
 * click.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 类/类接口（如继承要注释实现类）：文字点击事件<br/>
 */
public class MyClickableSpan extends ClickableSpan {
    private Context context;
    private String linkText;//需要点击的文字
    public MyClickableSpan(Context context, String linkText){
        this.context = context;
        this.linkText = linkText;
    }

    /**
     * Assumes the span sits in a TextView; a transparent highlight color hides the press
     * highlight.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View widget) {
        ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        //跳转到WebView展现的协议页面
        if ("《征信及信息披露授权书》".equals(linkText)) {
            WebViewRouter.startWebViewActivity(context, WankaWxUrls.zxxxPageUrl);
        }
        // Tracking runs on every click, whether or not the title matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        //TextPain 继承与Paint,所以有Paint所以set功能
        if ("《征信及信息披露授权书》".equals(linkText)) {
            ds.setColor(Color.parseColor("#151515"));//设置文字颜色
            ds.setUnderlineText(false);//去掉下划线
        }
    }
}
