/*
 * Binds the activity_authentication layout, including a nested title area bound through
 * TitleContentBinding. inflate builds the tree and defers to bind, which finds two ClearEditText
 * fields, the ll_title container, a Button and an error TextView in that order, then calls the
 * private constructor. The nested binding is exposed as llTitle, so the title's own views are
 * reached through that object rather than through fields here.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etRealNameIdNumber;

  @NonNull
  public final ClearEditText etRealNameName;

  /**
   * Holds a TitleContentBinding wrapping the view with id ll_title, not the raw view.
   */
  @NonNull
  public final TitleContentBinding llTitle;

  @NonNull
  public final Button realnameAuthContinue;

  @NonNull
  public final TextView tvError;

  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etRealNameIdNumber, @NonNull ClearEditText etRealNameName,
      @NonNull TitleContentBinding llTitle, @NonNull Button realnameAuthContinue,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etRealNameIdNumber = etRealNameIdNumber;
    this.etRealNameName = etRealNameName;
    this.llTitle = llTitle;
    this.realnameAuthContinue = realnameAuthContinue;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind gets the inflated root; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.et_real_name_idNumber;
      ClearEditText etRealNameIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRealNameIdNumber == null) {
        break missingId;
      }

      id = R.id.et_real_name_name;
      ClearEditText etRealNameName = ViewBindings.findChildViewById(rootView, id);
      if (etRealNameName == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because it is handed to TitleContentBinding.bind rather than
      // cast here.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested binding is built before realname_auth_continue and tv_error are looked up. If
      // either of those is then missing, the TitleContentBinding just built is discarded along
      // with the thrown exception.
      TitleContentBinding binding_llTitle = TitleContentBinding.bind(llTitle);

      id = R.id.realname_auth_continue;
      Button realnameAuthContinue = ViewBindings.findChildViewById(rootView, id);
      if (realnameAuthContinue == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityAuthenticationBinding((LinearLayout) rootView, etRealNameIdNumber,
          etRealNameName, binding_llTitle, realnameAuthContinue, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
