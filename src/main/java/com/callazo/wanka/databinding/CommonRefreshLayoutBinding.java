/*
 * Turns the shared refresh layout into a holder for its LinearLayout root and two ImageViews found
 * by ID. inflate builds the tree from the layout resource and passes it to bind. bind returns a
 * binding only when both ImageViews exist; otherwise it throws a NullPointerException naming the
 * first ID not found.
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

public final class CommonRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonRefreshAnim;

  @NonNull
  public final ImageView commonRefreshAnimPull;

  private CommonRefreshLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonRefreshAnim, @NonNull ImageView commonRefreshAnimPull) {
    this.rootView = rootView;
    this.commonRefreshAnim = commonRefreshAnim;
    this.commonRefreshAnimPull = commonRefreshAnimPull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. parent only supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshLayoutBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be named in the error.
    int id;
    // common_refresh_anim is checked first, so if both images are absent only that ID appears in
    // the message.
    missingId: {
      id = R.id.common_refresh_anim;
      ImageView commonRefreshAnim = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshAnim == null) {
        break missingId;
      }

      id = R.id.common_refresh_anim_pull;
      ImageView commonRefreshAnimPull = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshAnimPull == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException after both
      // lookups succeed.
      return new CommonRefreshLayoutBinding((LinearLayout) rootView, commonRefreshAnim,
          commonRefreshAnimPull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
