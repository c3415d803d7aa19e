/*
 * Binds the activity_choose_bind_phone layout. inflate creates the tree and passes its root to
 * bind, which requires the btn_confirm_choose button and the choose_phone_radiogroup group, then
 * calls the private constructor with the LinearLayout root.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityChooseBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmChoose;

  @NonNull
  public final RadioGroup choosePhoneRadiogroup;

  private ActivityChooseBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmChoose, @NonNull RadioGroup choosePhoneRadiogroup) {
    this.rootView = rootView;
    this.btnConfirmChoose = btnConfirmChoose;
    this.choosePhoneRadiogroup = choosePhoneRadiogroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating so bind always gets the inflated root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBindPhoneBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The button is checked before the radio group, so if both are missing the error names
      // btn_confirm_choose.
      id = R.id.btn_confirm_choose;
      Button btnConfirmChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmChoose == null) {
        break missingId;
      }

      id = R.id.choose_phone_radiogroup;
      RadioGroup choosePhoneRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoneRadiogroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when both
      // children were found.
      return new ActivityChooseBindPhoneBinding((LinearLayout) rootView, btnConfirmChoose,
          choosePhoneRadiogroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
