/*
 * Binds dialog_common_btn1, a LinearLayout root with three TextViews for the title, the message
 * and the positive action. The inflate overloads pass the built tree to bind, which looks up each
 * ID and throws if any is absent, so a returned object is complete.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogCommonBtn1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCommonMessage;

  /**
   * Typed TextView here, unlike the Button with the same ID name in DialogCommon1Binding, so any
   * TextView or subclass satisfies it.
   */
  @NonNull
  public final TextView dialogCommonPositive;

  @NonNull
  public final TextView dialogCommonTitle;

  private DialogCommonBtn1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCommonMessage, @NonNull TextView dialogCommonPositive,
      @NonNull TextView dialogCommonTitle) {
    this.rootView = rootView;
    this.dialogCommonMessage = dialogCommonMessage;
    this.dialogCommonPositive = dialogCommonPositive;
    this.dialogCommonTitle = dialogCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBtn1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBtn1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and from returning parent instead of the root; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.dialog_common_btn1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBtn1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so the code after the block knows which of the three
    // failed.
    missingId: {
      id = R.id.dialog_common_message;
      TextView dialogCommonMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonMessage == null) {
        break missingId;
      }

      id = R.id.dialog_common_positive;
      TextView dialogCommonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_common_title;
      TextView dialogCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonTitle == null) {
        break missingId;
      }

      // Runs only after all three checks pass; the LinearLayout cast must match the layout's root.
      return new DialogCommonBtn1Binding((LinearLayout) rootView, dialogCommonMessage,
          dialogCommonPositive, dialogCommonTitle);
    }
    // The resource name of the failing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
