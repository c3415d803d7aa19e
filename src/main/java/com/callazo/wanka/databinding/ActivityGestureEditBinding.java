/*
 * Holds typed references to the views of layout activity_gesture_edit under a LinearLayout root,
 * including a LockIndicator from the app's gesture_lock package. bind looks up six children by ID
 * and wraps the included ll_title view in a TitleContentBinding. Only then does it call the
 * private constructor. inflate inflates the layout and feeds its root to bind.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.gesture_lock.LockIndicator;

public final class ActivityGestureEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout gestureContainer;

  @NonNull
  public final LinearLayout gestureTipLayout;

  /**
   * Holds the nested binding built from the view under R.id.ll_title, so the title's views are
   * reached through it rather than through a View.
   */
  @NonNull
  public final TitleContentBinding llTitle;

  @NonNull
  public final LockIndicator lockIndicator;

  @NonNull
  public final TextView textReset;

  @NonNull
  public final TextView textTip;

  private ActivityGestureEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout gestureContainer, @NonNull LinearLayout gestureTipLayout,
      @NonNull TitleContentBinding llTitle, @NonNull LockIndicator lockIndicator,
      @NonNull TextView textReset, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.gestureContainer = gestureContainer;
    this.gestureTipLayout = gestureTipLayout;
    this.llTitle = llTitle;
    this.lockIndicator = lockIndicator;
    this.textReset = textReset;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root instead of the parent, which bind needs.
    // The attach is done separately and throws NullPointerException if requested with a null
    // parent.
    View root = inflater.inflate(R.layout.activity_gesture_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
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

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Created before lock_indicator and the later IDs are checked, so it exists even when one of
      // those lookups fails afterwards.
      TitleContentBinding binding_llTitle = TitleContentBinding.bind(llTitle);

      id = R.id.lock_indicator;
      // The generic lookup result is cast on assignment, so if the view under R.id.lock_indicator
      // is some other class, this line raises ClassCastException instead of reaching the null
      // check.
      LockIndicator lockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lockIndicator == null) {
        break missingId;
      }

      id = R.id.text_reset;
      TextView textReset = ViewBindings.findChildViewById(rootView, id);
      if (textReset == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type raises ClassCastException.
      return new ActivityGestureEditBinding((LinearLayout) rootView, gestureContainer,
          gestureTipLayout, binding_llTitle, lockIndicator, textReset, textTip);
    }
    // id is the ID that broke out of the block. If text_reset is absent, the message gives its
    // full resource name and text_tip is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
