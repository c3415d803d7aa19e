/*
 * Binds the item_tab layout, whose root is itself a TabChildView. With no children to look up,
 * bind only checks for null and casts the root.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.tab.TabChildView;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final TabChildView rootView;

  private ItemTabBinding(@NonNull TabChildView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabChildView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // No child lookups touch rootView here, so a null argument is rejected explicitly rather than
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new ItemTabBinding((TabChildView) rootView);
  }
}
