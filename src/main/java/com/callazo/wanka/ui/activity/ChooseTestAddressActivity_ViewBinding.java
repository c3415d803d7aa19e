/*
 * Fills ChooseTestAddressActivity's view fields from its layout and clears them again. The
 * constructor looks up each id under the given root view, checks the view's type and stores it in
 * the matching activity field. unbind later sets those same fields back to null. One instance
 * serves one target: unbind drops the target reference, so calling unbind a second time throws.
 * Every lookup is a required one, so the constructor must run after the layout that holds all
 * these ids is in place.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.MyListView;

public class ChooseTestAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind. unbind uses a null value here to detect that it
   * was already called.
   */
  private ChooseTestAddressActivity target;

  /**
   * Must run on the UI thread because it touches views. Each findRequiredViewAsType call finds the
   * id under source and casts the view to the given class. The quoted text names the field in the
   * error raised when the view is missing or has another type. As a result, a layout that lacks
   * any of these ids fails here, not later with a null field.
   */
  @UiThread
  public ChooseTestAddressActivity_ViewBinding(ChooseTestAddressActivity target, View source) {
    this.target = target;

    // The top-bar right text view and the scroll container are bound first. The remaining views
    // follow in groups by role.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvRight'", TextView.class);
    target.chooseScrollView = Utils.findRequiredViewAsType(source, R.id.choose_test_scroll, "field 'chooseScrollView'", ScrollView.class);
    // Seven text views, one each for api, cash api, point api, public api, credit, wx and yy.
    target.currentApi = Utils.findRequiredViewAsType(source, R.id.choose_test_api, "field 'currentApi'", TextView.class);
    target.currentCashApi = Utils.findRequiredViewAsType(source, R.id.choose_test_cashapi, "field 'currentCashApi'", TextView.class);
    target.currentPointApi = Utils.findRequiredViewAsType(source, R.id.choose_test_pointapi, "field 'currentPointApi'", TextView.class);
    target.currentPublicApi = Utils.findRequiredViewAsType(source, R.id.choose_test_publicapi, "field 'currentPublicApi'", TextView.class);
    target.currentCredit = Utils.findRequiredViewAsType(source, R.id.choose_test_credit, "field 'currentCredit'", TextView.class);
    target.currentWxUrl = Utils.findRequiredViewAsType(source, R.id.choose_test_wx, "field 'currentWxUrl'", TextView.class);
    target.currentYyUrl = Utils.findRequiredViewAsType(source, R.id.choose_test_yy, "field 'currentYyUrl'", TextView.class);
    // One edit field for each of those seven entries, plus the offline edit field.
    target.currentApiEdit = Utils.findRequiredViewAsType(source, R.id.choose_test_api_edit, "field 'currentApiEdit'", EditText.class);
    target.currentCashApiEdit = Utils.findRequiredViewAsType(source, R.id.choose_test_cashapi_edit, "field 'currentCashApiEdit'", EditText.class);
    target.currentPointApiEdit = Utils.findRequiredViewAsType(source, R.id.choose_test_pointapi_edit, "field 'currentPointApiEdit'", EditText.class);
    target.currentPublicApiEdit = Utils.findRequiredViewAsType(source, R.id.choose_test_publicapi_edit, "field 'currentPublicApiEdit'", EditText.class);
    target.currentCreditEdit = Utils.findRequiredViewAsType(source, R.id.choose_test_credit_edit, "field 'currentCreditEdit'", EditText.class);
    target.currentWxUrlEdit = Utils.findRequiredViewAsType(source, R.id.choose_test_wx_edit, "field 'currentWxUrlEdit'", EditText.class);
    target.currentYyUrlEdit = Utils.findRequiredViewAsType(source, R.id.choose_test_yy_edit, "field 'currentYyUrlEdit'", EditText.class);
    target.choose_offline_edit = Utils.findRequiredViewAsType(source, R.id.choose_offline_edit, "field 'choose_offline_edit'", EditText.class);
    // One button for each edit field. The yy button id is stored in the field named
    // currentYxUrlEditCt.
    target.currentApiEditCt = Utils.findRequiredViewAsType(source, R.id.choose_test_api_complete, "field 'currentApiEditCt'", Button.class);
    target.currentCashApiEditCt = Utils.findRequiredViewAsType(source, R.id.choose_test_cashapi_complete, "field 'currentCashApiEditCt'", Button.class);
    target.currentPointApiEditCt = Utils.findRequiredViewAsType(source, R.id.choose_test_pointapi_complete, "field 'currentPointApiEditCt'", Button.class);
    target.currentPublicApiEditCt = Utils.findRequiredViewAsType(source, R.id.choose_test_publicapi_complete, "field 'currentPublicApiEditCt'", Button.class);
    target.currentCreditEditCt = Utils.findRequiredViewAsType(source, R.id.choose_test_credit_complete, "field 'currentCreditEditCt'", Button.class);
    target.currentWxUrlEditCt = Utils.findRequiredViewAsType(source, R.id.choose_test_wx_complete, "field 'currentWxUrlEditCt'", Button.class);
    target.currentYxUrlEditCt = Utils.findRequiredViewAsType(source, R.id.choose_test_yy_complete, "field 'currentYxUrlEditCt'", Button.class);
    target.choose_offline_btn = Utils.findRequiredViewAsType(source, R.id.choose_offline_btn, "field 'choose_offline_btn'", Button.class);
    // Six MyListView lists, api through wx. The yy entry has only a text view, an edit field and a
    // button, with no list.
    target.chooseApi = Utils.findRequiredViewAsType(source, R.id.choose_test_api_list, "field 'chooseApi'", MyListView.class);
    target.chooseCashApi = Utils.findRequiredViewAsType(source, R.id.choose_test_cashapi_list, "field 'chooseCashApi'", MyListView.class);
    target.choosePointApi = Utils.findRequiredViewAsType(source, R.id.choose_test_pointapi_list, "field 'choosePointApi'", MyListView.class);
    target.choosePublicApi = Utils.findRequiredViewAsType(source, R.id.choose_test_public_api_list, "field 'choosePublicApi'", MyListView.class);
    target.chooseCredit = Utils.findRequiredViewAsType(source, R.id.choose_test_credit_list, "field 'chooseCredit'", MyListView.class);
    target.chooseWxUrl = Utils.findRequiredViewAsType(source, R.id.choose_test_wx_list, "field 'chooseWxUrl'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    ChooseTestAddressActivity target = this.target;
    // After the first call the field is null, so a repeated unbind fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor sets. A field added to the constructor must also be
    // nulled here.
    target.tvRight = null;
    target.chooseScrollView = null;
    target.currentApi = null;
    target.currentCashApi = null;
    target.currentPointApi = null;
    target.currentPublicApi = null;
    target.currentCredit = null;
    target.currentWxUrl = null;
    target.currentYyUrl = null;
    target.currentApiEdit = null;
    target.currentCashApiEdit = null;
    target.currentPointApiEdit = null;
    target.currentPublicApiEdit = null;
    target.currentCreditEdit = null;
    target.currentWxUrlEdit = null;
    target.currentYyUrlEdit = null;
    target.choose_offline_edit = null;
    target.currentApiEditCt = null;
    target.currentCashApiEditCt = null;
    target.currentPointApiEditCt = null;
    target.currentPublicApiEditCt = null;
    target.currentCreditEditCt = null;
    target.currentWxUrlEditCt = null;
    target.currentYxUrlEditCt = null;
    target.choose_offline_btn = null;
    target.chooseApi = null;
    target.chooseCashApi = null;
    target.choosePointApi = null;
    target.choosePublicApi = null;
    target.chooseCredit = null;
    target.chooseWxUrl = null;
  }
}
