/*
 * Binds the views of the activity_identification layout to typed, final fields. The inflate
 * methods create the tree and pass its root to bind, which finds seven required children by id.
 * bind turns the ll_title view into a nested TitleContentBinding and hands everything to the
 * private constructor. If any child is absent, bind throws instead of returning a partly filled
 * object.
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

public final class ActivityIdentificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etRealNameIdNumber;

  @NonNull
  public final ClearEditText etRealNameName;

  @NonNull
  public final TextView identificationIdcard;

  @NonNull
  public final TextView identificationName;

  @NonNull
  public final Button identificationNext;

  @NonNull
  public final TitleContentBinding llTitle;

  @NonNull
  public final TextView tvError;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so no field is ever null.
   */
  private ActivityIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etRealNameIdNumber, @NonNull ClearEditText etRealNameName,
      @NonNull TextView identificationIdcard, @NonNull TextView identificationName,
      @NonNull Button identificationNext, @NonNull TitleContentBinding llTitle,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etRealNameIdNumber = etRealNameIdNumber;
    this.etRealNameName = etRealNameName;
    this.identificationIdcard = identificationIdcard;
    this.identificationName = identificationName;
    this.identificationNext = identificationNext;
    this.llTitle = llTitle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching happens below, so the returned binding always
    // wraps this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_identification, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported below.
    int id;
    // Setting id before each lookup means that after break, id still holds the view that was not
    // found.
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

      id = R.id.identification_idcard;
      TextView identificationIdcard = ViewBindings.findChildViewById(rootView, id);
      if (identificationIdcard == null) {
        break missingId;
      }

      id = R.id.identification_name;
      TextView identificationName = ViewBindings.findChildViewById(rootView, id);
      if (identificationName == null) {
        break missingId;
      }

      id = R.id.identification_next;
      Button identificationNext = ViewBindings.findChildViewById(rootView, id);
      if (identificationNext == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // ll_title is taken as a plain View and then wrapped, so the llTitle field exposes a binding
      // instead of the raw view.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      TitleContentBinding binding_llTitle = TitleContentBinding.bind(llTitle);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. A different root type would
      // raise a ClassCastException here, after all lookups have passed.
      return new ActivityIdentificationBinding((LinearLayout) rootView, etRealNameIdNumber,
          etRealNameName, identificationIdcard, identificationName, identificationNext,
          binding_llTitle, tvError);
    }
    // The numeric id becomes a full resource name. For example, if only tv_error is missing, the
    // message ends in id/tv_error. If et_real_name_idNumber is missing as well, that one is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
