/*
 * Binds the identity-verification screen by writing eleven views into the activity. Among them are
 * a back image, bank-card and phone inputs of type ClearEditText, a code input and an error text
 * view. Four of them (the back image, the get-code text, the next button and the other-verify
 * text) also get debouncing click listeners, all calling the activity's one onClick. Those four
 * are kept in private fields so unbind can detach their listeners after clearing the activity's
 * references, and a second unbind throws.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public class VerifyIdentificationActivity_ViewBinding implements Unbinder {
  private VerifyIdentificationActivity target;

  /**
   * One listener handle per clickable view, used by unbind. Each is assigned in the constructor
   * only after its cast succeeds.
   */
  private View viewIvTopLeft;

  private View viewTvGetVerifyCode;

  private View viewBtnNext;

  private View viewTvOtherVerify;

  @UiThread
  public VerifyIdentificationActivity_ViewBinding(final VerifyIdentificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The back image is bound like any other clickable view, so its tap reaches the same onClick
    // as the form controls and must be recognised there by id.
    view = Utils.findRequiredView(source, R.id.iv_top_left, "field 'backImageView' and method 'onClick'");
    target.backImageView = Utils.castView(view, R.id.iv_top_left, "field 'backImageView'", ImageView.class);
    viewIvTopLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
    target.bindedBankCardNumberRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_verifyIdentificationActivity_bindedBankCardNumber, "field 'bindedBankCardNumberRelativeLayout'", RelativeLayout.class);
    target.bindedBankCardNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_verifyIdentificationActivity_bindedBankCardNumber, "field 'bindedBankCardNumberTextView'", TextView.class);
    // These two inputs are cast to the app's ClearEditText, while the code input below is a plain
    // EditText. The layout must declare matching widget types under these ids, or binding throws a
    // cast error.
    target.inputBankCardNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_verifyIdentificationActivity_inputBankCardNumber, "field 'inputBankCardNumberEditText'", ClearEditText.class);
    target.inputPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_verifyIdentificationActivity_inputPhoneNumber, "field 'inputPhoneNumberEditText'", ClearEditText.class);
    target.inputVerifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_verifyIdentificationActivity_inputVerifyCode, "field 'inputVerifyCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verifyIdentificationActivity_getVerifyCode, "field 'getVerifyCodeTextView' and method 'onClick'");
    target.getVerifyCodeTextView = Utils.castView(view, R.id.tv_verifyIdentificationActivity_getVerifyCode, "field 'getVerifyCodeTextView'", TextView.class);
    viewTvGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verifyIdentificationActivity_next, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.btn_verifyIdentificationActivity_next, "field 'nextButton'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_verify, "field 'tvOtherVerify' and method 'onClick'");
    target.tvOtherVerify = Utils.castView(view, R.id.tv_other_verify, "field 'tvOtherVerify'", TextView.class);
    viewTvOtherVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound last. If any earlier id is missing, the constructor throws before
    // reaching here, leaving the activity partly bound and no unbinder returned.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyIdentificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared here. The views stay in the hierarchy, and the
    // four handles below still point at the clickable ones.
    target.backImageView = null;
    target.tvTopCenter = null;
    target.bindedBankCardNumberRelativeLayout = null;
    target.bindedBankCardNumberTextView = null;
    target.inputBankCardNumberEditText = null;
    target.inputPhoneNumberEditText = null;
    target.inputVerifyCodeEditText = null;
    target.getVerifyCodeTextView = null;
    target.nextButton = null;
    target.tvOtherVerify = null;
    target.tvError = null;

    // Removing each listener drops that anonymous listener's hold on the activity through the
    // target it captured.
    viewIvTopLeft.setOnClickListener(null);
    viewIvTopLeft = null;
    viewTvGetVerifyCode.setOnClickListener(null);
    viewTvGetVerifyCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvOtherVerify.setOnClickListener(null);
    viewTvOtherVerify = null;
  }
}
