/*
 * Gives typed access to the first_head layout, a RelativeLayout with eight required children. bind
 * checks them in a fixed order. The banner, indicator, image and squared layout are kept as found.
 * Four included sub-layouts are located as plain views and wrapped by their own binding classes'
 * bind, so the result nests those holders. The first absent id stops the walk and is reported by
 * name, and inflate funnels into bind, so both entry points share this check.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.SquaredLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class FirstHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holder for the included borrowing_tips sub-layout rather than a view; the views inside it are
   * reached through its own fields.
   */
  @NonNull
  public final ItemHomeBorrowingTipsBinding borrowingTips;

  @NonNull
  public final Banner cardBanner;

  @NonNull
  public final FacecardLayoutBinding faceCardV2;

  @NonNull
  public final LayoutFishcardBinding fishCardLayout;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final HomeNoticeLayoutBinding noticeLayout;

  @NonNull
  public final SquaredLayout squaredLayout;

  private FirstHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemHomeBorrowingTipsBinding borrowingTips, @NonNull Banner cardBanner,
      @NonNull FacecardLayoutBinding faceCardV2, @NonNull LayoutFishcardBinding fishCardLayout,
      @NonNull CircleIndicator indicator, @NonNull ImageView ivTopBg,
      @NonNull HomeNoticeLayoutBinding noticeLayout, @NonNull SquaredLayout squaredLayout) {
    this.rootView = rootView;
    this.borrowingTips = borrowingTips;
    this.cardBanner = cardBanner;
    this.faceCardV2 = faceCardV2;
    this.fishCardLayout = fishCardLayout;
    this.indicator = indicator;
    this.ivTopBg = ivTopBg;
    this.noticeLayout = noticeLayout;
    this.squaredLayout = squaredLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; it is added to only when attachToParent is
    // true, and then it must be non-null.
    View root = inflater.inflate(R.layout.first_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.borrowing_tips;
      // Included layouts are fetched as a plain View because only their nested binding needs the
      // concrete type.
      View borrowingTips = ViewBindings.findChildViewById(rootView, id);
      if (borrowingTips == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later ids here are checked, so anything it throws
      // comes ahead of any missing-view error for those ids.
      ItemHomeBorrowingTipsBinding binding_borrowingTips = ItemHomeBorrowingTipsBinding.bind(borrowingTips);

      // Order matters for reporting: if both cardBanner and indicator were absent, the walk stops
      // at cardBanner and the message names only that id.
      id = R.id.cardBanner;
      Banner cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.face_card_v2;
      View faceCardV2 = ViewBindings.findChildViewById(rootView, id);
      if (faceCardV2 == null) {
        break missingId;
      }
      FacecardLayoutBinding binding_faceCardV2 = FacecardLayoutBinding.bind(faceCardV2);

      id = R.id.fish_card_layout;
      View fishCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (fishCardLayout == null) {
        break missingId;
      }
      LayoutFishcardBinding binding_fishCardLayout = LayoutFishcardBinding.bind(fishCardLayout);

      id = R.id.indicator;
      // A view under this id that is not a CircleIndicator causes a ClassCastException here, not a
      // missing-view error.
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      View noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }
      HomeNoticeLayoutBinding binding_noticeLayout = HomeNoticeLayoutBinding.bind(noticeLayout);

      id = R.id.squaredLayout;
      SquaredLayout squaredLayout = ViewBindings.findChildViewById(rootView, id);
      if (squaredLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; the four nested holders are
      // passed in place of their raw views.
      return new FirstHeadBinding((RelativeLayout) rootView, binding_borrowingTips, cardBanner,
          binding_faceCardV2, binding_fishCardLayout, indicator, ivTopBg, binding_noticeLayout,
          squaredLayout);
    }
    // Only one id is ever reported, since each break leaves the block at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
