/*
 * Looks up the four views of a message-detail screen by resource id in the source view, stores
 * them in the activity's fields, and sets those fields back to null on unbind. The constructor
 * needs a source view whose layout already holds these ids; a missing or wrongly typed view throws
 * at construction, before the activity is fully bound.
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

public class PumMessageDetailsActivity_ViewBinding implements Unbinder {
  private PumMessageDetailsActivity target;

  @UiThread
  public PumMessageDetailsActivity_ViewBinding(PumMessageDetailsActivity target, View source) {
    this.target = target;

    target.mTvMesTitle = Utils.findRequiredViewAsType(source, R.id.tv_mes_title, "field 'mTvMesTitle'", TextView.class);
    target.mTvMesTime = Utils.findRequiredViewAsType(source, R.id.tv_mes_time, "field 'mTvMesTime'", TextView.class);
    target.mTvMesContent = Utils.findRequiredViewAsType(source, R.id.tv_mes_content, "field 'mTvMesContent'", WebView.class);
    target.mLlNoticeMessageDetail = Utils.findRequiredViewAsType(source, R.id.ll_notice_message_detail, "field 'mLlNoticeMessageDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PumMessageDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so a caller must keep one binding and
    // release it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMesTitle = null;
    target.mTvMesTime = null;
    target.mTvMesContent = null;
    target.mLlNoticeMessageDetail = null;
  }
}
