/*
 * Gives typed access to the layout_fishcard layout, whose ConstraintLayout root holds a withdraw
 * button, an icon and two text views. Inflating hands the new root to bind. bind fills the fields
 * from id lookups and throws NullPointerException naming the first id not found, so a returned
 * binding never has a null field.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.font.DinProMediumTextView;

public final class LayoutFishcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFishWithdraw;

  /**
   * Refers to the same object as rootView. bind assigns it from the root cast, not from a lookup,
   * so no id check can fail for it.
   */
  @NonNull
  public final ConstraintLayout clFishRoot;

  @NonNull
  public final ImageView ivFishIcon;

  @NonNull
  public final DinProMediumTextView tvFishQuotaAmt;

  @NonNull
  public final TextView tvFishTitle;

  private LayoutFishcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFishWithdraw, @NonNull ConstraintLayout clFishRoot,
      @NonNull ImageView ivFishIcon, @NonNull DinProMediumTextView tvFishQuotaAmt,
      @NonNull TextView tvFishTitle) {
    this.rootView = rootView;
    this.btnFishWithdraw = btnFishWithdraw;
    this.clFishRoot = clFishRoot;
    this.ivFishIcon = ivFishIcon;
    this.tvFishQuotaAmt = tvFishQuotaAmt;
    this.tvFishTitle = tvFishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFishcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFishcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, which bind needs, and not the
    // parent. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_fishcard, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFishcardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is button, icon, quota amount, title. With the button present and the icon
    // missing, id is R.id.iv_fish_icon when the block exits.
    missingId: {
      id = R.id.btn_fish_withdraw;
      Button btnFishWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnFishWithdraw == null) {
        break missingId;
      }

      // Placed between lookups, but it only casts the root. A root that is not a ConstraintLayout
      // throws ClassCastException here, after btn_fish_withdraw has already been checked.
      ConstraintLayout clFishRoot = (ConstraintLayout) rootView;

      id = R.id.iv_fish_icon;
      ImageView ivFishIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFishIcon == null) {
        break missingId;
      }

      id = R.id.tv_fish_quota_amt;
      DinProMediumTextView tvFishQuotaAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvFishQuotaAmt == null) {
        break missingId;
      }

      id = R.id.tv_fish_title;
      TextView tvFishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFishTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The first two constructor arguments are the
      // same view.
      return new LayoutFishcardBinding((ConstraintLayout) rootView, btnFishWithdraw, clFishRoot,
          ivFishIcon, tvFishQuotaAmt, tvFishTitle);
    }
    // Converts the failed id to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
