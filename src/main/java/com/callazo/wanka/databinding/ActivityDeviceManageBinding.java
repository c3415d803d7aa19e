/*
 * Holds typed references to the RecyclerView and TextView of layout activity_device_manage, whose
 * root is a LinearLayout. inflate creates the tree and passes its root to bind, which finds both
 * views by ID and builds the object through the private constructor, so every instance has both
 * references set.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityDeviceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDm;

  @NonNull
  public final TextView tvHint;

  private ActivityDeviceManageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDm,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.rvDm = rvDm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than the parent; the optional
    // attach follows as a separate step.
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_dm;
      RecyclerView rvDm = ViewBindings.findChildViewById(rootView, id);
      if (rvDm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivityDeviceManageBinding((LinearLayout) rootView, rvDm, tvHint);
    }
    // id is the last ID tried, so if rv_dm is missing, tv_hint is never looked up and the message
    // names rv_dm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
