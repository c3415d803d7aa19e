/*
 * Turns the web-view screen layout into a holder for its RelativeLayout root and one FrameLayout
 * found by ID. inflate builds the tree from the layout resource and passes it to bind. bind checks
 * that the FrameLayout exists before wrapping both views, and throws a NullPointerException naming
 * the ID otherwise.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only this FrameLayout is found by ID; any views later added inside it are reached through the
   * FrameLayout itself.
   */
  @NonNull
  public final FrameLayout flWebViewLayout;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flWebViewLayout) {
    this.rootView = rootView;
    this.flWebViewLayout = flWebViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back. parent, if given, only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be named in the error.
    int id;
    // With a single lookup, the only possible missing-view message names fl_web_view_layout.
    missingId: {
      id = R.id.fl_web_view_layout;
      FrameLayout flWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityWebViewBinding((RelativeLayout) rootView, flWebViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
