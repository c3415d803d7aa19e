/*
 * Wraps the depository layout's FrameLayout root and two required children, a title TextView and a
 * close ImageView, in typed final fields. inflate builds the tree from
 * R.layout.home_depository_layout and hands it to bind. bind casts the root, then looks up each
 * child by id and throws on the first one that is absent.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class HomeDepositoryLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root itself, so this field and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout depositoryLl;

  @NonNull
  public final TextView depositoryTitle;

  @NonNull
  public final ImageView icDepositoryClose;

  private HomeDepositoryLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout depositoryLl, @NonNull TextView depositoryTitle,
      @NonNull ImageView icDepositoryClose) {
    this.rootView = rootView;
    this.depositoryLl = depositoryLl;
    this.depositoryTitle = depositoryTitle;
    this.icDepositoryClose = icDepositoryClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDepositoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDepositoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root its layout params; attaching happens in the next
    // step, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.home_depository_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDepositoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException.
      // depositoryLl needs no null check because it is the root.
      FrameLayout depositoryLl = (FrameLayout) rootView;

      id = R.id.depository_title;
      TextView depositoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositoryTitle == null) {
        break missingId;
      }

      id = R.id.ic_depository_close;
      ImageView icDepositoryClose = ViewBindings.findChildViewById(rootView, id);
      if (icDepositoryClose == null) {
        break missingId;
      }

      return new HomeDepositoryLayoutBinding((FrameLayout) rootView, depositoryLl, depositoryTitle,
          icDepositoryClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the close icon is absent, id still holds R.id.ic_depository_close from its
    // assignment, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
