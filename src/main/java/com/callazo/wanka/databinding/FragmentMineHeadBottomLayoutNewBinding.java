/*
 * Binds the fragment_mine_head_bottom_layout_new layout, whose root must be a LinearLayout, to a
 * holder with one field per required view. bind checks each child ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The fragment_mine binding uses this
 * class for two separate included views, so each call to bind checks and wraps only the tree it is
 * given.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class FragmentMineHeadBottomLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadCkzd;

  /**
   * The root itself, from a cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMineHeadBottomLayoutNew;

  @NonNull
  public final TextView mineHeadCkzd;

  @NonNull
  public final TextView mineHeadHkjl;

  @NonNull
  public final TextView mineHeadJkjl;

  @NonNull
  public final LinearLayout mineHeadLeft;

  @NonNull
  public final LinearLayout mineHeadMiddle;

  @NonNull
  public final LinearLayout mineHeadRight;

  private FragmentMineHeadBottomLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadCkzd, @NonNull LinearLayout layoutMineHeadBottomLayoutNew,
      @NonNull TextView mineHeadCkzd, @NonNull TextView mineHeadHkjl,
      @NonNull TextView mineHeadJkjl, @NonNull LinearLayout mineHeadLeft,
      @NonNull LinearLayout mineHeadMiddle, @NonNull LinearLayout mineHeadRight) {
    this.rootView = rootView;
    this.ivHeadCkzd = ivHeadCkzd;
    this.layoutMineHeadBottomLayoutNew = layoutMineHeadBottomLayoutNew;
    this.mineHeadCkzd = mineHeadCkzd;
    this.mineHeadHkjl = mineHeadHkjl;
    this.mineHeadJkjl = mineHeadJkjl;
    this.mineHeadLeft = mineHeadLeft;
    this.mineHeadMiddle = mineHeadMiddle;
    this.mineHeadRight = mineHeadRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineHeadBottomLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineHeadBottomLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_mine_head_bottom_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any binding error surfaces after the root has already been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineHeadBottomLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head_ckzd;
      ImageView ivHeadCkzd = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCkzd == null) {
        break missingId;
      }

      // The root cannot be matched by the child lookup, so it is cast instead; this cast runs
      // after the iv_head_ckzd check, so a missing iv_head_ckzd is reported before a wrong root
      // type.
      LinearLayout layoutMineHeadBottomLayoutNew = (LinearLayout) rootView;

      id = R.id.mine_head_ckzd;
      TextView mineHeadCkzd = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadCkzd == null) {
        break missingId;
      }

      id = R.id.mine_head_hkjl;
      TextView mineHeadHkjl = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadHkjl == null) {
        break missingId;
      }

      id = R.id.mine_head_jkjl;
      TextView mineHeadJkjl = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadJkjl == null) {
        break missingId;
      }

      id = R.id.mine_head_left;
      LinearLayout mineHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadLeft == null) {
        break missingId;
      }

      id = R.id.mine_head_middle;
      LinearLayout mineHeadMiddle = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadMiddle == null) {
        break missingId;
      }

      id = R.id.mine_head_right;
      LinearLayout mineHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadRight == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same object.
      return new FragmentMineHeadBottomLayoutNewBinding((LinearLayout) rootView, ivHeadCkzd,
          layoutMineHeadBottomLayoutNew, mineHeadCkzd, mineHeadHkjl, mineHeadJkjl, mineHeadLeft,
          mineHeadMiddle, mineHeadRight);
    }
    // For example, if mine_head_middle and mine_head_right are both absent, the break happens at
    // mine_head_middle and the message names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
