/*
 * Binds the views in a CommWebFragment's layout to the fragment's fields and routes taps on two
 * Button views, the commercial_dialog_cancle and commercial_dialog_sure ids, to its onClick. It
 * sits on top of BaseWebFragment_ViewBinding. The constructor lets the base class bind its part
 * first, then looks up each id under source and assigns the typed view to the fragment. unbind
 * undoes this: it clears the fields and listeners, then hands off to the base unbind. Nulling the
 * fragment reference marks the binding as spent, so a second unbind throws.
 */
package com.callazo.wanka.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseWebFragment_ViewBinding;
import com.callazo.wanka.ui.widget.WankaWebView;

public class CommWebFragment_ViewBinding extends BaseWebFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind, which checks for null to detect a repeated
   * call.
   */
  private CommWebFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners, which capture the
   * fragment, even after the fragment's own fields are nulled.
   */
  private View dialogCancleView;
  private View dialogSureView;

  @UiThread
  public CommWebFragment_ViewBinding(final CommWebFragment target, View source) {
    // Base-class fields are bound before this class's own. unbind mirrors this by clearing this
    // class's state before calling super.unbind.
    super(target, source);

    this.target = target;

    // Each typed lookup throws IllegalStateException, quoting the description string, if the id is
    // absent under source or the view is not the requested class, so a layout lacking any of these
    // ids fails here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.find_web, "field 'webView'", WankaWebView.class);
    target.webNotFound = Utils.findRequiredViewAsType(source, R.id.web_not_found, "field 'webNotFound'", LinearLayout.class);
    target.error_refresh = Utils.findRequiredViewAsType(source, R.id.error_refresh, "field 'error_refresh'", TextView.class);
    target.commericalDialog = Utils.findRequiredViewAsType(source, R.id.commercial_dialog, "field 'commericalDialog'", LinearLayout.class);
    // Fetched untyped first because the same view is needed twice: once cast into the fragment
    // field and once kept for attaching and later detaching the listener.
    View view = Utils.findRequiredView(source, R.id.commercial_dialog_cancle, "field 'dialogCancle' and method 'onClick'");
    target.dialogCancle = Utils.castView(view, R.id.commercial_dialog_cancle, "field 'dialogCancle'", Button.class);
    dialogCancleView = view;
    // The clicked view is passed through unchanged, so the single onClick receives both buttons
    // and has to tell them apart itself. The debouncing wrapper drops a click that arrives before
    // its main-thread re-enable post has run.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commercial_dialog_sure, "field 'dialogSure' and method 'onClick'");
    target.dialogSure = Utils.castView(view, R.id.commercial_dialog_sure, "field 'dialogSure'", Button.class);
    dialogSureView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'topLayout'", LinearLayout.class);
    target.rightActionMenu = Utils.findRequiredViewAsType(source, R.id.ll_right_action_menu, "field 'rightActionMenu'", LinearLayout.class);
    target.leftButtonLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_left, "field 'leftButtonLayout'", RelativeLayout.class);
    target.ivLeftBtn = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'ivLeftBtn'", ImageView.class);
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvLeftBtn'", TextView.class);
    target.leftButtonLayoutClose = Utils.findRequiredViewAsType(source, R.id.rl_top_left_close, "field 'leftButtonLayoutClose'", RelativeLayout.class);
    target.ivLeftBtnClose = Utils.findRequiredViewAsType(source, R.id.iv_top_left_close, "field 'ivLeftBtnClose'", ImageView.class);
    target.tvLeftBtnClose = Utils.findRequiredViewAsType(source, R.id.tv_top_left_close, "field 'tvLeftBtnClose'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTitle'", TextView.class);
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
    target.bt_agreement = Utils.findRequiredViewAsType(source, R.id.bt_agreement, "field 'bt_agreement'", Button.class);
    target.bt_disagree = Utils.findRequiredViewAsType(source, R.id.bt_disagree, "field 'bt_disagree'", Button.class);
  }

  @Override
  public void unbind() {
    CommWebFragment target = this.target;
    // Clearing happens once: this check makes a second call fail fast instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webNotFound = null;
    target.error_refresh = null;
    target.commericalDialog = null;
    target.dialogCancle = null;
    target.dialogSure = null;
    target.topLayout = null;
    target.rightActionMenu = null;
    target.leftButtonLayout = null;
    target.ivLeftBtn = null;
    target.tvLeftBtn = null;
    target.leftButtonLayoutClose = null;
    target.ivLeftBtnClose = null;
    target.tvLeftBtnClose = null;
    target.tvTitle = null;
    target.ll_agreement = null;
    target.bt_agreement = null;
    target.bt_disagree = null;

    // Detaching drops the anonymous listeners that close over the fragment, so the views no longer
    // reach it through a click callback.
    dialogCancleView.setOnClickListener(null);
    dialogCancleView = null;
    dialogSureView.setOnClickListener(null);
    dialogSureView = null;

    // Runs only after this class has released its own fields and listeners.
    super.unbind();
  }
}
