/*
 * Turns the verification-code screen layout into a holder of typed views. inflate builds the view
 * tree from the layout resource and always finishes in bind. bind looks up the error text, the
 * get-code text and the VerificationCodeView by ID and stores them in final fields next to the
 * LinearLayout root. An instance exists only when all three views are present; otherwise bind
 * throws a NullPointerException that names the first ID not found.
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

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final VerificationCodeView verificationCodeInput;

  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvError, @NonNull TextView tvGetcode,
      @NonNull VerificationCodeView verificationCodeInput) {
    this.rootView = rootView;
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
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. parent only supplies layout params here, and it must be non-null whenever
    // attachToParent is true, because addView below is called on it.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be named in the error.
    int id;
    // The first view not found ends the block, so only that ID is reported, e.g. "Missing required
    // view with ID: com.callazo.wanka:id/tv_error".
    missingId: {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view message.
      return new ActivityVerificationCodeBinding((LinearLayout) rootView, tvError, tvGetcode,
          verificationCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
