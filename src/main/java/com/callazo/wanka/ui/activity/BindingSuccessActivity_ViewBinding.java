/*
 * Binds the success screen's top-left image, title, prompt text and pay-password button, and
 * forwards taps on the image and the button to the same activity onClick, which must tell them
 * apart by view. A required id that is missing or of the wrong type stops construction with an
 * exception. unbind is the one-shot inverse: it drops the activity reference first so a repeat
 * call throws, then nulls the four fields and detaches both listeners.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class BindingSuccessActivity_ViewBinding implements Unbinder {
  private BindingSuccessActivity target;

  private View ivTopLeftView;

  private View setPayPasswordView;

  @UiThread
  public BindingSuccessActivity_ViewBinding(final BindingSuccessActivity target, View source) {
    this.target = target;

    View ivTopLeftView = Utils.findRequiredView(source, R.id.iv_top_left, "field 'ivTopLeft' and method 'onClick'");

    target.ivTopLeft = Utils.castView(ivTopLeftView, R.id.iv_top_left, "field 'ivTopLeft'", ImageView.class);
    this.ivTopLeftView = ivTopLeftView;
    // DebouncingOnClickListener drops a click that arrives before the library re-enables clicks on
    // the next main-thread pass, so a quick double tap reaches onClick once.
    ivTopLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
    target.bindindPromptTextView = Utils.findRequiredViewAsType(source, R.id.tv_bindingSuccessActivity_bindindPrompt, "field 'bindindPromptTextView'", TextView.class);
    View setPayPasswordView = Utils.findRequiredView(source, R.id.btn_bindingSuccessActivity_setPayPassword, "field 'setPayPasswordButton' and method 'onClick'");

    target.setPayPasswordButton = Utils.castView(setPayPasswordView, R.id.btn_bindingSuccessActivity_setPayPassword, "field 'setPayPasswordButton'", Button.class);
    this.setPayPasswordView = setPayPasswordView;
    setPayPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingSuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this before anything else is what makes a second unbind hit the exception above.
    this.target = null;

    target.ivTopLeft = null;
    target.tvTopCenter = null;
    target.bindindPromptTextView = null;
    target.setPayPasswordButton = null;

    ivTopLeftView.setOnClickListener(null);
    ivTopLeftView = null;
    setPayPasswordView.setOnClickListener(null);
    setPayPasswordView = null;
  }
}
