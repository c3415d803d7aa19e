/*
 * Gives typed access to the image, the corner tag text and the label text inside the
 * single_squared_layout RelativeLayout. Instances come only from bind, reached directly or through
 * the two inflate overloads. bind refuses to build an instance unless all three children are
 * found.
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

public final class SingleSquaredLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSingleSquared;

  @NonNull
  public final TextView tagCorner;

  @NonNull
  public final TextView tvSingleSquared;

  private SingleSquaredLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSingleSquared, @NonNull TextView tagCorner,
      @NonNull TextView tvSingleSquared) {
    this.rootView = rootView;
    this.imgSingleSquared = imgSingleSquared;
    this.tagCorner = tagCorner;
    this.tvSingleSquared = tvSingleSquared;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSquaredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root's layout_ attributes are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSquaredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_squared_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSquaredLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order image, tag, text. The first null stops the sequence and leaves
      // its id for the error message.
      id = R.id.img_single_squared;
      // findChildViewById searches below rootView and does not match rootView itself, so these ids
      // must belong to descendants.
      ImageView imgSingleSquared = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleSquared == null) {
        break missingId;
      }

      id = R.id.tag_corner;
      TextView tagCorner = ViewBindings.findChildViewById(rootView, id);
      if (tagCorner == null) {
        break missingId;
      }

      id = R.id.tv_single_squared;
      TextView tvSingleSquared = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSquared == null) {
        break missingId;
      }

      return new SingleSquaredLayoutBinding((RelativeLayout) rootView, imgSingleSquared, tagCorner,
          tvSingleSquared);
    }
    // For example, a layout without tag_corner yields a message ending in id/tag_corner, and
    // tv_single_squared is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
