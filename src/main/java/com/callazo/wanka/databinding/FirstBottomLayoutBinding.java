/*
 * Gives typed access to the views of the first_bottom_layout resource. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds the single required text view and
 * stores it with the root in final fields. If the view is missing, bind throws instead of
 * returning a half-filled holder.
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

public final class FirstBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHomeBottom;

  private FirstBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHomeBottom) {
    this.rootView = rootView;
    this.tvHomeBottom = tvHomeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root can get layout parameters from it
    // without being added yet; adding happens only in the step below.
    View root = inflater.inflate(R.layout.first_bottom_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the one-argument overload
      // avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_home_bottom;
      TextView tvHomeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new FirstBottomLayoutBinding((LinearLayout) rootView, tvHomeBottom);
    }
    // Reached only through break, with id still holding the lookup that failed, so the message
    // reads like "Missing required view with ID: <package>:id/tv_home_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
