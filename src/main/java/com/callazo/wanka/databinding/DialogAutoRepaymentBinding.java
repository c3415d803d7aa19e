/*
 * Wraps the dialog_auto_repayment layout so callers get its ten required child views as typed,
 * non-null fields instead of repeated lookups. Both inflate methods build the tree and end in
 * bind, and callers may also hand an existing tree to bind directly. Bind checks every child in a
 * fixed order and throws on the first one absent, so a constructed instance always holds all ten.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.tab.CardNoInputView;

public final class DialogAutoRepaymentBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to LinearLayout, so the layout's root must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CardNoInputView, so the view with R.id.cardNoInput must be that class;
   * any other view type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CardNoInputView cardNoInput;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvBackReason;

  @NonNull
  public final TextView tvCardNoPrefix;

  @NonNull
  public final TextView tvCardNoSuffix;

  @NonNull
  public final TextView tvEntrustAgreement;

  @NonNull
  public final TextView tvImmediatelyDredge;

  @NonNull
  public final TextView tvReservedPhone;

  @NonNull
  public final TextView tvVerifyCode;

  @NonNull
  public final TextView tvWithholdDredge;

  /**
   * Private, so bind is the only path that creates an instance, and every argument has already
   * passed its null check.
   */
  private DialogAutoRepaymentBinding(@NonNull LinearLayout rootView,
      @NonNull CardNoInputView cardNoInput, @NonNull EditText etVerifyCode,
      @NonNull TextView tvBackReason, @NonNull TextView tvCardNoPrefix,
      @NonNull TextView tvCardNoSuffix, @NonNull TextView tvEntrustAgreement,
      @NonNull TextView tvImmediatelyDredge, @NonNull TextView tvReservedPhone,
      @NonNull TextView tvVerifyCode, @NonNull TextView tvWithholdDredge) {
    this.rootView = rootView;
    this.cardNoInput = cardNoInput;
    this.etVerifyCode = etVerifyCode;
    this.tvBackReason = tvBackReason;
    this.tvCardNoPrefix = tvCardNoPrefix;
    this.tvCardNoSuffix = tvCardNoSuffix;
    this.tvEntrustAgreement = tvEntrustAgreement;
    this.tvImmediatelyDredge = tvImmediatelyDredge;
    this.tvReservedPhone = tvReservedPhone;
    this.tvVerifyCode = tvVerifyCode;
    this.tvWithholdDredge = tvWithholdDredge;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
   * use the three-argument form when the view goes into a known container.
   */
  @NonNull
  public static DialogAutoRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: parent only supplies LayoutParams here, and
    // attaching happens below, so bind gets the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_auto_repayment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent; a null parent makes
      // this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoRepaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the view not found; a
    // layout lacking tv_reserved_phone passes seven checks and leaves id at
    // R.id.tv_reserved_phone.
    missingId: {
      id = R.id.cardNoInput;
      CardNoInputView cardNoInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNoInput == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_back_reason;
      TextView tvBackReason = ViewBindings.findChildViewById(rootView, id);
      if (tvBackReason == null) {
        break missingId;
      }

      id = R.id.tv_card_no_prefix;
      TextView tvCardNoPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoPrefix == null) {
        break missingId;
      }

      id = R.id.tv_card_no_suffix;
      TextView tvCardNoSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoSuffix == null) {
        break missingId;
      }

      id = R.id.tv_entrust_agreement;
      TextView tvEntrustAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustAgreement == null) {
        break missingId;
      }

      id = R.id.tv_immediately_dredge;
      TextView tvImmediatelyDredge = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediatelyDredge == null) {
        break missingId;
      }

      id = R.id.tv_reserved_phone;
      TextView tvReservedPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedPhone == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_withhold_dredge;
      TextView tvWithholdDredge = ViewBindings.findChildViewById(rootView, id);
      if (tvWithholdDredge == null) {
        break missingId;
      }

      return new DialogAutoRepaymentBinding((LinearLayout) rootView, cardNoInput, etVerifyCode,
          tvBackReason, tvCardNoPrefix, tvCardNoSuffix, tvEntrustAgreement, tvImmediatelyDredge,
          tvReservedPhone, tvVerifyCode, tvWithholdDredge);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
