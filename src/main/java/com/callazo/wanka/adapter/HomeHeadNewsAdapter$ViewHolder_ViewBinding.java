/*
 * Connects the six view fields of HomeHeadNewsAdapter.ViewHolder to views found by id under the
 * row root, and nulls them in unbind. Field names differ from the ids (mIcon comes from iv_icon),
 * so a failed lookup's message names the field, not the id.
 */
package com.callazo.wanka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class HomeHeadNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHeadNewsAdapter.ViewHolder target;

  @UiThread
  public HomeHeadNewsAdapter$ViewHolder_ViewBinding(HomeHeadNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different class, raises an exception when the holder is
    // created.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.placeTop = Utils.findRequiredViewAsType(source, R.id.ll_place_top, "field 'placeTop'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.lookDetail = Utils.findRequiredViewAsType(source, R.id.ll_look_detail, "field 'lookDetail'", LinearLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeadNewsAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.placeTop = null;
    target.mTime = null;
    target.lookDetail = null;
    target.mCardView = null;
  }
}
