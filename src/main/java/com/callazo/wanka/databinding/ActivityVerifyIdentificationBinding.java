/*
 * Turns the identity-verification screen layout into a holder of typed views under a LinearLayout
 * root. bind resolves ten required IDs in field order: a next button, input fields, a
 * RelativeLayout row, several TextViews and an included title layout. The title layout is wrapped
 * by TitleContentBinding.bind, so its inner views are reached through that nested binding. inflate
 * creates the tree from the layout resource and always finishes in bind, so both entry points
 * share one check. Every listed view must exist, or a NullPointerException names the first ID not
 * found.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public final class ActivityVerifyIdentificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearEditText etBoundBankCardNumber;

  @NonNull
  public final ClearEditText etBoundPhoneNumber;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final RelativeLayout rlBoundBankCardNumber;

  /**
   * Holds the nested binding rather than the raw View, so the children of the included title are
   * reached as fields of titleLayout.
   */
  @NonNull
  public final TitleContentBinding titleLayout;

  @NonNull
  public final TextView tvBoundBankCardNumber;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvOtherVerify;

  private ActivityVerifyIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull ClearEditText etBoundBankCardNumber,
      @NonNull ClearEditText etBoundPhoneNumber, @NonNull EditText etVerificationCode,
      @NonNull RelativeLayout rlBoundBankCardNumber, @NonNull TitleContentBinding titleLayout,
      @NonNull TextView tvBoundBankCardNumber, @NonNull TextView tvError,
      @NonNull TextView tvGetVerificationCode, @NonNull TextView tvOtherVerify) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etBoundBankCardNumber = etBoundBankCardNumber;
    this.etBoundPhoneNumber = etBoundPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.rlBoundBankCardNumber = rlBoundBankCardNumber;
    this.titleLayout = titleLayout;
    this.tvBoundBankCardNumber = tvBoundBankCardNumber;
    this.tvError = tvError;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvOtherVerify = tvOtherVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes no parent and never attaches, leaving placement of getRoot() to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params while leaving attachment to the explicit addView. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyIdentificationBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be named in the error.
    int id;
    // Each step assigns id before searching, so on a break id holds the failing ID. For example,
    // with btn_next present but et_bound_bank_card_number absent, control leaves after the second
    // lookup and the message names et_bound_bank_card_number; later IDs are never checked.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_bound_bank_card_number;
      ClearEditText etBoundBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBoundBankCardNumber == null) {
        break missingId;
      }

      id = R.id.et_bound_phone_number;
      ClearEditText etBoundPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBoundPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.rl_bound_bank_card_number;
      RelativeLayout rlBoundBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlBoundBankCardNumber == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View because the field holds a binding, not a widget. The null check runs
      // before the nested bind, so an absent include is reported here under its title_layout ID.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind, such as one for a view inside the title layout,
      // is not handled by the missingId block and propagates straight out of this method.
      TitleContentBinding binding_titleLayout = TitleContentBinding.bind(titleLayout);

      id = R.id.tv_bound_bank_card_number;
      TextView tvBoundBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundBankCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      TextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_other_verify;
      TextView tvOtherVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherVerify == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed; a root that is not a LinearLayout
      // then fails with ClassCastException.
      return new ActivityVerifyIdentificationBinding((LinearLayout) rootView, btnNext,
          etBoundBankCardNumber, etBoundPhoneNumber, etVerificationCode, rlBoundBankCardNumber,
          binding_titleLayout, tvBoundBankCardNumber, tvError, tvGetVerificationCode,
          tvOtherVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
