/*
 * Binds the web_no_login layout. inflate creates the tree from R.layout.web_no_login and bind
 * resolves the two required text views into final fields. getRoot returns the same LinearLayout
 * that was bound, so callers add that view and reach its children through the fields.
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
 * Holds the views of the web_no_login layout: the title naming the tab and the login button.
 */
public final class WebNoLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNoLoginTitle;

  private WebNoLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogin,
      @NonNull TextView tvNoLoginTitle) {
    this.rootView = rootView;
    this.tvLogin = tvLogin;
    this.tvNoLoginTitle = tvNoLoginTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_no_login, parent, false);
    // inflate never attaches by itself, so this addView is the only attach step and needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebNoLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and id is set before each one, so a break reports the first missing
    // view; with tv_login present and tv_no_login_title absent, the message names
    // tv_no_login_title.
    missingId: {
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_login_title;
      TextView tvNoLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLoginTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException.
      return new WebNoLoginBinding((LinearLayout) rootView, tvLogin, tvNoLoginTitle);
    }
    // Reached only through a break; getResourceName turns the failed id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
