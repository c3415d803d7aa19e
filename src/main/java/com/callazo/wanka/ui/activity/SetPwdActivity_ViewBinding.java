/*
 * Finds SetPwdActivity's eight view fields in the given layout root and sends clicks on the eye
 * checkbox, confirm button and complete button to the activity's one onClick. The constructor must
 * run on the UI thread once the layout exists. unbind undoes it a single time by clearing the
 * fields and removing the three listeners, and a second call throws IllegalStateException.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * The binding keeps its own references to the clickable views so that unbind can still reach
   * them after the activity's fields are nulled.
   */
  private View checkboxEyeView;

  private View btnConfirmView;

  private View btnCompleteView;

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.mIvTopLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'mIvTopLeft'", ImageView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", ClearEditText.class);
    // A single lookup supplies both the cast field and the click source, so mCheckboxEye and the
    // view that reports clicks are the same object.
    view = Utils.findRequiredView(source, R.id.checkbox_eye, "field 'mCheckboxEye' and method 'onClick'");
    target.mCheckboxEye = Utils.castView(view, R.id.checkbox_eye, "field 'mCheckboxEye'", CheckBox.class);
    checkboxEyeView = view;
    // All three listeners call the same onClick, which has to tell them apart by p0's id. The
    // debouncing base ignores a click that arrives before the main thread has run the re-enable
    // step posted by the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLineRealNameName = Utils.findRequiredViewAsType(source, R.id.line_real_name_name, "field 'mLineRealNameName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A null target means unbind already ran. The target is nulled before any other cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopLeft = null;
    target.mLlTitle = null;
    target.mTvError = null;
    target.mEtPwd = null;
    target.mCheckboxEye = null;
    target.mLineRealNameName = null;
    target.mBtnConfirm = null;
    target.mBtnComplete = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity.
    checkboxEyeView.setOnClickListener(null);
    checkboxEyeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
