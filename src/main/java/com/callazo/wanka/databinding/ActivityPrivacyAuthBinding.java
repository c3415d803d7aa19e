/*
 * Binds the layout R.layout.activity_privacy_auth, whose ConstraintLayout root holds one included
 * layout. bind finds the root of that include by id and hands it to
 * DialogPrivacyPolicyBinding.bind. The result is a nested binding exposed as a single field.
 * Missing views fail in two places: here for the include's own id, or inside the nested bind for
 * its children.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityPrivacyAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a whole nested binding, not a view; its views are reached through it, and its
   * root is the view found under privacy_policy_layout.
   */
  @NonNull
  public final DialogPrivacyPolicyBinding privacyPolicyLayout;

  private ActivityPrivacyAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogPrivacyPolicyBinding privacyPolicyLayout) {
    this.rootView = rootView;
    this.privacyPolicyLayout = privacyPolicyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters, and attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAuthBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.privacy_policy_layout;
      View privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the included layout lacks one of
      // its required children, so that failure does not pass through the message below.
      DialogPrivacyPolicyBinding binding_privacyPolicyLayout = DialogPrivacyPolicyBinding.bind(privacyPolicyLayout);

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityPrivacyAuthBinding((ConstraintLayout) rootView, binding_privacyPolicyLayout
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
