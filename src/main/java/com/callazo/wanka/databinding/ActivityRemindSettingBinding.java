/*
 * Binds the activity_remind_setting layout to typed fields for four CheckBox and eight TextView
 * children. inflate builds the view tree from that layout and passes its root to bind. bind also
 * works alone on a tree inflated elsewhere; it finds each child by id and gives them all to the
 * private constructor. Every field is final, so a binding always refers to the tree it was created
 * from.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

/**
 * After construction every field is non-null, because bind returns an instance only once each
 * lookup has succeeded.
 */
public final class ActivityRemindSettingBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBoon;

  @NonNull
  public final CheckBox cbChoice;

  @NonNull
  public final CheckBox cbMsg;

  @NonNull
  public final CheckBox cbNotice;

  @NonNull
  public final TextView tvBoon;

  @NonNull
  public final TextView tvBoonDetails;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvChoiceDetails;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgDetails;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeDetails;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   * Arguments are stored without further checks.
   */
  private ActivityRemindSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBoon,
      @NonNull CheckBox cbChoice, @NonNull CheckBox cbMsg, @NonNull CheckBox cbNotice,
      @NonNull TextView tvBoon, @NonNull TextView tvBoonDetails, @NonNull TextView tvChoice,
      @NonNull TextView tvChoiceDetails, @NonNull TextView tvMsg, @NonNull TextView tvMsgDetails,
      @NonNull TextView tvNotice, @NonNull TextView tvNoticeDetails) {
    this.rootView = rootView;
    this.cbBoon = cbBoon;
    this.cbChoice = cbChoice;
    this.cbMsg = cbMsg;
    this.cbNotice = cbNotice;
    this.tvBoon = tvBoon;
    this.tvBoonDetails = tvBoonDetails;
    this.tvChoice = tvChoice;
    this.tvChoiceDetails = tvChoiceDetails;
    this.tvMsg = tvMsg;
    this.tvMsgDetails = tvMsgDetails;
    this.tvNotice = tvNotice;
    this.tvNoticeDetails = tvNoticeDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type. It still returns the inflated root itself rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_remind_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindSettingBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // A break from any check skips the return and goes on to the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.cb_boon;
      CheckBox cbBoon = ViewBindings.findChildViewById(rootView, id);
      if (cbBoon == null) {
        break missingId;
      }

      id = R.id.cb_choice;
      CheckBox cbChoice = ViewBindings.findChildViewById(rootView, id);
      if (cbChoice == null) {
        break missingId;
      }

      id = R.id.cb_msg;
      CheckBox cbMsg = ViewBindings.findChildViewById(rootView, id);
      if (cbMsg == null) {
        break missingId;
      }

      id = R.id.cb_notice;
      CheckBox cbNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbNotice == null) {
        break missingId;
      }

      id = R.id.tv_boon;
      TextView tvBoon = ViewBindings.findChildViewById(rootView, id);
      if (tvBoon == null) {
        break missingId;
      }

      id = R.id.tv_boon_details;
      TextView tvBoonDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBoonDetails == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tv_choice_details;
      TextView tvChoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceDetails == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_details;
      TextView tvMsgDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDetails == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_details;
      TextView tvNoticeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityRemindSettingBinding((LinearLayout) rootView, cbBoon, cbChoice, cbMsg,
          cbNotice, tvBoon, tvBoonDetails, tvChoice, tvChoiceDetails, tvMsg, tvMsgDetails, tvNotice,
          tvNoticeDetails);
    }
    // Example: if cb_boon and cb_choice are found but cb_msg is not, id is R.id.cb_msg, and the
    // message ends with its full resource name, com.callazo.wanka:id/cb_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
