/*
 * Fills IdentificationActivity's two input fields, error text, underline images and two text views
 * from a root view, and sends clicks on the next button to the activity's onClick. The button is
 * also held in this binding, so unbind can first null the activity's fields and then detach the
 * listener.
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
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public class IdentificationActivity_ViewBinding implements Unbinder {
  private IdentificationActivity target;

  /**
   * Kept apart from target.identificationNext, because unbind nulls that field before it removes
   * the listener.
   */
  private View viewIdentificationNext;

  @UiThread
  public IdentificationActivity_ViewBinding(final IdentificationActivity target, View source) {
    this.target = target;

    View view;
    target.etRealNameName = Utils.findRequiredViewAsType(source, R.id.et_real_name_name, "field 'etRealNameName'", ClearEditText.class);
    target.etRealNameIdNumber = Utils.findRequiredViewAsType(source, R.id.et_real_name_idNumber, "field 'etRealNameIdNumber'", ClearEditText.class);
    // Looked up as a plain View, so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.identification_next, "field 'identificationNext' and method 'onClick'");
    target.identificationNext = Utils.castView(view, R.id.identification_next, "field 'identificationNext'", Button.class);
    viewIdentificationNext = view;
    // The debouncing listener drops a click that arrives before the re-enable posted after the
    // previous click has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, so the button keeps the activity reachable until unbind
        // detaches it.
        target.onClick(v);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.mLineRealNameName = Utils.findRequiredViewAsType(source, R.id.line_real_name_name, "field 'mLineRealNameName'", ImageView.class);
    target.mLineRealNameIdNumber = Utils.findRequiredViewAsType(source, R.id.line_real_name_idNumber, "field 'mLineRealNameIdNumber'", ImageView.class);
    target.oldName = Utils.findRequiredViewAsType(source, R.id.identification_name, "field 'oldName'", TextView.class);
    target.oldIdCard = Utils.findRequiredViewAsType(source, R.id.identification_idcard, "field 'oldIdCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealNameName = null;
    target.etRealNameIdNumber = null;
    target.identificationNext = null;
    target.tvError = null;
    target.mLineRealNameName = null;
    target.mLineRealNameIdNumber = null;
    target.oldName = null;
    target.oldIdCard = null;

    // Detaching the listener drops the activity reference captured by the anonymous listener.
    viewIdentificationNext.setOnClickListener(null);
    viewIdentificationNext = null;
  }
}
