/*
 * Binds SplashActivity's banner image, jump text, test-address text and button image from the
 * layout root. Clicks on the jump text and the button image go to the activity's onClick. unbind
 * clears the four fields and both listeners and can run only once.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * These are kept so unbind can detach the listeners without relying on the activity's fields.
   */
  private View splashJumpView;

  private View splashButtonView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mSplashBanner = Utils.findRequiredViewAsType(source, R.id.splash_banner, "field 'mSplashBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.splash_jump, "field 'splashJump' and method 'onClick'");
    target.splashJump = Utils.castView(view, R.id.splash_jump, "field 'splashJump'", TextView.class);
    splashJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chooseTestAddress is bound as a field only, so this binding attaches no listener to it.
    target.chooseTestAddress = Utils.findRequiredViewAsType(source, R.id.choose_test_address, "field 'chooseTestAddress'", TextView.class);
    // The splash button is cast to ImageView; a different widget type under that id makes the
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.splash_button, "field 'mSplashButton' and method 'onClick'");
    target.mSplashButton = Utils.castView(view, R.id.splash_button, "field 'mSplashButton'", ImageView.class);
    splashButtonView = view;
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
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashBanner = null;
    target.splashJump = null;
    target.chooseTestAddress = null;
    target.mSplashButton = null;

    // Only the two clickable views carry listeners, so only those two are detached here.
    splashJumpView.setOnClickListener(null);
    splashJumpView = null;
    splashButtonView.setOnClickListener(null);
    splashButtonView = null;
  }
}
