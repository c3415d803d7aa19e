/*
 * Exposes the views of the layout R.layout.activity_choose_test_address as typed final fields of
 * one object whose root is a LinearLayout. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child id in a fixed order, then either calls the
 * private constructor with all of them or throws naming the first id it could not find. The fields
 * form a top title bar, an offline group (text, edit box and button) and seven named sections,
 * each with a label, an edit box and a complete button, six of them also with a list. An instance
 * only holds references to views that already exist, so all state lives in the view tree.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.MyListView;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, after all lookups have succeeded.
 */
public final class ActivityChooseTestAddressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to LinearLayout
   * only when it builds the instance, so a root of another type fails with ClassCastException at
   * the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Part of the top title bar, together with ivTopLeft, llTopTitle, tvTopCenter and tvTopRight;
   * bind looks this one up first and the other four last.
   */
  @NonNull
  public final RelativeLayout alTopTitle;

  /**
   * The offline group is the button, edit box and text view under the choose_offline_* ids. Like
   * every field here it is non-null once bind returns, so callers need no null checks.
   */
  @NonNull
  public final Button chooseOfflineBtn;

  @NonNull
  public final EditText chooseOfflineEdit;

  @NonNull
  public final TextView chooseOfflineTv;

  /**
   * The test sections that follow share one shape: a TextView label, a Complete button, an
   * EditText and a MyListView under the choose_test_<section>, _complete, _edit and _list ids.
   */
  @NonNull
  public final TextView chooseTestApi;

  @NonNull
  public final Button chooseTestApiComplete;

  @NonNull
  public final EditText chooseTestApiEdit;

  @NonNull
  public final MyListView chooseTestApiList;

  @NonNull
  public final TextView chooseTestCashapi;

  @NonNull
  public final Button chooseTestCashapiComplete;

  @NonNull
  public final EditText chooseTestCashapiEdit;

  @NonNull
  public final MyListView chooseTestCashapiList;

  @NonNull
  public final TextView chooseTestCredit;

  @NonNull
  public final Button chooseTestCreditComplete;

  @NonNull
  public final EditText chooseTestCreditEdit;

  @NonNull
  public final MyListView chooseTestCreditList;

  @NonNull
  public final TextView chooseTestPointapi;

  @NonNull
  public final Button chooseTestPointapiComplete;

  @NonNull
  public final EditText chooseTestPointapiEdit;

  @NonNull
  public final MyListView chooseTestPointapiList;

  /**
   * This section's list field is spelled PublicApi while its other three fields use Publicapi, and
   * its id choose_test_public_api_list differs the same way from choose_test_publicapi_*; both
   * spellings have to be kept when renaming.
   */
  @NonNull
  public final MyListView chooseTestPublicApiList;

  @NonNull
  public final TextView chooseTestPublicapi;

  @NonNull
  public final Button chooseTestPublicapiComplete;

  @NonNull
  public final EditText chooseTestPublicapiEdit;

  @NonNull
  public final ScrollView chooseTestScroll;

  @NonNull
  public final TextView chooseTestWx;

  @NonNull
  public final Button chooseTestWxComplete;

  @NonNull
  public final EditText chooseTestWxEdit;

  @NonNull
  public final MyListView chooseTestWxList;

  /**
   * The Yy section has a label, a complete button and an edit box but no list field, which makes
   * it the only one of the seven sections without a MyListView.
   */
  @NonNull
  public final TextView chooseTestYy;

  @NonNull
  public final Button chooseTestYyComplete;

  @NonNull
  public final EditText chooseTestYyEdit;

  /**
   * The fields from here on belong to the top title bar: an image on the left, a LinearLayout, and
   * centre and right text views.
   */
  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final TextView tvTopCenter;

  @NonNull
  public final TextView tvTopRight;

  /**
   * Views arrive as separate positional arguments in field order. Adding a view therefore means
   * changing the field, this signature, the assignment and the call in bind together.
   */
  private ActivityChooseTestAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alTopTitle, @NonNull Button chooseOfflineBtn,
      @NonNull EditText chooseOfflineEdit, @NonNull TextView chooseOfflineTv,
      @NonNull TextView chooseTestApi, @NonNull Button chooseTestApiComplete,
      @NonNull EditText chooseTestApiEdit, @NonNull MyListView chooseTestApiList,
      @NonNull TextView chooseTestCashapi, @NonNull Button chooseTestCashapiComplete,
      @NonNull EditText chooseTestCashapiEdit, @NonNull MyListView chooseTestCashapiList,
      @NonNull TextView chooseTestCredit, @NonNull Button chooseTestCreditComplete,
      @NonNull EditText chooseTestCreditEdit, @NonNull MyListView chooseTestCreditList,
      @NonNull TextView chooseTestPointapi, @NonNull Button chooseTestPointapiComplete,
      @NonNull EditText chooseTestPointapiEdit, @NonNull MyListView chooseTestPointapiList,
      @NonNull MyListView chooseTestPublicApiList, @NonNull TextView chooseTestPublicapi,
      @NonNull Button chooseTestPublicapiComplete, @NonNull EditText chooseTestPublicapiEdit,
      @NonNull ScrollView chooseTestScroll, @NonNull TextView chooseTestWx,
      @NonNull Button chooseTestWxComplete, @NonNull EditText chooseTestWxEdit,
      @NonNull MyListView chooseTestWxList, @NonNull TextView chooseTestYy,
      @NonNull Button chooseTestYyComplete, @NonNull EditText chooseTestYyEdit,
      @NonNull ImageView ivTopLeft, @NonNull LinearLayout llTopTitle,
      @NonNull TextView tvTopCenter, @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.alTopTitle = alTopTitle;
    this.chooseOfflineBtn = chooseOfflineBtn;
    this.chooseOfflineEdit = chooseOfflineEdit;
    this.chooseOfflineTv = chooseOfflineTv;
    this.chooseTestApi = chooseTestApi;
    this.chooseTestApiComplete = chooseTestApiComplete;
    this.chooseTestApiEdit = chooseTestApiEdit;
    this.chooseTestApiList = chooseTestApiList;
    this.chooseTestCashapi = chooseTestCashapi;
    this.chooseTestCashapiComplete = chooseTestCashapiComplete;
    this.chooseTestCashapiEdit = chooseTestCashapiEdit;
    this.chooseTestCashapiList = chooseTestCashapiList;
    this.chooseTestCredit = chooseTestCredit;
    this.chooseTestCreditComplete = chooseTestCreditComplete;
    this.chooseTestCreditEdit = chooseTestCreditEdit;
    this.chooseTestCreditList = chooseTestCreditList;
    this.chooseTestPointapi = chooseTestPointapi;
    this.chooseTestPointapiComplete = chooseTestPointapiComplete;
    this.chooseTestPointapiEdit = chooseTestPointapiEdit;
    this.chooseTestPointapiList = chooseTestPointapiList;
    this.chooseTestPublicApiList = chooseTestPublicApiList;
    this.chooseTestPublicapi = chooseTestPublicapi;
    this.chooseTestPublicapiComplete = chooseTestPublicapiComplete;
    this.chooseTestPublicapiEdit = chooseTestPublicapiEdit;
    this.chooseTestScroll = chooseTestScroll;
    this.chooseTestWx = chooseTestWx;
    this.chooseTestWxComplete = chooseTestWxComplete;
    this.chooseTestWxEdit = chooseTestWxEdit;
    this.chooseTestWxList = chooseTestWxList;
    this.chooseTestYy = chooseTestYy;
    this.chooseTestYyComplete = chooseTestYyComplete;
    this.chooseTestYyEdit = chooseTestYyEdit;
    this.ivTopLeft = ivTopLeft;
    this.llTopTitle = llTopTitle;
    this.tvTopCenter = tvTopCenter;
    this.tvTopRight = tvTopRight;
  }

  /**
   * Returns the exact root passed to bind. After inflate with attachToParent true it already has a
   * parent, so it cannot be added to another parent without first being removed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's top element are not resolved
   * against any container until the caller attaches the root.
   */
  @NonNull
  public static ActivityChooseTestAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityChooseTestAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because with true the inflater would return parent
    // itself and bind would search the wrong tree. Passing parent still lets the root's layout
    // parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_choose_test_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw, so inflate never returns a partly bound object. With
    // attachToParent true, the root has already been added to parent by the time that exception is
    // thrown.
    return bind(root);
  }

  /**
   * Also wraps a tree inflated elsewhere. rootView must be the root of this layout, and each
   * lookup searches only its descendants.
   */
  @NonNull
  public static ActivityChooseTestAddressBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    // The labelled block gives one failure exit. Any null lookup breaks to the code after the
    // block, which skips the return while id still holds the id that failed.
    missingId: {
      // id is set before each lookup so that on break it names the view just searched for. When
      // several views are absent only the first in this order is reported: if both
      // choose_offline_edit and tv_top_right are missing, the message names choose_offline_edit.
      id = R.id.al_top_title;
      RelativeLayout alTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (alTopTitle == null) {
        break missingId;
      }

      id = R.id.choose_offline_btn;
      Button chooseOfflineBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseOfflineBtn == null) {
        break missingId;
      }

      id = R.id.choose_offline_edit;
      EditText chooseOfflineEdit = ViewBindings.findChildViewById(rootView, id);
      if (chooseOfflineEdit == null) {
        break missingId;
      }

      id = R.id.choose_offline_tv;
      TextView chooseOfflineTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseOfflineTv == null) {
        break missingId;
      }

      id = R.id.choose_test_api;
      TextView chooseTestApi = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestApi == null) {
        break missingId;
      }

      id = R.id.choose_test_api_complete;
      Button chooseTestApiComplete = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestApiComplete == null) {
        break missingId;
      }

      id = R.id.choose_test_api_edit;
      EditText chooseTestApiEdit = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestApiEdit == null) {
        break missingId;
      }

      id = R.id.choose_test_api_list;
      MyListView chooseTestApiList = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestApiList == null) {
        break missingId;
      }

      id = R.id.choose_test_cashapi;
      TextView chooseTestCashapi = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestCashapi == null) {
        break missingId;
      }

      id = R.id.choose_test_cashapi_complete;
      Button chooseTestCashapiComplete = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestCashapiComplete == null) {
        break missingId;
      }

      id = R.id.choose_test_cashapi_edit;
      EditText chooseTestCashapiEdit = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestCashapiEdit == null) {
        break missingId;
      }

      id = R.id.choose_test_cashapi_list;
      MyListView chooseTestCashapiList = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestCashapiList == null) {
        break missingId;
      }

      id = R.id.choose_test_credit;
      TextView chooseTestCredit = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestCredit == null) {
        break missingId;
      }

      id = R.id.choose_test_credit_complete;
      Button chooseTestCreditComplete = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestCreditComplete == null) {
        break missingId;
      }

      id = R.id.choose_test_credit_edit;
      EditText chooseTestCreditEdit = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestCreditEdit == null) {
        break missingId;
      }

      id = R.id.choose_test_credit_list;
      MyListView chooseTestCreditList = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestCreditList == null) {
        break missingId;
      }

      id = R.id.choose_test_pointapi;
      TextView chooseTestPointapi = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestPointapi == null) {
        break missingId;
      }

      id = R.id.choose_test_pointapi_complete;
      Button chooseTestPointapiComplete = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestPointapiComplete == null) {
        break missingId;
      }

      id = R.id.choose_test_pointapi_edit;
      EditText chooseTestPointapiEdit = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestPointapiEdit == null) {
        break missingId;
      }

      id = R.id.choose_test_pointapi_list;
      MyListView chooseTestPointapiList = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestPointapiList == null) {
        break missingId;
      }

      // In this section the list is looked up before the label, whereas the other sections check
      // the label first and the list last. This changes which id is reported when several of this
      // section's views are absent.
      id = R.id.choose_test_public_api_list;
      MyListView chooseTestPublicApiList = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestPublicApiList == null) {
        break missingId;
      }

      id = R.id.choose_test_publicapi;
      TextView chooseTestPublicapi = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestPublicapi == null) {
        break missingId;
      }

      id = R.id.choose_test_publicapi_complete;
      Button chooseTestPublicapiComplete = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestPublicapiComplete == null) {
        break missingId;
      }

      id = R.id.choose_test_publicapi_edit;
      EditText chooseTestPublicapiEdit = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestPublicapiEdit == null) {
        break missingId;
      }

      id = R.id.choose_test_scroll;
      ScrollView chooseTestScroll = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestScroll == null) {
        break missingId;
      }

      id = R.id.choose_test_wx;
      TextView chooseTestWx = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestWx == null) {
        break missingId;
      }

      id = R.id.choose_test_wx_complete;
      Button chooseTestWxComplete = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestWxComplete == null) {
        break missingId;
      }

      id = R.id.choose_test_wx_edit;
      EditText chooseTestWxEdit = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestWxEdit == null) {
        break missingId;
      }

      id = R.id.choose_test_wx_list;
      MyListView chooseTestWxList = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestWxList == null) {
        break missingId;
      }

      id = R.id.choose_test_yy;
      TextView chooseTestYy = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestYy == null) {
        break missingId;
      }

      id = R.id.choose_test_yy_complete;
      Button chooseTestYyComplete = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestYyComplete == null) {
        break missingId;
      }

      id = R.id.choose_test_yy_edit;
      EditText chooseTestYyEdit = ViewBindings.findChildViewById(rootView, id);
      if (chooseTestYyEdit == null) {
        break missingId;
      }

      // The top bar views are checked last. An absent al_top_title is reported before any section,
      // but an absent tv_top_center is reported only once every section view has been found.
      id = R.id.iv_top_left;
      ImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.ll_top_title;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_center;
      TextView tvTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCenter == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned a view. The root is cast here, so a root that is
      // not a LinearLayout throws ClassCastException only after every child was found.
      return new ActivityChooseTestAddressBinding((LinearLayout) rootView, alTopTitle,
          chooseOfflineBtn, chooseOfflineEdit, chooseOfflineTv, chooseTestApi,
          chooseTestApiComplete, chooseTestApiEdit, chooseTestApiList, chooseTestCashapi,
          chooseTestCashapiComplete, chooseTestCashapiEdit, chooseTestCashapiList, chooseTestCredit,
          chooseTestCreditComplete, chooseTestCreditEdit, chooseTestCreditList, chooseTestPointapi,
          chooseTestPointapiComplete, chooseTestPointapiEdit, chooseTestPointapiList,
          chooseTestPublicApiList, chooseTestPublicapi, chooseTestPublicapiComplete,
          chooseTestPublicapiEdit, chooseTestScroll, chooseTestWx, chooseTestWxComplete,
          chooseTestWxEdit, chooseTestWxList, chooseTestYy, chooseTestYyComplete, chooseTestYyEdit,
          ivTopLeft, llTopTitle, tvTopCenter, tvTopRight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as declared in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a fully
    // populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
