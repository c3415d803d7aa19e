/*
 * Gives typed access to the two TextViews of dialog_calendar_remind, tv_calendar_cancel and
 * tv_calendar_close, under a LinearLayout root. The inflate methods build the tree and pass it to
 * bind, which refuses to create an instance unless both are present.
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

public final class DialogCalendarRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalendarCancel;

  @NonNull
  public final TextView tvCalendarClose;

  private DialogCalendarRemindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCalendarCancel, @NonNull TextView tvCalendarClose) {
    this.rootView = rootView;
    this.tvCalendarCancel = tvCalendarCancel;
    this.tvCalendarClose = tvCalendarClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar_remind, parent, false);
    // With attachToParent true but parent null, this throws NullPointerException; the inflater
    // itself was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_calendar_cancel is absent the block ends before tv_calendar_close is looked up, so the
    // message only ever names one missing view.
    missingId: {
      id = R.id.tv_calendar_cancel;
      TextView tvCalendarCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarCancel == null) {
        break missingId;
      }

      id = R.id.tv_calendar_close;
      TextView tvCalendarClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarClose == null) {
        break missingId;
      }

      return new DialogCalendarRemindBinding((LinearLayout) rootView, tvCalendarCancel,
          tvCalendarClose);
    }
    // Reached only by a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
