/*
 * Holds typed references to four Buttons in layout activity_dialog_test under a ConstraintLayout
 * root. Both inflate overloads end in bind, which looks the buttons up by ID in the fixed order 1
 * to 4. Only after all four lookups succeed does it call the private constructor, so no instance
 * is built with a missing button.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityDialogTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialog1;

  @NonNull
  public final Button btnDialog2;

  @NonNull
  public final Button btnDialog3;

  @NonNull
  public final Button btnDialog4;

  private ActivityDialogTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDialog1,
      @NonNull Button btnDialog2, @NonNull Button btnDialog3, @NonNull Button btnDialog4) {
    this.rootView = rootView;
    this.btnDialog1 = btnDialog1;
    this.btnDialog2 = btnDialog2;
    this.btnDialog3 = btnDialog3;
    this.btnDialog4 = btnDialog4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout parameters from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialog_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_dialog1;
      Button btnDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog1 == null) {
        break missingId;
      }

      id = R.id.btn_dialog2;
      Button btnDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog2 == null) {
        break missingId;
      }

      id = R.id.btn_dialog3;
      Button btnDialog3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog3 == null) {
        break missingId;
      }

      id = R.id.btn_dialog4;
      Button btnDialog4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog4 == null) {
        break missingId;
      }

      // rootView is cast, not checked: a root that is not a ConstraintLayout raises
      // ClassCastException.
      return new ActivityDialogTestBinding((ConstraintLayout) rootView, btnDialog1, btnDialog2,
          btnDialog3, btnDialog4);
    }
    // getResourceName gives the full package:type/entry name of the failed ID. For example, when
    // btn_dialog3 is absent the message names it, and btn_dialog4 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
