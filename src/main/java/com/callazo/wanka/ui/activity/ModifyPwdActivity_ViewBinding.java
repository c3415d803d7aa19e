/*
 * Binds ModifyPwdActivity's hint layout, three password inputs, eye icons, error tip and buttons
 * from a root view, and routes clicks on five views to the activity's click method, not onClick.
 * The three eye layouts, the confirm button and the forget text are each both a field on the
 * activity and a click source. Each of the five is also held here so unbind can detach its
 * listener after nulling the activity's fields.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Needed because unbind nulls target.rlOpenEyeOld before it removes that view's listener.
   */
  private View viewOpenEyeOld;

  private View viewOpenEyeOne;

  private View viewOpenEyeTwo;

  private View viewBtnConfirm;

  private View viewForgetPwd;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups: each throws if the id is missing or the view is of another class.
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.editPwdOld = Utils.findRequiredViewAsType(source, R.id.edit_pwd_old, "field 'editPwdOld'", ClearEditText.class);
    target.editPwdOne = Utils.findRequiredViewAsType(source, R.id.edit_pwd_one, "field 'editPwdOne'", ClearEditText.class);
    target.editPwdTwo = Utils.findRequiredViewAsType(source, R.id.edit_pwd_two, "field 'editPwdTwo'", ClearEditText.class);
    // The clickable area is the LinearLayout around the eye icon, not the icon itself; openEyeOld
    // below gets no listener.
    view = Utils.findRequiredView(source, R.id.rl_open_eye_old, "field 'rlOpenEyeOld' and method 'click'");
    target.rlOpenEyeOld = Utils.castView(view, R.id.rl_open_eye_old, "field 'rlOpenEyeOld'", LinearLayout.class);
    viewOpenEyeOld = view;
    // Debounced: a click arriving before the re-enable posted after the previous click has run is
    // dropped, so rapid taps call click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same click(View), which must tell the sources apart by the
        // view passed in.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_eye_one, "field 'rlOpenEyeOne' and method 'click'");
    target.rlOpenEyeOne = Utils.castView(view, R.id.rl_open_eye_one, "field 'rlOpenEyeOne'", LinearLayout.class);
    viewOpenEyeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_eye_two, "field 'rlOpenEyeTwo' and method 'click'");
    target.rlOpenEyeTwo = Utils.castView(view, R.id.rl_open_eye_two, "field 'rlOpenEyeTwo'", LinearLayout.class);
    viewOpenEyeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The eye icons are only looked up; the activity changes them, since clicks go through the
    // surrounding layouts.
    target.openEyeOld = Utils.findRequiredViewAsType(source, R.id.open_eye_old, "field 'openEyeOld'", ImageView.class);
    target.openEyeOne = Utils.findRequiredViewAsType(source, R.id.open_eye_one, "field 'openEyeOne'", ImageView.class);
    target.openEyeTwo = Utils.findRequiredViewAsType(source, R.id.open_eye_two, "field 'openEyeTwo'", ImageView.class);
    // The field is btnConfim while the id is btn_confirm. Both strings in this description and
    // castView must keep that field name.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfim' and method 'click'");
    target.btnConfim = Utils.castView(view, R.id.btn_confirm, "field 'btnConfim'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Plain lookup; the error tip has no listener.
    target.modifyPswErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_modify_login_psw_tip, "field 'modifyPswErrorTip'", TextView.class);
    // The forget text is both a field and a click source, so it needs a kept reference as well.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'click'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Fails fast on a second call instead of reaching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointLayout = null;
    target.pointText = null;
    target.editPwdOld = null;
    target.editPwdOne = null;
    target.editPwdTwo = null;
    target.rlOpenEyeOld = null;
    target.rlOpenEyeOne = null;
    target.rlOpenEyeTwo = null;
    target.openEyeOld = null;
    target.openEyeOne = null;
    target.openEyeTwo = null;
    target.btnConfim = null;
    target.modifyPswErrorTip = null;
    target.tv_forget_pwd = null;

    // Each listener captures the activity; detaching them lets the views stop referencing it.
    viewOpenEyeOld.setOnClickListener(null);
    viewOpenEyeOld = null;
    viewOpenEyeOne.setOnClickListener(null);
    viewOpenEyeOne = null;
    viewOpenEyeTwo.setOnClickListener(null);
    viewOpenEyeTwo = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
  }
}
