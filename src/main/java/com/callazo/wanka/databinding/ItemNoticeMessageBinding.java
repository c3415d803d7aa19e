/*
 * Wraps the item_notice_message layout and exposes its views as final, non-null fields. inflate
 * creates the tree from the layout resource and passes its root to bind, which resolves each child
 * id in a fixed order. bind builds the binding only when every id is found; otherwise it throws
 * and names the first absent id. The root LinearLayout is both rootView and noticeDetail.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ItemNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsgUnreadStatus;

  @NonNull
  public final RelativeLayout llNoticeDetail;

  @NonNull
  public final LinearLayout llNoticeMessageDetail;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns, not to a child.
   */
  @NonNull
  public final LinearLayout noticeDetail;

  @NonNull
  public final TextView tvMesContent;

  @NonNull
  public final TextView tvMesTime;

  @NonNull
  public final TextView tvMesTitle;

  @NonNull
  public final View viewLine;

  private ItemNoticeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMsgUnreadStatus, @NonNull RelativeLayout llNoticeDetail,
      @NonNull LinearLayout llNoticeMessageDetail, @NonNull LinearLayout noticeDetail,
      @NonNull TextView tvMesContent, @NonNull TextView tvMesTime, @NonNull TextView tvMesTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivMsgUnreadStatus = ivMsgUnreadStatus;
    this.llNoticeDetail = llNoticeDetail;
    this.llNoticeMessageDetail = llNoticeMessageDetail;
    this.noticeDetail = noticeDetail;
    this.tvMesContent = tvMesContent;
    this.tvMesTime = tvMesTime;
    this.tvMesTitle = tvMesTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root, which bind expects;
    // the parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_notice_message, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails on this call with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if both this view and tv_mes_time are absent, only
      // iv_msg_unread_status is reported.
      id = R.id.iv_msg_unread_status;
      ImageView ivMsgUnreadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgUnreadStatus == null) {
        break missingId;
      }

      id = R.id.ll_notice_detail;
      RelativeLayout llNoticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeDetail == null) {
        break missingId;
      }

      id = R.id.ll_notice_message_detail;
      LinearLayout llNoticeMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeMessageDetail == null) {
        break missingId;
      }

      // Cast directly from the root rather than searched for; a root of another class throws
      // ClassCastException before any later lookup runs.
      LinearLayout noticeDetail = (LinearLayout) rootView;

      id = R.id.tv_mes_content;
      TextView tvMesContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemNoticeMessageBinding((LinearLayout) rootView, ivMsgUnreadStatus, llNoticeDetail,
          llNoticeMessageDetail, noticeDetail, tvMesContent, tvMesTime, tvMesTitle, viewLine);
    }
    // id still holds the value from the failed step; for example, a missing view_line yields a
    // message ending in :id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
