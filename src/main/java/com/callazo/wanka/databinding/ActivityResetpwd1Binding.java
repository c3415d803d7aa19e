/*
 * Binds the activity_resetpwd1 layout to typed fields: a Button, two CheckBox, two ClearEditText,
 * two TextView and one included title. The title is exposed as its own TitleContentBinding rather
 * than as a plain view. inflate creates the tree and calls bind. bind resolves each id in a fixed
 * order and constructs the binding only when all of them are found; otherwise it throws with the
 * first missing id.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public final class ActivityResetpwd1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final CheckBox checkboxEye;

  @NonNull
  public final CheckBox checkboxEyeNew;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ClearEditText etPwdNew;

  /**
   * Nested binding built by bind from the view found at ll_title. The title's children are reached
   * through its fields.
   */
  @NonNull
  public final TitleContentBinding llTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies arguments that are already non-null, including the nested title
   * binding.
   */
  private ActivityResetpwd1Binding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull CheckBox checkboxEye, @NonNull CheckBox checkboxEyeNew, @NonNull ClearEditText etPwd,
      @NonNull ClearEditText etPwdNew, @NonNull TitleContentBinding llTitle,
      @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.checkboxEye = checkboxEye;
    this.checkboxEyeNew = checkboxEyeNew;
    this.etPwd = etPwd;
    this.etPwdNew = etPwdNew;
    this.llTitle = llTitle;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetpwd1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetpwd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent, because attachToRoot is false; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_resetpwd1, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetpwd1Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // Each break jumps past the return to the throw, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.checkbox_eye;
      CheckBox checkboxEye = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEye == null) {
        break missingId;
      }

      id = R.id.checkbox_eye_new;
      CheckBox checkboxEyeNew = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEyeNew == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_new;
      ClearEditText etPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // ll_title is checked like any other id before it is wrapped, so a missing title root is
      // reported by this class. The lookup continues with tv_error only after the nested binding
      // is built.
      TitleContentBinding binding_llTitle = TitleContentBinding.bind(llTitle);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException.
      return new ActivityResetpwd1Binding((LinearLayout) rootView, btnComplete, checkboxEye,
          checkboxEyeNew, etPwd, etPwdNew, binding_llTitle, tvError, tvTitle);
    }
    // Example: with every view up to et_pwd present and et_pwd_new absent, the message names
    // et_pwd_new. ll_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
