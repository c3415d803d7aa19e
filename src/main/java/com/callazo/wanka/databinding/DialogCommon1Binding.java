/*
 * Binds dialog_common_1, whose root is a RelativeLayout holding a title TextView, a message
 * TextView and one Button. The inflate overloads create the tree and hand it to bind, which fills
 * the final fields only after all three are found.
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

public final class DialogCommon1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCommonMessage;

  /**
   * Declared as Button, so the view with ID dialog_common_positive in this layout must be a Button
   * or a subclass; a plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final Button dialogCommonPositive;

  @NonNull
  public final TextView dialogCommonTitle;

  private DialogCommon1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCommonMessage, @NonNull Button dialogCommonPositive,
      @NonNull TextView dialogCommonTitle) {
    this.rootView = rootView;
    this.dialogCommonMessage = dialogCommonMessage;
    this.dialogCommonPositive = dialogCommonPositive;
    this.dialogCommonTitle = dialogCommonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommon1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams because attachToRoot is false;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_common_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommon1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run message, positive, title; this order decides which ID is reported when several
    // are absent.
    missingId: {
      id = R.id.dialog_common_message;
      TextView dialogCommonMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonMessage == null) {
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

      // The RelativeLayout cast matches getRoot's return type; any other root type throws
      // ClassCastException.
      return new DialogCommon1Binding((RelativeLayout) rootView, dialogCommonMessage,
          dialogCommonPositive, dialogCommonTitle);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
