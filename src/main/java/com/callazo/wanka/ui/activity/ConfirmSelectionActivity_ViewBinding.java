/*
 * Fills six view fields of the selection-confirmation activity: back image, button list, title,
 * prompt text, confirm text and page layout. No listeners are set, so unbind only has to clear the
 * fields. Every lookup is required and typed, so an absent id or a view of another class throws
 * during construction, before the activity can use a half-bound screen. Calling unbind twice
 * throws.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class ConfirmSelectionActivity_ViewBinding implements Unbinder {
  private ConfirmSelectionActivity target;

  @UiThread
  public ConfirmSelectionActivity_ViewBinding(ConfirmSelectionActivity target, View source) {
    this.target = target;

    target.ivTopLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'ivTopLeft'", ImageView.class);
    target.buttonListView = Utils.findRequiredViewAsType(source, R.id.lv_confirmSelectionActivity_buttonList, "field 'buttonListView'", ListView.class);
    target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
    target.promptTextView = Utils.findRequiredViewAsType(source, R.id.tv_confirmSelectionActivity_prompt, "field 'promptTextView'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.pageLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_confirmSelectionActivity_page, "field 'pageLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the six assignments below still
    // reach the activity.
    ConfirmSelectionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivTopLeft = null;
    target.buttonListView = null;
    target.tvTopCenter = null;
    target.promptTextView = null;
    target.tvConfirm = null;
    target.pageLinearLayout = null;
  }
}
