/*
 * Ties the activity_showauth layout to four required TextViews. Inflate builds the tree and calls
 * bind, which finds each TextView by id and hands them with the root to the private constructor.
 * If any is absent, bind throws and names the first missing id.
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
 * Implements ViewBinding, so getRoot returns the bound root.
 */
public final class ActivityShowauthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showLoginIdcard;

  @NonNull
  public final TextView showLoginUsername;

  @NonNull
  public final TextView tvShowauth;

  @NonNull
  public final TextView tvShowauthNote;

  /**
   * Private, so only bind creates instances, after all four views are found.
   */
  private ActivityShowauthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showLoginIdcard, @NonNull TextView showLoginUsername,
      @NonNull TextView tvShowauth, @NonNull TextView tvShowauthNote) {
    this.rootView = rootView;
    this.showLoginIdcard = showLoginIdcard;
    this.showLoginUsername = showLoginUsername;
    this.tvShowauth = tvShowauth;
    this.tvShowauthNote = tvShowauthNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the result is the layout's own root. A true attachToParent needs
   * a non-null parent for the addView call.
   */
  @NonNull
  public static ActivityShowauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_showauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowauthBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    // A null lookup breaks to the throw below. The return inside runs only when all four views
    // exist.
    missingId: {
      id = R.id.show_login_idcard;
      TextView showLoginIdcard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showLoginIdcard == null) {
        break missingId;
      }

      id = R.id.show_login_username;
      TextView showLoginUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showLoginUsername == null) {
        break missingId;
      }

      id = R.id.tv_showauth;
      TextView tvShowauth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowauth == null) {
        break missingId;
      }

      id = R.id.tv_showauth_note;
      TextView tvShowauthNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowauthNote == null) {
        break missingId;
      }

      // Casting the root to LinearLayout after the lookups means a root of another class fails
      // with ClassCastException, not the missing-view message.
      return new ActivityShowauthBinding((LinearLayout) rootView, showLoginIdcard,
          showLoginUsername, tvShowauth, tvShowauthNote);
    }
    // For example, if tv_showauth is missing, id equals R.id.tv_showauth and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
