/*
 * Binds the activity_resetpwd_phone layout to a Button, a ClearEditText, a TextView and an
 * included title wrapped as a TitleContentBinding. inflate builds the tree and delegates to bind.
 * bind finds the four ids in order and throws for the first one missing.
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

public final class ActivityResetpwdPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ClearEditText iphoneNumb;

  /**
   * Binding for the included title, created in bind from the view with id ll_title.
   */
  @NonNull
  public final TitleContentBinding llTitle;

  @NonNull
  public final TextView tvError;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityResetpwdPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ClearEditText iphoneNumb, @NonNull TitleContentBinding llTitle,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.iphoneNumb = iphoneNumb;
    this.llTitle = llTitle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetpwdPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetpwdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root while still using parent for
    // layout params.
    View root = inflater.inflate(R.layout.activity_resetpwd_phone, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetpwdPhoneBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // Breaking out of this block means a lookup failed; id then holds that lookup's id.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iphone_numb;
      ClearEditText iphoneNumb = ViewBindings.findChildViewById(rootView, id);
      if (iphoneNumb == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The found view is wrapped before tv_error is searched, so the nested binding exists
      // whenever the outer one is returned.
      TitleContentBinding binding_llTitle = TitleContentBinding.bind(llTitle);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ActivityResetpwdPhoneBinding((LinearLayout) rootView, btnConfirm, iphoneNumb,
          binding_llTitle, tvError);
    }
    // If btn_confirm and iphone_numb exist but ll_title does not, the message names ll_title, and
    // tv_error is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
