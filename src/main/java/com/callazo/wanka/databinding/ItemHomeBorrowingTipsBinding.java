/*
 * Wraps the item_home_borrowing_tips layout so callers get its LinearLayout root and the ImageView
 * iv_borrowing_tips as typed final fields instead of searching for them. Both inflate overloads
 * hand the new view to bind. bind does the one lookup and either builds the holder or throws an
 * exception that names the missing ID.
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

public final class ItemHomeBorrowingTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBorrowingTips;

  private ItemHomeBorrowingTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBorrowingTips) {
    this.rootView = rootView;
    this.ivBorrowingTips = ivBorrowingTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBorrowingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBorrowingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the item's own root. Attaching inside inflate would return the parent
    // instead, and bind would then search for the image in the wrong view.
    View root = inflater.inflate(R.layout.item_home_borrowing_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBorrowingTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_borrowing_tips;
      ImageView ivBorrowingTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBorrowingTips == null) {
        break missingId;
      }

      return new ItemHomeBorrowingTipsBinding((LinearLayout) rootView, ivBorrowingTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
