/*
 * Binds the fragment_mine_complete_info layout, whose root must be a ConstraintLayout, to a holder
 * with one field per required view. bind looks up each child by ID and fails at the first one that
 * is missing. It also serves as the nested binding that the fragment_mine binding builds for its
 * included block.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class FragmentMineCompleteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompleteInfo;

  @NonNull
  public final ImageView ivCompleteInfoArrow;

  /**
   * Not a child view: it is the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayoutCompleteInfo;

  @NonNull
  public final TextView tvGoComplete;

  private FragmentMineCompleteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCompleteInfo, @NonNull ImageView ivCompleteInfoArrow,
      @NonNull ConstraintLayout rootLayoutCompleteInfo, @NonNull TextView tvGoComplete) {
    this.rootView = rootView;
    this.ivCompleteInfo = ivCompleteInfo;
    this.ivCompleteInfoArrow = ivCompleteInfoArrow;
    this.rootLayoutCompleteInfo = rootLayoutCompleteInfo;
    this.tvGoComplete = tvGoComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides how the root's layout attributes are resolved; attachment happens
    // below, so the parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCompleteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_complete_info;
      ImageView ivCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteInfo == null) {
        break missingId;
      }

      id = R.id.iv_complete_info_arrow;
      ImageView ivCompleteInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteInfoArrow == null) {
        break missingId;
      }

      // Taken by casting the root, because the child lookup never matches the root itself; any
      // root type other than ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout rootLayoutCompleteInfo = (ConstraintLayout) rootView;

      id = R.id.tv_go_complete;
      TextView tvGoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvGoComplete == null) {
        break missingId;
      }

      return new FragmentMineCompleteInfoBinding((ConstraintLayout) rootView, ivCompleteInfo,
          ivCompleteInfoArrow, rootLayoutCompleteInfo, tvGoComplete);
    }
    // If tv_go_complete is the only missing view, both earlier checks pass and id ends up naming
    // tv_go_complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
