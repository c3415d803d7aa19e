/*
 * Wraps the item_home_empty layout, whose binding holds only its LinearLayout root and no child
 * views, so bind does no lookups and has no missing view to report.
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

public final class ItemHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomeEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item itself, which is what bind wraps;
    // attaching to parent happens separately below.
    View root = inflater.inflate(R.layout.item_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEmptyBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is rejected here with a NullPointerException whose
    // message is "rootView", before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeEmptyBinding((LinearLayout) rootView);
  }
}
