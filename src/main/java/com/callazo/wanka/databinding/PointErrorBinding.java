/*
 * Binds the point_error layout, whose root LinearLayout is exposed twice: once through getRoot and
 * once as pointLayout. The point_text TextView inside it is the only child that has to be looked
 * up.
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

public final class PointErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child, because bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointText;

  private PointErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pointLayout,
      @NonNull TextView pointText) {
    this.rootView = rootView;
    this.pointLayout = pointLayout;
    this.pointText = pointText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.point_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pointLayout is taken from the root by a cast, with no lookup. So point_text is the only ID
      // that can end up in the missing-view exception, and a root that is not a LinearLayout
      // throws ClassCastException instead.
      LinearLayout pointLayout = (LinearLayout) rootView;
      id = R.id.point_text;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      return new PointErrorBinding((LinearLayout) rootView, pointLayout, pointText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
