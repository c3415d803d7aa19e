/*
 * Gives typed access to the layout_one_key_title layout, a LinearLayout root with one required
 * TextView. bind looks that view up by id and returns a binding, or throws NullPointerException
 * naming the id when the view is absent.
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

public final class LayoutOneKeyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginDemoTv1;

  private LayoutOneKeyTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginDemoTv1) {
    this.rootView = rootView;
    this.loginDemoTv1 = loginDemoTv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneKeyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneKeyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching is done with
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_one_key_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneKeyTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup, so on a break id always names login_demo_tv1.
      id = R.id.login_demo_tv1;
      TextView loginDemoTv1 = ViewBindings.findChildViewById(rootView, id);
      if (loginDemoTv1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
      // has already succeeded.
      return new LayoutOneKeyTitleBinding((LinearLayout) rootView, loginDemoTv1);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
