/*
 * Binds MineFragment's views from its layout and sends taps on seventeen views to the fragment's
 * single onClick. Ten views become fragment fields, among them a header ImageView and a
 * CycleViewPager. Fourteen of the clickable views are looked up only to receive a listener and are
 * never stored on the fragment. Every clickable view is also remembered in a private field here.
 * That lets unbind null the ten fragment fields, remove all seventeen listeners, and throw if
 * called a second time.
 */
package com.callazo.wanka.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.CycleViewPager;
import com.callazo.wanka.ui.widget.font.DinProMediumTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * One field per clickable view, seventeen in all, matching the seventeen setOnClickListener
   * calls in the constructor and the seventeen detach calls in unbind. Adding a click binding
   * means touching all three places.
   */
  private View mineHeaderView;
  private View mineDesView;
  private View mineListYxqyView;
  private View llMineRedpackageView;
  private View llMinePointView;
  private View mineListZhszView;
  private View mineListWdkfView;
  private View mineListYjfkView;
  private View mineListGywmView;
  private View mineRlLoginShowView;
  private View mineCrashLlView;
  private View mineHeadRightView;
  private View mineHeadLeftView;
  private View mineHeadMiddleView;
  private View mineListYhkglView;
  private View mineLxkfView;
  private View mineListScxfpzView;

  /**
   * Must run on the main thread because it touches views. The fragment parameter is final because
   * every anonymous listener below captures it, and that reference is what unbind later breaks.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The header image is both a field and a click source, so it is fetched untyped, cast to
    // ImageView for the field, and the same view is kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.mine_header, "field 'mMineHeader' and method 'onClick'");
    target.mMineHeader = Utils.castView(view, R.id.mine_header, "field 'mMineHeader'", ImageView.class);
    mineHeaderView = view;
    // Each listener forwards the clicked view unchanged, so onClick receives all seventeen sources
    // and has to branch on which one it got, for instance by id. The debouncing base class ignores
    // a click until a re-enable posted to the main thread has run. That flag is shared by all such
    // listeners, so a tap on a second view inside that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use the typed lookup, which throws IllegalStateException naming the field
    // if the id is absent or the view is not the requested class.
    target.mMineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mMineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_des, "field 'mine_des' and method 'onClick'");
    target.mine_des = Utils.castView(view, R.id.mine_des, "field 'mine_des'", TextView.class);
    mineDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These readouts are requested as the custom DinProMediumTextView, so the layout must use that
    // class, or a subclass, at these ids.
    target.mMineRedpackage = Utils.findRequiredViewAsType(source, R.id.mine_redpackage, "field 'mMineRedpackage'", DinProMediumTextView.class);
    target.mIcRedpackageState = Utils.findRequiredViewAsType(source, R.id.ic_redpackage_state, "field 'mIcRedpackageState'", ImageView.class);
    target.mMinePoint = Utils.findRequiredViewAsType(source, R.id.mine_point, "field 'mMinePoint'", DinProMediumTextView.class);
    target.redRdc = Utils.findRequiredViewAsType(source, R.id.ic_red_rdc, "field 'redRdc'", ImageView.class);
    target.mine_header_new_cash = Utils.findRequiredViewAsType(source, R.id.mine_header_new_cash, "field 'mine_header_new_cash'", DinProMediumTextView.class);
    // The field name and the id differ here (mCycleViewPager versus home_cycle_viewpager); only
    // the id string has to match the layout.
    target.mCycleViewPager = Utils.findRequiredViewAsType(source, R.id.home_cycle_viewpager, "field 'mCycleViewPager'", CycleViewPager.class);
    view = Utils.findRequiredView(source, R.id.mine_list_yxqy, "field 'mine_list_yxqy' and method 'onClick'");
    target.mine_list_yxqy = Utils.castView(view, R.id.mine_list_yxqy, "field 'mine_list_yxqy'", LinearLayout.class);
    mineListYxqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the clickable views get no fragment field. The description mentions only the
    // method, and the view is kept solely in this class for unbind.
    view = Utils.findRequiredView(source, R.id.ll_mine_redpackage, "method 'onClick'");
    llMineRedpackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_point, "method 'onClick'");
    llMinePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_list_zhsz, "method 'onClick'");
    mineListZhszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_list_wdkf, "method 'onClick'");
    mineListWdkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_list_yjfk, "method 'onClick'");
    mineListYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_list_gywm, "method 'onClick'");
    mineListGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rl_login_show, "method 'onClick'");
    mineRlLoginShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_crash_ll, "method 'onClick'");
    mineCrashLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_head_right, "method 'onClick'");
    mineHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_head_left, "method 'onClick'");
    mineHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_head_middle, "method 'onClick'");
    mineHeadMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_list_yhkgl, "method 'onClick'");
    mineListYhkglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_lxkf, "method 'onClick'");
    mineLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_list_scxfpz, "method 'onClick'");
    mineListScxfpzView = view;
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
    MineFragment target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten views stored on the fragment are nulled; the fourteen listener-only views were
    // never assigned to it.
    target.mMineHeader = null;
    target.mMineName = null;
    target.mine_des = null;
    target.mMineRedpackage = null;
    target.mIcRedpackageState = null;
    target.mMinePoint = null;
    target.redRdc = null;
    target.mine_header_new_cash = null;
    target.mCycleViewPager = null;
    target.mine_list_yxqy = null;

    // Removing each listener drops the anonymous instance that holds the fragment, so the views no
    // longer reach the fragment through a click callback. Nulling this class's reference means the
    // binder no longer reaches the views.
    mineHeaderView.setOnClickListener(null);
    mineHeaderView = null;
    mineDesView.setOnClickListener(null);
    mineDesView = null;
    mineListYxqyView.setOnClickListener(null);
    mineListYxqyView = null;
    llMineRedpackageView.setOnClickListener(null);
    llMineRedpackageView = null;
    llMinePointView.setOnClickListener(null);
    llMinePointView = null;
    mineListZhszView.setOnClickListener(null);
    mineListZhszView = null;
    mineListWdkfView.setOnClickListener(null);
    mineListWdkfView = null;
    mineListYjfkView.setOnClickListener(null);
    mineListYjfkView = null;
    mineListGywmView.setOnClickListener(null);
    mineListGywmView = null;
    mineRlLoginShowView.setOnClickListener(null);
    mineRlLoginShowView = null;
    mineCrashLlView.setOnClickListener(null);
    mineCrashLlView = null;
    mineHeadRightView.setOnClickListener(null);
    mineHeadRightView = null;
    mineHeadLeftView.setOnClickListener(null);
    mineHeadLeftView = null;
    mineHeadMiddleView.setOnClickListener(null);
    mineHeadMiddleView = null;
    mineListYhkglView.setOnClickListener(null);
    mineListYhkglView = null;
    mineLxkfView.setOnClickListener(null);
    mineLxkfView = null;
    mineListScxfpzView.setOnClickListener(null);
    mineListScxfpzView = null;
  }
}
