/*
 * Binds the view_alert_dialog layout, whose root LinearLayout is also exposed as dialogBg. Because
 * no child lookups are done, bind fails only on a null or wrongly typed root.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callazo.wanka.R;

public final class ViewAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogBg;

  private ViewAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogBg) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added to parent afterwards, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.view_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertDialogBinding bind(@NonNull View rootView) {
    // This is the only failure path besides the casts below, since no child IDs are looked up. The
    // message names the argument rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dialogBg and the root are the same LinearLayout, so changes made through either field affect
    // the same view.
    LinearLayout dialogBg = (LinearLayout) rootView;

    return new ViewAlertDialogBinding((LinearLayout) rootView, dialogBg);
  }
}
