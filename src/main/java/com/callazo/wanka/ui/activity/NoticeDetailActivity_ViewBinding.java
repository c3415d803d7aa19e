/*
 * Binds the notice-detail activity's title and time text views, the WebView that shows the message
 * body, and the surrounding layout, as fields only with no listeners. Each lookup is required and
 * typed. The mTvMesContent field receives a WebView, so the layout element for that id must be
 * one. unbind nulls the four fields once and throws if repeated.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    target.mTvMesTitle = Utils.findRequiredViewAsType(source, R.id.tv_mes_title, "field 'mTvMesTitle'", TextView.class);
    target.mTvMesTime = Utils.findRequiredViewAsType(source, R.id.tv_mes_time, "field 'mTvMesTime'", TextView.class);
    target.mTvMesContent = Utils.findRequiredViewAsType(source, R.id.tv_mes_content, "field 'mTvMesContent'", WebView.class);
    target.mLlNoticeMessageDetail = Utils.findRequiredViewAsType(source, R.id.ll_notice_message_detail, "field 'mLlNoticeMessageDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvMesTitle = null;
    target.mTvMesTime = null;
    target.mTvMesContent = null;
    target.mLlNoticeMessageDetail = null;
  }
}
