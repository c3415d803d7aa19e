/*
 * Binds dialog_common_3: a RelativeLayout root with title and message TextViews plus negative and
 * positive Buttons. Inflation goes through bind, which checks all four IDs before building the
 * object, so no field is ever null.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogCommon3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCommonMessage;

  /**
   * dialog_common_negative and dialog_common_positive must both be Button instances in this
   * layout; otherwise bind's typed assignment throws ClassCastException.
   */
  @NonNull
  public final Button dialogCommonNegative;

  @NonNull
  public final Button dialogCommonPositive;

  @NonNull
  public final TextView dialogCommonTitle;

  private DialogCommon3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCommonMessage, @NonNull Button dialogCommonNegative,
      @NonNull Button dialogCommonPositive, @NonNull TextView dialogCommonTitle) {
    this.rootView = rootView;
    this.dialogCommonMessage = dialogCommonMessage;
    this.dialogCommonNegative = dialogCommonNegative;
    this.dialogCommonPositive = dialogCommonPositive;
    this.dialogCommonTitle = dialogCommonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommon3Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog view with no parent and returns it unattached, leaving layout_ attributes
    // on the root unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommon3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_3, parent, false);
    // attachToParent needs a non-null parent; the inflate call above never attaches, so this line
    // is the only place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommon3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With four lookups, a tree missing both the negative button and the title reports only
    // dialog_common_negative, because that check runs first and breaks out.
    missingId: {
      id = R.id.dialog_common_message;
      TextView dialogCommonMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonMessage == null) {
        break missingId;
      }

      id = R.id.dialog_common_negative;
      Button dialogCommonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonNegative == null) {
        break missingId;
      }

      id = R.id.dialog_common_positive;
      Button dialogCommonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_common_title;
      TextView dialogCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonTitle == null) {
        break missingId;
      }

      return new DialogCommon3Binding((RelativeLayout) rootView, dialogCommonMessage,
          dialogCommonNegative, dialogCommonPositive, dialogCommonTitle);
    }
    // getResourceName turns the ID into a readable name, which the NullPointerException then
    // reports after a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
