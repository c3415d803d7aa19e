/*
 * Binds the activity_app_dialog layout. inflate builds the tree and passes the root to bind, which
 * requires two TextViews, go_resrtpwd and tv_dialog_content, and then fills the private
 * constructor.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityAppDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goResrtpwd;

  @NonNull
  public final TextView tvDialogContent;

  private ActivityAppDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView goResrtpwd,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.goResrtpwd = goResrtpwd;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params. The root is attached by hand below, so bind
    // always receives the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // go_resrtpwd is checked first, so if both views are missing the error names it and
      // tv_dialog_content is never searched.
      id = R.id.go_resrtpwd;
      TextView goResrtpwd = ViewBindings.findChildViewById(rootView, id);
      if (goResrtpwd == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      return new ActivityAppDialogBinding((LinearLayout) rootView, goResrtpwd, tvDialogContent);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
