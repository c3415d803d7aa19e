/*
 * Binds dialog_common_btn2, a RelativeLayout root carrying title and message TextViews and
 * negative and positive Buttons. Both inflate overloads end in bind, which fills the final fields
 * only when every ID resolves and otherwise throws, naming the first missing one.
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

public final class DialogCommonBtn2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCommonMessage;

  @NonNull
  public final Button dialogCommonNegative;

  @NonNull
  public final Button dialogCommonPositive;

  @NonNull
  public final TextView dialogCommonTitle;

  /**
   * Private, so instances come only from bind and each field is set once to a view bind already
   * checked.
   */
  private DialogCommonBtn2Binding(@NonNull RelativeLayout rootView,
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
  public static DialogCommonBtn2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent, no attach, and no parent-derived
    // LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBtn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes be resolved
    // against parent's LayoutParams type while the root itself is still returned.
    View root = inflater.inflate(R.layout.dialog_common_btn2, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBtn2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is message, negative, positive, title; if only the title is missing, three
    // lookups succeed and the exception names dialog_common_title.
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

      return new DialogCommonBtn2Binding((RelativeLayout) rootView, dialogCommonMessage,
          dialogCommonNegative, dialogCommonPositive, dialogCommonTitle);
    }
    // Reached only through a break; id then holds the ID that failed, not the last one in the
    // list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
