/*
 * Gives typed access to the first_footer resource, whose RelativeLayout root holds one required
 * NetErrorLinearLayout. inflate creates the tree, optionally adds it to a parent, and defers to
 * bind. bind either returns a holder with both views set or throws, so callers never see a null
 * field.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.NetErrorLinearLayout;

public final class FirstFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetErrorLinearLayout llNetworkError;

  private FirstFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull NetErrorLinearLayout llNetworkError) {
    this.rootView = rootView;
    this.llNetworkError = llNetworkError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from it;
    // attachment, if requested, is the separate addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.first_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_network_error;
      // The lookup's type comes from this variable, so a view with this id but a different class
      // fails with a ClassCastException rather than being treated as missing.
      NetErrorLinearLayout llNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkError == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws.
      return new FirstFooterBinding((RelativeLayout) rootView, llNetworkError);
    }
    // ll_network_error is the only lookup, so whenever this line runs the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
