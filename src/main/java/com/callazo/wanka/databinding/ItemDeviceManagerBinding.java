/*
 * Binds a device list item: a RelativeLayout root with one required icon and three required text
 * views. inflate builds the item from R.layout.item_device_manager and calls bind. bind looks up
 * icon, location, name and state in that order and throws a NullPointerException naming the first
 * one that is missing. No field holds the root; getRoot returns it.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ItemDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDmIcon;

  @NonNull
  public final TextView tvDmLocation;

  @NonNull
  public final TextView tvDmName;

  @NonNull
  public final TextView tvDmState;

  private ItemDeviceManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDmIcon,
      @NonNull TextView tvDmLocation, @NonNull TextView tvDmName, @NonNull TextView tvDmState) {
    this.rootView = rootView;
    this.ivDmIcon = ivDmIcon;
    this.tvDmLocation = tvDmLocation;
    this.tvDmName = tvDmName;
    this.tvDmState = tvDmState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation; the parent only gives the root matching layout params.
    View root = inflater.inflate(R.layout.item_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the code after the block always knows which view
      // was not found.
      id = R.id.iv_dm_icon;
      ImageView ivDmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDmIcon == null) {
        break missingId;
      }

      id = R.id.tv_dm_location;
      TextView tvDmLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDmLocation == null) {
        break missingId;
      }

      id = R.id.tv_dm_name;
      TextView tvDmName = ViewBindings.findChildViewById(rootView, id);
      if (tvDmName == null) {
        break missingId;
      }

      id = R.id.tv_dm_state;
      TextView tvDmState = ViewBindings.findChildViewById(rootView, id);
      if (tvDmState == null) {
        break missingId;
      }

      // The root cast happens last: a root that is not a RelativeLayout passes every lookup and
      // then throws ClassCastException here.
      return new ItemDeviceManagerBinding((RelativeLayout) rootView, ivDmIcon, tvDmLocation,
          tvDmName, tvDmState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without tv_dm_state leaves id at R.id.tv_dm_state, and the message ends
    // with that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
