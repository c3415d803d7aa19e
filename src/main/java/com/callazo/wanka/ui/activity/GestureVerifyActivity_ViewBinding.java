/*
 * Binds GestureVerifyActivity's views and click handlers, and later releases both. Most ids are
 * plain field lookups. text_other_account and ll_forget_gesture are also wired to the activity's
 * onClick through debouncing listeners. Their views are kept in this object so unbind can detach
 * those listeners. After unbind the target is null, and another call throws.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class GestureVerifyActivity_ViewBinding implements Unbinder {
  private GestureVerifyActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. Null after unbind.
   */
  private View textOtherAccountView;

  private View llForgetGestureView;

  @UiThread
  public GestureVerifyActivity_ViewBinding(GestureVerifyActivity target, View source) {
    this.target = target;

    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", ImageView.class);
    target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'textPhoneNumber'", TextView.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    target.gestureTipLayout = Utils.findRequiredViewAsType(source, R.id.gesture_tip_layout, "field 'gestureTipLayout'", LinearLayout.class);
    target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.gesture_container, "field 'gestureContainer'", FrameLayout.class);
    target.textForgetGesture = Utils.findRequiredViewAsType(source, R.id.text_forget_gesture, "field 'textForgetGesture'", TextView.class);
    // One lookup serves both the field and the listener. findRequiredView returns the plain View,
    // and castView checks its type before it is stored in the field.
    View view = Utils.findRequiredView(source, R.id.text_other_account, "field 'textOtherAccount' and method 'onClick'");
    target.textOtherAccount = Utils.castView(view, R.id.text_other_account, "field 'textOtherAccount'", TextView.class);
    textOtherAccountView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. Both views call the same
    // target.onClick, which has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view variable is reused for the second clickable id.
    view = Utils.findRequiredView(source, R.id.ll_forget_gesture, "field 'llForgetGesture' and method 'onClick'");
    target.llForgetGesture = Utils.castView(view, R.id.ll_forget_gesture, "field 'llForgetGesture'", LinearLayout.class);
    llForgetGestureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_top_title = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'll_top_title'", LinearLayout.class);
    target.tv_fotget_div = Utils.findRequiredViewAsType(source, R.id.tv_fotget_div, "field 'tv_fotget_div'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLogo = null;
    target.textPhoneNumber = null;
    target.textTip = null;
    target.gestureTipLayout = null;
    target.gestureContainer = null;
    target.textForgetGesture = null;
    target.textOtherAccount = null;
    target.llForgetGesture = null;
    target.ll_top_title = null;
    target.tv_fotget_div = null;

    // The listeners are removed through the views kept here, so those views stop referring to the
    // activity through the anonymous listeners.
    textOtherAccountView.setOnClickListener(null);
    textOtherAccountView = null;
    llForgetGestureView.setOnClickListener(null);
    llForgetGestureView = null;
  }
}
