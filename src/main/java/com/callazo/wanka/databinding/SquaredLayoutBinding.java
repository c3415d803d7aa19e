/*
 * Binds the squared_layout LinearLayout to five SingleSquaredLayout children, exposed as the
 * numbered fields llSquared1 through llSquared5. Every creation path ends in bind, which resolves
 * the five ids in ascending order and constructs the holder only when all of them are present.
 * Otherwise bind throws with the resource name of the first absent id. The typed lookups succeed
 * only if the layout declares these children with that widget class.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.SingleSquaredLayout;

public final class SquaredLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleSquaredLayout llSquared1;

  @NonNull
  public final SingleSquaredLayout llSquared2;

  @NonNull
  public final SingleSquaredLayout llSquared3;

  @NonNull
  public final SingleSquaredLayout llSquared4;

  @NonNull
  public final SingleSquaredLayout llSquared5;

  private SquaredLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SingleSquaredLayout llSquared1, @NonNull SingleSquaredLayout llSquared2,
      @NonNull SingleSquaredLayout llSquared3, @NonNull SingleSquaredLayout llSquared4,
      @NonNull SingleSquaredLayout llSquared5) {
    this.rootView = rootView;
    this.llSquared1 = llSquared1;
    this.llSquared2 = llSquared2;
    this.llSquared3 = llSquared3;
    this.llSquared4 = llSquared4;
    this.llSquared5 = llSquared5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquaredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquaredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. The addView call
    // afterwards attaches the root as the parent's last child.
    View root = inflater.inflate(R.layout.squared_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquaredLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_squared1;
      // If the view with this id is not a SingleSquaredLayout, the generic lookup fails with
      // ClassCastException instead of the missing-view error.
      SingleSquaredLayout llSquared1 = ViewBindings.findChildViewById(rootView, id);
      if (llSquared1 == null) {
        break missingId;
      }

      id = R.id.ll_squared2;
      SingleSquaredLayout llSquared2 = ViewBindings.findChildViewById(rootView, id);
      if (llSquared2 == null) {
        break missingId;
      }

      id = R.id.ll_squared3;
      SingleSquaredLayout llSquared3 = ViewBindings.findChildViewById(rootView, id);
      if (llSquared3 == null) {
        break missingId;
      }

      id = R.id.ll_squared4;
      SingleSquaredLayout llSquared4 = ViewBindings.findChildViewById(rootView, id);
      if (llSquared4 == null) {
        break missingId;
      }

      id = R.id.ll_squared5;
      SingleSquaredLayout llSquared5 = ViewBindings.findChildViewById(rootView, id);
      if (llSquared5 == null) {
        break missingId;
      }

      // All five references are non-null here. The root must be a LinearLayout, or the cast
      // throws.
      return new SquaredLayoutBinding((LinearLayout) rootView, llSquared1, llSquared2, llSquared3,
          llSquared4, llSquared5);
    }
    // With squares 1 and 2 present but 3 absent, id is R.id.ll_squared3 and the message ends in
    // id/ll_squared3; squares 4 and 5 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
