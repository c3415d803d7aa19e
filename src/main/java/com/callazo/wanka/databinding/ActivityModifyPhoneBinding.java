/*
 * Binds the activity_modify_phone layout to its root LinearLayout, one Button and one
 * ClearEditText. inflate builds the tree and passes it to bind. bind finds both children by id and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ClearEditText etIphoneNum;

  /**
   * Called only from bind, once both views exist.
   */
  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ClearEditText etIphoneNum) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etIphoneNum = etIphoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned root as this layout's own top view.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported below.
    int id;
    // id records each lookup in turn, so a break reports the view that was not found.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_iphone_num;
      ClearEditText etIphoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etIphoneNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityModifyPhoneBinding((LinearLayout) rootView, btnConfirm, etIphoneNum);
    }
    // If both views are missing, only btn_confirm is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
