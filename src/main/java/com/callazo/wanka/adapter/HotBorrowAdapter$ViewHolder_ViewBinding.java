/*
 * Fills the six view fields of HotBorrowAdapter.ViewHolder from views found by id under the row
 * root, and sets them back to null in unbind. Several field names differ from their ids, for
 * example copyWrite comes from tv_copy_write. Error messages name the field, not the id.
 */
package com.callazo.wanka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class HotBorrowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotBorrowAdapter.ViewHolder target;

  @UiThread
  public HotBorrowAdapter$ViewHolder_ViewBinding(HotBorrowAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view's class does not match, so a
    // layout change fails when the holder is created.
    target.borrowLayout = Utils.findRequiredViewAsType(source, R.id.rl_borrow_layout, "field 'borrowLayout'", RelativeLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'productName'", TextView.class);
    target.dailyInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_daily_interest_rate, "field 'dailyInterestRate'", TextView.class);
    target.copyWrite = Utils.findRequiredViewAsType(source, R.id.tv_copy_write, "field 'copyWrite'", TextView.class);
    // viewDivider is taken as a plain View, with no cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HotBorrowAdapter.ViewHolder target = this.target;
    // A null target marks an unbind that already happened, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.borrowLayout = null;
    target.ivLogo = null;
    target.productName = null;
    target.dailyInterestRate = null;
    target.copyWrite = null;
    target.viewDivider = null;
  }
}
