/*
 * Gives typed access to the views of the activity_login_bycode layout. The inflate overloads build
 * the tree and pass its root to bind. bind looks up nine required children in a fixed order, wraps
 * ll_title in a TitleContentBinding, and passes everything to the private constructor. When a
 * lookup fails, bind throws a NullPointerException naming the first missing id, so a returned
 * binding never holds a null field.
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

public final class ActivityLoginBycodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ClearEditText iphoneNumb;

  @NonNull
  public final TitleContentBinding llTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBigtitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLoginByPwd;

  @NonNull
  public final TextView tvLoginCodeByOnekey;

  /**
   * Reachable only from bind, once every lookup has returned a view.
   */
  private ActivityLoginBycodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox cbAgreement, @NonNull ClearEditText iphoneNumb,
      @NonNull TitleContentBinding llTitle, @NonNull TextView tvAgreement,
      @NonNull TextView tvBigtitle, @NonNull TextView tvError, @NonNull TextView tvLoginByPwd,
      @NonNull TextView tvLoginCodeByOnekey) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgreement = cbAgreement;
    this.iphoneNumb = iphoneNumb;
    this.llTitle = llTitle;
    this.tvAgreement = tvAgreement;
    this.tvBigtitle = tvBigtitle;
    this.tvError = tvError;
    this.tvLoginByPwd = tvLoginByPwd;
    this.tvLoginCodeByOnekey = tvLoginCodeByOnekey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBycodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as the layout's own top view. Attaching, when
    // requested, is done by hand below.
    View root = inflater.inflate(R.layout.activity_login_bycode, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBycodeBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported below.
    int id;
    // id is overwritten before each lookup, so a break from any check leaves it holding the
    // failing id for the message below.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // A CheckBox is expected at cb_agreement. findChildViewById returns it without a type check,
      // so a mismatched widget type fails at this assignment rather than as a missing id.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iphone_numb;
      ClearEditText iphoneNumb = ViewBindings.findChildViewById(rootView, id);
      if (iphoneNumb == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Fetched as a plain View, since the field holds a binding wrapped around it rather than the
      // view itself.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      TitleContentBinding binding_llTitle = TitleContentBinding.bind(llTitle);

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_bigtitle;
      TextView tvBigtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigtitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_login_by_pwd;
      TextView tvLoginByPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_code_by_onekey;
      TextView tvLoginCodeByOnekey = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCodeByOnekey == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. The cast happens only after all nine children are
      // found.
      return new ActivityLoginBycodeBinding((LinearLayout) rootView, btnConfirm, cbAgreement,
          iphoneNumb, binding_llTitle, tvAgreement, tvBigtitle, tvError, tvLoginByPwd,
          tvLoginCodeByOnekey);
    }
    // The message carries the full resource name. For example, if tv_agreement and tv_error are
    // both missing, only the name ending in id/tv_agreement is reported, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
