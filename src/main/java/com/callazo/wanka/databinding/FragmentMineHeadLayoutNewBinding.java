/*
 * Binds the fragment_mine_head_layout_new layout, whose root must be a LinearLayout, to a holder
 * with one field per required child. bind checks each ID in a fixed order, throws a
 * NullPointerException naming the first one missing, and casts the root only after every check has
 * passed. Unlike the other bindings here, it has no public field for the root, so the root is
 * reachable only through getRoot. The fragment_mine binding builds one of these from its included
 * header block.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.font.DinProMediumTextView;

public final class FragmentMineHeadLayoutNewBinding implements ViewBinding {
  /**
   * The only reference to the root; no public field mirrors it, unlike the other bindings in this
   * package.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icRedRdc;

  @NonNull
  public final ImageView icRedpackageState;

  @NonNull
  public final LinearLayout llMinePoint;

  @NonNull
  public final LinearLayout llMineRedpackage;

  @NonNull
  public final LinearLayout mineCrashLl;

  /**
   * The three number fields share the custom text view type, so the cast inside the lookup expects
   * that type at each of these IDs.
   */
  @NonNull
  public final DinProMediumTextView mineHeaderNewCash;

  @NonNull
  public final DinProMediumTextView minePoint;

  @NonNull
  public final DinProMediumTextView mineRedpackage;

  private FragmentMineHeadLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icRedRdc, @NonNull ImageView icRedpackageState,
      @NonNull LinearLayout llMinePoint, @NonNull LinearLayout llMineRedpackage,
      @NonNull LinearLayout mineCrashLl, @NonNull DinProMediumTextView mineHeaderNewCash,
      @NonNull DinProMediumTextView minePoint, @NonNull DinProMediumTextView mineRedpackage) {
    this.rootView = rootView;
    this.icRedRdc = icRedRdc;
    this.icRedpackageState = icRedpackageState;
    this.llMinePoint = llMinePoint;
    this.llMineRedpackage = llMineRedpackage;
    this.mineCrashLl = mineCrashLl;
    this.mineHeaderNewCash = mineHeaderNewCash;
    this.minePoint = minePoint;
    this.mineRedpackage = mineRedpackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineHeadLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineHeadLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; a true attachToParent with a
    // null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.fragment_mine_head_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineHeadLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order sets which ID is reported: if ic_red_rdc is present but ic_redpackage_state is not,
      // id holds ic_redpackage_state when the block is left.
      id = R.id.ic_red_rdc;
      ImageView icRedRdc = ViewBindings.findChildViewById(rootView, id);
      if (icRedRdc == null) {
        break missingId;
      }

      id = R.id.ic_redpackage_state;
      ImageView icRedpackageState = ViewBindings.findChildViewById(rootView, id);
      if (icRedpackageState == null) {
        break missingId;
      }

      id = R.id.ll_mine_point;
      LinearLayout llMinePoint = ViewBindings.findChildViewById(rootView, id);
      if (llMinePoint == null) {
        break missingId;
      }

      id = R.id.ll_mine_redpackage;
      LinearLayout llMineRedpackage = ViewBindings.findChildViewById(rootView, id);
      if (llMineRedpackage == null) {
        break missingId;
      }

      id = R.id.mine_crash_ll;
      LinearLayout mineCrashLl = ViewBindings.findChildViewById(rootView, id);
      if (mineCrashLl == null) {
        break missingId;
      }

      id = R.id.mine_header_new_cash;
      DinProMediumTextView mineHeaderNewCash = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderNewCash == null) {
        break missingId;
      }

      id = R.id.mine_point;
      DinProMediumTextView minePoint = ViewBindings.findChildViewById(rootView, id);
      if (minePoint == null) {
        break missingId;
      }

      id = R.id.mine_redpackage;
      DinProMediumTextView mineRedpackage = ViewBindings.findChildViewById(rootView, id);
      if (mineRedpackage == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups, so a root of the wrong type
      // throws ClassCastException only when every child was found.
      return new FragmentMineHeadLayoutNewBinding((LinearLayout) rootView, icRedRdc,
          icRedpackageState, llMinePoint, llMineRedpackage, mineCrashLl, mineHeaderNewCash,
          minePoint, mineRedpackage);
    }
    // getResourceName turns the numeric ID left by the failing check into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
