/*
 * Binds the activity_resetpwd_verifycode layout to typed fields for an included title (as a
 * TitleContentBinding), two TextView and a VerificationCodeView. inflate turns the layout into
 * views and passes the root to bind. bind locates each id in order and builds the binding only if
 * none is missing.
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
import com.callazo.wanka.ui.widget.codeview.VerificationCodeView;

public final class ActivityResetpwdVerifycodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found at ll_title; created inside bind before the remaining lookups.
   */
  @NonNull
  public final TitleContentBinding llTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final VerificationCodeView verificationCodeInput;

  /**
   * Private; the arguments come from bind and are already non-null.
   */
  private ActivityResetpwdVerifycodeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleContentBinding llTitle, @NonNull TextView tvError, @NonNull TextView tvGetcode,
      @NonNull VerificationCodeView verificationCodeInput) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvError = tvError;
    this.tvGetcode = tvGetcode;
    this.verificationCodeInput = verificationCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetpwdVerifycodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetpwdVerifycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own root comes back, so bind receives the right view
    // whether or not it is attached below.
    View root = inflater.inflate(R.layout.activity_resetpwd_verifycode, parent, false);
    // parent must not be null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetpwdVerifycodeBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // ll_title is the first lookup here, so a layout lacking it fails before any other id is
    // tried.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // TitleContentBinding.bind receives the included root found just above.
      TitleContentBinding binding_llTitle = TitleContentBinding.bind(llTitle);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_getcode;
      TextView tvGetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetcode == null) {
        break missingId;
      }

      id = R.id.verificationCodeInput;
      VerificationCodeView verificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityResetpwdVerifycodeBinding((LinearLayout) rootView, binding_llTitle,
          tvError, tvGetcode, verificationCodeInput);
    }
    // For a tree that has ll_title, tv_error and tv_getcode but no verificationCodeInput, the
    // message names verificationCodeInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
