/*
 * Binds the layout R.layout.activity_notice_detail to a LinearLayout root holding a child
 * LinearLayout, a WebView and two text views. inflate creates the tree and passes the root to
 * bind, which looks up the four ids in field order. The binding is built only when all four are
 * present; otherwise the first missing id is named in a NullPointerException. The fields are final
 * and public, so callers read the views straight from the binding.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoticeMessageDetail;

  /**
   * Despite the tv prefix this field is typed WebView, so content goes into it through WebView
   * methods, not TextView.setText.
   */
  @NonNull
  public final WebView tvMesContent;

  @NonNull
  public final TextView tvMesTime;

  @NonNull
  public final TextView tvMesTitle;

  /**
   * The constructor is private; only bind creates instances, and only after every view lookup has
   * returned non-null.
   */
  private ActivityNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoticeMessageDetail, @NonNull WebView tvMesContent,
      @NonNull TextView tvMesTime, @NonNull TextView tvMesTitle) {
    this.rootView = rootView;
    this.llNoticeMessageDetail = llNoticeMessageDetail;
    this.tvMesContent = tvMesContent;
    this.tvMesTime = tvMesTime;
    this.tvMesTitle = tvMesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the XML root's layout_* attributes are not turned into layout
    // parameters during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_notice_message_detail;
      LinearLayout llNoticeMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeMessageDetail == null) {
        break missingId;
      }

      id = R.id.tv_mes_content;
      WebView tvMesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMesContent == null) {
        break missingId;
      }

      id = R.id.tv_mes_time;
      TextView tvMesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMesTime == null) {
        break missingId;
      }

      id = R.id.tv_mes_title;
      TextView tvMesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMesTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new ActivityNoticeDetailBinding((LinearLayout) rootView, llNoticeMessageDetail,
          tvMesContent, tvMesTime, tvMesTitle);
    }
    // id holds the id that failed, since each step assigns it before its lookup. If tv_mes_time is
    // missing, its name is reported and tv_mes_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
