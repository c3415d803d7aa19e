/*
 * Binds the item_msg_type1 layout, exposing two images, two containers, three TextViews and a
 * divider as final fields. bind looks up eight children by ID in order and reuses the LinearLayout
 * root itself as noticeDetail, so that field and getRoot return the same view. inflate creates the
 * view and passes it to bind. Any absent child stops binding with an exception that names it.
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

public final class ItemMsgType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgType1;

  @NonNull
  public final ImageView ivMsgUnreadStatus;

  @NonNull
  public final RelativeLayout llDetailType1;

  @NonNull
  public final LinearLayout llNoticeMessageDetail;

  /**
   * Not a separate child: bind assigns the root LinearLayout here, so anything done through
   * noticeDetail acts on the whole item.
   */
  @NonNull
  public final LinearLayout noticeDetail;

  @NonNull
  public final TextView tvMesContent;

  @NonNull
  public final TextView tvMesTime;

  @NonNull
  public final TextView tvMesTitle;

  /**
   * Held as a plain View, so any view type with the view_line ID is accepted, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View viewLine;

  private ItemMsgType1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImgType1,
      @NonNull ImageView ivMsgUnreadStatus, @NonNull RelativeLayout llDetailType1,
      @NonNull LinearLayout llNoticeMessageDetail, @NonNull LinearLayout noticeDetail,
      @NonNull TextView tvMesContent, @NonNull TextView tvMesTime, @NonNull TextView tvMesTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImgType1 = ivImgType1;
    this.ivMsgUnreadStatus = ivMsgUnreadStatus;
    this.llDetailType1 = llDetailType1;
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
  public static ItemMsgType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root rather than parent, which
    // bind needs for both its lookups and the noticeDetail assignment.
    View root = inflater.inflate(R.layout.item_msg_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgType1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img_type1;
      ImageView ivImgType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImgType1 == null) {
        break missingId;
      }

      id = R.id.iv_msg_unread_status;
      ImageView ivMsgUnreadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgUnreadStatus == null) {
        break missingId;
      }

      id = R.id.ll_detail_type1;
      RelativeLayout llDetailType1 = ViewBindings.findChildViewById(rootView, id);
      if (llDetailType1 == null) {
        break missingId;
      }

      id = R.id.ll_notice_message_detail;
      LinearLayout llNoticeMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeMessageDetail == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this role, so id is not updated. A root that
      // is not a LinearLayout throws a ClassCastException at this point, before tv_mes_content is
      // searched.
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
      // Because the target type is View, only a missing ID stops binding at this step; the view's
      // type is never a problem here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMsgType1Binding((LinearLayout) rootView, ivImgType1, ivMsgUnreadStatus,
          llDetailType1, llNoticeMessageDetail, noticeDetail, tvMesContent, tvMesTime, tvMesTitle,
          viewLine);
    }
    // Example: if tv_mes_time is missing, id is R.id.tv_mes_time when control leaves the block,
    // since the noticeDetail step before it never changed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
