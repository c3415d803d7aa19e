/*
 * Builds and checks a typed holder for the views of the fragment_mine layout, whose root must be a
 * NestedScrollView. Either inflate overload creates the view tree, then hands it to bind. bind
 * looks up each required view by ID in a fixed order and stops at the first one it cannot find,
 * reporting it by resource name in a NullPointerException. Four of the lookups find the roots of
 * included layouts and wrap each in its own binding class, whose bind checks that layout's
 * children in turn. Instances exist only after every lookup has succeeded, so callers can use any
 * field without a null check.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.RatioImageView;
import com.youth.banner.Banner;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top of the view tree returned by getRoot; bind fills it from the same cast as mineNesScroll,
   * so the two always refer to one object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flGuidanceArea;

  /**
   * Wraps an included layout; its own bind has already found every child it needs, so its fields
   * are ready as soon as this object exists.
   */
  @NonNull
  public final FragmentMineCompleteInfoBinding fragmentMineCompleteInfo;

  /**
   * Built from the view with ID fragment_mine_head_bottom_layout_new, while
   * mineHeadBottomLayoutNew is built from mine_head_bottom_layout_new; they are two separate
   * bindings of the same class, so changing views through one leaves the other untouched.
   */
  @NonNull
  public final FragmentMineHeadBottomLayoutNewBinding fragmentMineHeadBottomLayoutNew;

  @NonNull
  public final FragmentMineHeadLayoutNewBinding fragmentMineHeadLayoutNew;

  @NonNull
  public final FragmentMinePendingBillsBinding fragmentMinePendingBills;

  @NonNull
  public final Banner mineBanner;

  @NonNull
  public final TextView mineDes;

  @NonNull
  public final RatioImageView mineHeadBackground;

  @NonNull
  public final FragmentMineHeadBottomLayoutNewBinding mineHeadBottomLayoutNew;

  @NonNull
  public final ImageView mineHeader;

  @NonNull
  public final LinearLayout mineListGywm;

  @NonNull
  public final LinearLayout mineListScxfpz;

  @NonNull
  public final LinearLayout mineListWdkf;

  @NonNull
  public final LinearLayout mineListYhkgl;

  @NonNull
  public final LinearLayout mineListYjfk;

  @NonNull
  public final LinearLayout mineListYxqy;

  @NonNull
  public final LinearLayout mineListZhsz;

  @NonNull
  public final ImageView mineLxkf;

  @NonNull
  public final TextView mineName;

  /**
   * Not found by ID: it is the root passed to bind, cast to NestedScrollView.
   */
  @NonNull
  public final NestedScrollView mineNesScroll;

  @NonNull
  public final RelativeLayout mineRlLoginShow;

  @NonNull
  public final RelativeLayout rlHeadBg;

  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flGuidanceArea, @NonNull FragmentMineCompleteInfoBinding fragmentMineCompleteInfo,
      @NonNull FragmentMineHeadBottomLayoutNewBinding fragmentMineHeadBottomLayoutNew,
      @NonNull FragmentMineHeadLayoutNewBinding fragmentMineHeadLayoutNew,
      @NonNull FragmentMinePendingBillsBinding fragmentMinePendingBills, @NonNull Banner mineBanner,
      @NonNull TextView mineDes, @NonNull RatioImageView mineHeadBackground,
      @NonNull FragmentMineHeadBottomLayoutNewBinding mineHeadBottomLayoutNew,
      @NonNull ImageView mineHeader, @NonNull LinearLayout mineListGywm,
      @NonNull LinearLayout mineListScxfpz, @NonNull LinearLayout mineListWdkf,
      @NonNull LinearLayout mineListYhkgl, @NonNull LinearLayout mineListYjfk,
      @NonNull LinearLayout mineListYxqy, @NonNull LinearLayout mineListZhsz,
      @NonNull ImageView mineLxkf, @NonNull TextView mineName,
      @NonNull NestedScrollView mineNesScroll, @NonNull RelativeLayout mineRlLoginShow,
      @NonNull RelativeLayout rlHeadBg) {
    // The constructor is private, so bind is the only path to an instance and every argument has
    // already passed its null check.
    this.rootView = rootView;
    this.flGuidanceArea = flGuidanceArea;
    this.fragmentMineCompleteInfo = fragmentMineCompleteInfo;
    this.fragmentMineHeadBottomLayoutNew = fragmentMineHeadBottomLayoutNew;
    this.fragmentMineHeadLayoutNew = fragmentMineHeadLayoutNew;
    this.fragmentMinePendingBills = fragmentMinePendingBills;
    this.mineBanner = mineBanner;
    this.mineDes = mineDes;
    this.mineHeadBackground = mineHeadBackground;
    this.mineHeadBottomLayoutNew = mineHeadBottomLayoutNew;
    this.mineHeader = mineHeader;
    this.mineListGywm = mineListGywm;
    this.mineListScxfpz = mineListScxfpz;
    this.mineListWdkf = mineListWdkf;
    this.mineListYhkgl = mineListYhkgl;
    this.mineListYjfk = mineListYjfk;
    this.mineListYxqy = mineListYxqy;
    this.mineListZhsz = mineListZhsz;
    this.mineLxkf = mineLxkf;
    this.mineName = mineName;
    this.mineNesScroll = mineNesScroll;
    this.mineRlLoginShow = mineRlLoginShow;
    this.rlHeadBg = rlHeadBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // whoever adds getRoot() to a container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attachment
    // is done by hand below; when attachToParent is true the parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so if bind throws for a missing view, the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first failure wins: if both mine_des and mine_name
      // were absent, the exception would name mine_des, because its check comes first.
      id = R.id.fl_guidance_area;
      FrameLayout flGuidanceArea = ViewBindings.findChildViewById(rootView, id);
      if (flGuidanceArea == null) {
        break missingId;
      }

      id = R.id.fragment_mine_complete_info;
      // For an included layout this finds the include's root view, which the matching binding
      // class then checks in full.
      View fragmentMineCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMineCompleteInfo == null) {
        break missingId;
      }
      // A missing child inside the included layout makes the nested bind throw its own exception,
      // naming that child's ID rather than any ID from this layout, instead of leaving this block.
      FragmentMineCompleteInfoBinding binding_fragmentMineCompleteInfo = FragmentMineCompleteInfoBinding.bind(fragmentMineCompleteInfo);

      id = R.id.fragment_mine_head_bottom_layout_new;
      View fragmentMineHeadBottomLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMineHeadBottomLayoutNew == null) {
        break missingId;
      }
      FragmentMineHeadBottomLayoutNewBinding binding_fragmentMineHeadBottomLayoutNew = FragmentMineHeadBottomLayoutNewBinding.bind(fragmentMineHeadBottomLayoutNew);

      id = R.id.fragment_mine_head_layout_new;
      View fragmentMineHeadLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMineHeadLayoutNew == null) {
        break missingId;
      }
      FragmentMineHeadLayoutNewBinding binding_fragmentMineHeadLayoutNew = FragmentMineHeadLayoutNewBinding.bind(fragmentMineHeadLayoutNew);

      id = R.id.fragment_mine_pending_bills;
      View fragmentMinePendingBills = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMinePendingBills == null) {
        break missingId;
      }
      FragmentMinePendingBillsBinding binding_fragmentMinePendingBills = FragmentMinePendingBillsBinding.bind(fragmentMinePendingBills);

      id = R.id.mine_banner;
      Banner mineBanner = ViewBindings.findChildViewById(rootView, id);
      if (mineBanner == null) {
        break missingId;
      }

      id = R.id.mine_des;
      TextView mineDes = ViewBindings.findChildViewById(rootView, id);
      if (mineDes == null) {
        break missingId;
      }

      id = R.id.mine_head_background;
      RatioImageView mineHeadBackground = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadBackground == null) {
        break missingId;
      }

      id = R.id.mine_head_bottom_layout_new;
      View mineHeadBottomLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadBottomLayoutNew == null) {
        break missingId;
      }
      // Same binding class as above, but bound to a different view by a different ID, so it checks
      // that second copy's children separately.
      FragmentMineHeadBottomLayoutNewBinding binding_mineHeadBottomLayoutNew = FragmentMineHeadBottomLayoutNewBinding.bind(mineHeadBottomLayoutNew);

      id = R.id.mine_header;
      ImageView mineHeader = ViewBindings.findChildViewById(rootView, id);
      if (mineHeader == null) {
        break missingId;
      }

      id = R.id.mine_list_gywm;
      LinearLayout mineListGywm = ViewBindings.findChildViewById(rootView, id);
      if (mineListGywm == null) {
        break missingId;
      }

      id = R.id.mine_list_scxfpz;
      LinearLayout mineListScxfpz = ViewBindings.findChildViewById(rootView, id);
      if (mineListScxfpz == null) {
        break missingId;
      }

      id = R.id.mine_list_wdkf;
      LinearLayout mineListWdkf = ViewBindings.findChildViewById(rootView, id);
      if (mineListWdkf == null) {
        break missingId;
      }

      id = R.id.mine_list_yhkgl;
      LinearLayout mineListYhkgl = ViewBindings.findChildViewById(rootView, id);
      if (mineListYhkgl == null) {
        break missingId;
      }

      id = R.id.mine_list_yjfk;
      LinearLayout mineListYjfk = ViewBindings.findChildViewById(rootView, id);
      if (mineListYjfk == null) {
        break missingId;
      }

      id = R.id.mine_list_yxqy;
      LinearLayout mineListYxqy = ViewBindings.findChildViewById(rootView, id);
      if (mineListYxqy == null) {
        break missingId;
      }

      id = R.id.mine_list_zhsz;
      LinearLayout mineListZhsz = ViewBindings.findChildViewById(rootView, id);
      if (mineListZhsz == null) {
        break missingId;
      }

      id = R.id.mine_lxkf;
      ImageView mineLxkf = ViewBindings.findChildViewById(rootView, id);
      if (mineLxkf == null) {
        break missingId;
      }

      id = R.id.mine_name;
      TextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants and would not match the root itself; a root of another type throws
      // ClassCastException here, but only after every earlier lookup has succeeded.
      NestedScrollView mineNesScroll = (NestedScrollView) rootView;

      id = R.id.mine_rl_login_show;
      RelativeLayout mineRlLoginShow = ViewBindings.findChildViewById(rootView, id);
      if (mineRlLoginShow == null) {
        break missingId;
      }

      id = R.id.rl_head_bg;
      RelativeLayout rlHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadBg == null) {
        break missingId;
      }

      return new FragmentMineBinding((NestedScrollView) rootView, flGuidanceArea,
          binding_fragmentMineCompleteInfo, binding_fragmentMineHeadBottomLayoutNew,
          binding_fragmentMineHeadLayoutNew, binding_fragmentMinePendingBills, mineBanner, mineDes,
          mineHeadBackground, binding_mineHeadBottomLayoutNew, mineHeader, mineListGywm,
          mineListScxfpz, mineListWdkf, mineListYhkgl, mineListYjfk, mineListYxqy, mineListZhsz,
          mineLxkf, mineName, mineNesScroll, mineRlLoginShow, rlHeadBg);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a name in
    // package:type/entry form, such as one ending in id/mine_name when the mine_name check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
