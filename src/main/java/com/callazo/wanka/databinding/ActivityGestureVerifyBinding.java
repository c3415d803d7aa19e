/*
 * Gives typed access to the views of the activity_gesture_verify layout, so callers do not need
 * repeated findViewById calls or casts. Either inflate method builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by id, wraps the ll_title
 * view in a TitleContentBinding, and stores the results in final fields through the private
 * constructor. bind can also be called on its own for a tree inflated elsewhere. It throws a
 * NullPointerException naming the first id it cannot find, so a returned instance always has every
 * field set.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityGestureVerifyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same LinearLayout on every
   * call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout gestureContainer;

  @NonNull
  public final LinearLayout gestureTipLayout;

  @NonNull
  public final LinearLayout llForgetGesture;

  @NonNull
  public final TitleContentBinding llTitle;

  @NonNull
  public final TextView textForgetGesture;

  @NonNull
  public final TextView textOtherAccount;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView tvFotgetDiv;

  @NonNull
  public final ImageView userLogo;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after every lookup has
   * succeeded.
   */
  private ActivityGestureVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout gestureContainer, @NonNull LinearLayout gestureTipLayout,
      @NonNull LinearLayout llForgetGesture, @NonNull TitleContentBinding llTitle,
      @NonNull TextView textForgetGesture, @NonNull TextView textOtherAccount,
      @NonNull TextView textPhoneNumber, @NonNull TextView textTip, @NonNull TextView tvFotgetDiv,
      @NonNull ImageView userLogo) {
    this.rootView = rootView;
    this.gestureContainer = gestureContainer;
    this.gestureTipLayout = gestureTipLayout;
    this.llForgetGesture = llForgetGesture;
    this.llTitle = llTitle;
    this.textForgetGesture = textForgetGesture;
    this.textOtherAccount = textOtherAccount;
    this.textPhoneNumber = textPhoneNumber;
    this.textTip = textTip;
    this.tvFotgetDiv = tvFotgetDiv;
    this.userLogo = userLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that container. The false flag
    // stops it from attaching, because with true the inflater would return the parent instead of
    // the layout's own top view.
    View root = inflater.inflate(R.layout.activity_gesture_verify, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureVerifyBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. id is assigned
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.gesture_container;
      FrameLayout gestureContainer = ViewBindings.findChildViewById(rootView, id);
      if (gestureContainer == null) {
        break missingId;
      }

      id = R.id.gesture_tip_layout;
      LinearLayout gestureTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureTipLayout == null) {
        break missingId;
      }

      id = R.id.ll_forget_gesture;
      LinearLayout llForgetGesture = ViewBindings.findChildViewById(rootView, id);
      if (llForgetGesture == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Fetched as a plain View, because callers reach its children through the nested binding
      // built next rather than through the view itself.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      TitleContentBinding binding_llTitle = TitleContentBinding.bind(llTitle);

      id = R.id.text_forget_gesture;
      TextView textForgetGesture = ViewBindings.findChildViewById(rootView, id);
      if (textForgetGesture == null) {
        break missingId;
      }

      id = R.id.text_other_account;
      TextView textOtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (textOtherAccount == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.tv_fotget_div;
      TextView tvFotgetDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvFotgetDiv == null) {
        break missingId;
      }

      id = R.id.user_logo;
      ImageView userLogo = ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. It is only reached after all
      // ten lookups have returned non-null.
      return new ActivityGestureVerifyBinding((LinearLayout) rootView, gestureContainer,
          gestureTipLayout, llForgetGesture, binding_llTitle, textForgetGesture, textOtherAccount,
          textPhoneNumber, textTip, tvFotgetDiv, userLogo);
    }
    // getResourceName turns the numeric id into a readable full name, so a missing user_logo is
    // reported with a name ending in id/user_logo. Lookups run in source order, so if several
    // views are missing, only the earliest is named, starting with gesture_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
