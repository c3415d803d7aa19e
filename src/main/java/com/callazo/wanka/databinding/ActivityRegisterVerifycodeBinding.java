/*
 * Binds the layout R.layout.activity_register_verifycode to a LinearLayout root holding an
 * included title layout, two text views and a VerificationCodeView. inflate builds the tree and
 * delegates to bind. bind first wraps the title include in a TitleContentBinding and then looks up
 * the remaining views in field order. Construction happens only once every lookup succeeds; the
 * first missing id aborts with a NullPointerException naming it, and a fault inside the include
 * fails inside the nested bind instead.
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

public final class ActivityRegisterVerifycodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding over the include whose root has id ll_title, not a view itself.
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
   * The constructor is private; bind is the only path to an instance, so every field is non-null
   * once built.
   */
  private ActivityRegisterVerifycodeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRegisterVerifycodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterVerifycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added to it below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_verifycode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterVerifycodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title include is bound before any other lookup, so a broken include fails here before
      // tv_error, tv_getcode or verificationCodeInput are checked.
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

      // The cast requires a LinearLayout root element; another type throws ClassCastException.
      return new ActivityRegisterVerifycodeBinding((LinearLayout) rootView, binding_llTitle,
          tvError, tvGetcode, verificationCodeInput);
    }
    // Each step assigns id before its lookup, so this names the failed one. If tv_getcode is
    // missing, its name is reported and verificationCodeInput is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
