/*
 * Binds the layout_byj_card layout, whose root is a ConstraintLayout with thirteen required child
 * views. Both inflate overloads create the tree and pass its root to bind. bind resolves each
 * child by id in a fixed order, casts the root for rootView and clByjCardRoot, and builds the
 * immutable binding. If a child is absent, it throws a NullPointerException naming the first
 * missing id. tvQuotaAmt has the project's DinProMediumTextView type, so a view of another class
 * under that id fails with a ClassCastException instead.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.font.DinProMediumTextView;

public final class LayoutByjCardBinding implements ViewBinding {
  /**
   * The top ConstraintLayout; clByjCardRoot refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final Button btnSmall;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Not found by id: bind casts the root to fill it, since ViewBindings.findChildViewById searches
   * only the root's children and never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout clByjCardRoot;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final ImageView ivImprestTag;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvMarketLeft;

  @NonNull
  public final TextView tvMarketRight;

  /**
   * Declared as DinProMediumTextView rather than TextView, so the view under tv_quota_amt must be
   * of that class.
   */
  @NonNull
  public final DinProMediumTextView tvQuotaAmt;

  @NonNull
  public final TextView tvUpperText;

  private LayoutByjCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMain,
      @NonNull Button btnSmall, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clByjCardRoot, @NonNull ImageView ivBottomIcon,
      @NonNull ImageView ivImprestTag, @NonNull LinearLayout llBubble,
      @NonNull LinearLayout llMarket, @NonNull TextView tvBottomText, @NonNull TextView tvBubble,
      @NonNull TextView tvMarketLeft, @NonNull TextView tvMarketRight,
      @NonNull DinProMediumTextView tvQuotaAmt, @NonNull TextView tvUpperText) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnSmall = btnSmall;
    this.clBottom = clBottom;
    this.clByjCardRoot = clByjCardRoot;
    this.ivBottomIcon = ivBottomIcon;
    this.ivImprestTag = ivImprestTag;
    this.llBubble = llBubble;
    this.llMarket = llMarket;
    this.tvBottomText = tvBottomText;
    this.tvBubble = tvBubble;
    this.tvMarketLeft = tvMarketLeft;
    this.tvMarketRight = tvMarketRight;
    this.tvQuotaAmt = tvQuotaAmt;
    this.tvUpperText = tvUpperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutByjCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutByjCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root that bind casts; the
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_byj_card, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutByjCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; here
      // btn_main is checked first.
      id = R.id.btn_main;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_small;
      Button btnSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnSmall == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // Placed between lookups but never breaks out of the block; a root that is not a
      // ConstraintLayout throws ClassCastException here, before iv_bottom_icon and the later ids
      // are checked.
      ConstraintLayout clByjCardRoot = (ConstraintLayout) rootView;

      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_imprest_tag;
      ImageView ivImprestTag = ViewBindings.findChildViewById(rootView, id);
      if (ivImprestTag == null) {
        break missingId;
      }

      id = R.id.ll_bubble;
      LinearLayout llBubble = ViewBindings.findChildViewById(rootView, id);
      if (llBubble == null) {
        break missingId;
      }

      id = R.id.ll_market;
      LinearLayout llMarket = ViewBindings.findChildViewById(rootView, id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_market_left;
      TextView tvMarketLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketLeft == null) {
        break missingId;
      }

      id = R.id.tv_market_right;
      TextView tvMarketRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketRight == null) {
        break missingId;
      }

      id = R.id.tv_quota_amt;
      // The generic lookup casts its result to DinProMediumTextView on assignment, so a plain
      // TextView with this id throws ClassCastException rather than taking the missing-view path.
      DinProMediumTextView tvQuotaAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaAmt == null) {
        break missingId;
      }

      id = R.id.tv_upper_text;
      TextView tvUpperText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperText == null) {
        break missingId;
      }

      // Every lookup returned non-null; rootView and clByjCardRoot receive the same root object.
      return new LayoutByjCardBinding((ConstraintLayout) rootView, btnMain, btnSmall, clBottom,
          clByjCardRoot, ivBottomIcon, ivImprestTag, llBubble, llMarket, tvBottomText, tvBubble,
          tvMarketLeft, tvMarketRight, tvQuotaAmt, tvUpperText);
    }
    // For example, if tv_bubble and tv_upper_text are both absent, the loop stops at tv_bubble and
    // the message ends in :id/tv_bubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
