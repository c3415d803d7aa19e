/*
 * Binds the web_error layout to typed fields. inflate builds the view tree and hands it to bind,
 * which looks up the one required child and wraps the root. A missing child ends in a
 * NullPointerException naming the resource, so a layout that loses error_refresh fails at bind
 * time rather than at first use.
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

/**
 * Holds the views of the web_error layout. webNotFound and the root are the same view, so it is
 * found even when an include gives the root another id.
 */
public final class WebErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorRefresh;

  @NonNull
  public final LinearLayout webNotFound;

  private WebErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorRefresh,
      @NonNull LinearLayout webNotFound) {
    this.rootView = rootView;
    this.errorRefresh = errorRefresh;
    this.webNotFound = webNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.web_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still naming the missing view,
    // which the code after the block turns into the exception message.
    missingId: {
      id = R.id.error_refresh;
      TextView errorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (errorRefresh == null) {
        break missingId;
      }

      // There is no lookup here; the root itself is cast, so bind needs a LinearLayout root or
      // throws ClassCastException.
      LinearLayout webNotFound = (LinearLayout) rootView;

      return new WebErrorBinding((LinearLayout) rootView, errorRefresh, webNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
