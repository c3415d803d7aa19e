/*
 * Copies views out of an inflated header layout into the fields of a FirstHeadViewHolder, and
 * clears them later. The constructor resolves each view by resource id through Butterknife's
 * Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong type. This
 * means every field is set once the constructor returns. unbind nulls the same twenty fields and
 * drops the holder reference, so it works only once; a second call throws IllegalStateException.
 */
package com.callazo.wanka.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.font.DinProMediumTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class FirstHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views; unbind sets this to null, and a null value is how a
   * repeated unbind is detected.
   */
  private FirstHeadViewHolder target;

  @UiThread
  public FirstHeadViewHolder_ViewBinding(FirstHeadViewHolder target, View source) {
    // Kept so that unbind can reach the same holder; source is only read during binding and is
    // never stored.
    this.target = target;

    target.squaredLayout = Utils.findRequiredViewAsType(source, R.id.squaredLayout, "field 'squaredLayout'", SquaredLayout.class);
    target.mv_notice = Utils.findRequiredViewAsType(source, R.id.mv_notice, "field 'mv_notice'", MarqueeView.class);
    // The field name does not follow the id here: the view with id ll_broadcas goes into
    // homeHeadNewsLinearLayout, so renaming either side means updating this line and the null-out
    // in unbind.
    target.homeHeadNewsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_broadcas, "field 'homeHeadNewsLinearLayout'", HomeHeadNewsLinearLayout.class);
    target.cl_fish_root = Utils.findRequiredViewAsType(source, R.id.cl_fish_root, "field 'cl_fish_root'", ConstraintLayout.class);
    target.tv_fish_title = Utils.findRequiredViewAsType(source, R.id.tv_fish_title, "field 'tv_fish_title'", TextView.class);
    target.tv_fish_quota_amt = Utils.findRequiredViewAsType(source, R.id.tv_fish_quota_amt, "field 'tv_fish_quota_amt'", DinProMediumTextView.class);
    target.iv_fish_icon = Utils.findRequiredViewAsType(source, R.id.iv_fish_icon, "field 'iv_fish_icon'", ImageView.class);
    target.btn_fish_withdraw = Utils.findRequiredViewAsType(source, R.id.btn_fish_withdraw, "field 'btn_fish_withdraw'", Button.class);
    target.tv_fc_most = Utils.findRequiredViewAsType(source, R.id.tv_fc_most, "field 'tv_fc_most'", TextView.class);
    target.tv_fc_most_money = Utils.findRequiredViewAsType(source, R.id.tv_fc_most_money, "field 'tv_fc_most_money'", TextView.class);
    target.tv_fc_info = Utils.findRequiredViewAsType(source, R.id.tv_fc_info, "field 'tv_fc_info'", TextView.class);
    target.btn_fc_apply = Utils.findRequiredViewAsType(source, R.id.btn_fc_apply, "field 'btn_fc_apply'", Button.class);
    target.iv_fc_bg = Utils.findRequiredViewAsType(source, R.id.iv_fc_bg, "field 'iv_fc_bg'", ImageView.class);
    target.iv_fc_icon = Utils.findRequiredViewAsType(source, R.id.iv_fc_icon, "field 'iv_fc_icon'", ImageView.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    // Likewise, the id cardBanner is stored in the field banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.cardBanner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.face_card_v2 = Utils.findRequiredViewAsType(source, R.id.face_card_v2, "field 'face_card_v2'", RelativeLayout.class);
    target.borrowing_tips = Utils.findRequiredViewAsType(source, R.id.borrowing_tips, "field 'borrowing_tips'", LinearLayout.class);
    target.iv_borrowing_tips = Utils.findRequiredViewAsType(source, R.id.iv_borrowing_tips, "field 'iv_borrowing_tips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer keeps the holder reachable and any
    // later unbind hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there needs a matching line
    // in this list.
    target.squaredLayout = null;
    target.mv_notice = null;
    target.homeHeadNewsLinearLayout = null;
    target.cl_fish_root = null;
    target.tv_fish_title = null;
    target.tv_fish_quota_amt = null;
    target.iv_fish_icon = null;
    target.btn_fish_withdraw = null;
    target.tv_fc_most = null;
    target.tv_fc_most_money = null;
    target.tv_fc_info = null;
    target.btn_fc_apply = null;
    target.iv_fc_bg = null;
    target.iv_fc_icon = null;
    target.iv_top_bg = null;
    target.banner = null;
    target.indicator = null;
    target.face_card_v2 = null;
    target.borrowing_tips = null;
    target.iv_borrowing_tips = null;
  }
}
