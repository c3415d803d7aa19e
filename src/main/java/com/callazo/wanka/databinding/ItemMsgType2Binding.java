/*
 * Gives typed access to the views of the item_msg_type2 layout, so callers need no findViewById
 * calls of their own. Both inflate overloads build the view tree and end in bind. bind looks up
 * each required child by id and hands every view to the private constructor. If a view is not
 * found, it throws a NullPointerException naming the first missing id. The root LinearLayout is
 * held twice, as rootView and as noticeDetail, because bind takes the second from the root itself
 * rather than by lookup.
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

public final class ItemMsgType2Binding implements ViewBinding {
  /**
   * The top LinearLayout of the layout; getRoot returns it, and noticeDetail refers to this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgType2;

  @NonNull
  public final ImageView ivMsgUnreadStatus;

  @NonNull
  public final RelativeLayout llDetailType2;

  @NonNull
  public final LinearLayout llNoticeMessageDetail;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, because
   * ViewBindings.findChildViewById scans only the children of the view it is given.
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

  private ItemMsgType2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImgType2,
      @NonNull ImageView ivMsgUnreadStatus, @NonNull RelativeLayout llDetailType2,
      @NonNull LinearLayout llNoticeMessageDetail, @NonNull LinearLayout noticeDetail,
      @NonNull TextView tvMesContent, @NonNull TextView tvMesTime, @NonNull TextView tvMesTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImgType2 = ivImgType2;
    this.ivMsgUnreadStatus = ivMsgUnreadStatus;
    this.llDetailType2 = llDetailType2;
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
  public static ItemMsgType2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's XML layout_ attributes into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams for that container. Attaching is done
    // separately so that bind always receives the layout's own root; with attachToRoot true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_msg_type2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgType2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_img_type2;
      ImageView ivImgType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImgType2 == null) {
        break missingId;
      }

      id = R.id.iv_msg_unread_status;
      ImageView ivMsgUnreadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgUnreadStatus == null) {
        break missingId;
      }

      id = R.id.ll_detail_type2;
      RelativeLayout llDetailType2 = ViewBindings.findChildViewById(rootView, id);
      if (llDetailType2 == null) {
        break missingId;
      }

      id = R.id.ll_notice_message_detail;
      LinearLayout llNoticeMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeMessageDetail == null) {
        break missingId;
      }

      // This step cannot break out of the block; a root that is not a LinearLayout throws
      // ClassCastException here instead.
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

      return new ItemMsgType2Binding((LinearLayout) rootView, ivImgType2, ivMsgUnreadStatus,
          llDetailType2, llNoticeMessageDetail, noticeDetail, tvMesContent, tvMesTime, tvMesTitle,
          viewLine);
    }
    // getResourceName returns package:type/entry, so a missing tv_mes_time produces "Missing
    // required view with ID: <package>:id/tv_mes_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
