/*
 * Binds the activity_login layout to eleven typed view fields and a root LinearLayout. The inflate
 * overloads create the view tree and call bind. bind searches the tree for each required id in a
 * fixed order, wraps the ll_title view in a TitleContentBinding, and builds the object through the
 * private constructor only once every lookup has succeeded. If a lookup fails, bind throws a
 * NullPointerException that names the missing id. Ids such as btn_confirm and tv_error also appear
 * in other bindings, which does not clash, because each bind only searches the tree it is given.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private, read only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ClearEditText etPsdNumb;

  @NonNull
  public final ClearEditText iphoneNumb;

  @NonNull
  public final TitleContentBinding llTitle;

  @NonNull
  public final ImageView openEye;

  @NonNull
  public final TextView tvBigtitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvLoginByOnekey;

  @NonNull
  public final TextView tvLoginBySms;

  @NonNull
  public final TextView tvLoginModeSplitLine;

  /**
   * The private constructor forces callers through bind, which guarantees that every argument has
   * been found and is non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ClearEditText etPsdNumb, @NonNull ClearEditText iphoneNumb,
      @NonNull TitleContentBinding llTitle, @NonNull ImageView openEye,
      @NonNull TextView tvBigtitle, @NonNull TextView tvError, @NonNull TextView tvForgot,
      @NonNull TextView tvLoginByOnekey, @NonNull TextView tvLoginBySms,
      @NonNull TextView tvLoginModeSplitLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPsdNumb = etPsdNumb;
    this.iphoneNumb = iphoneNumb;
    this.llTitle = llTitle;
    this.openEye = openEye;
    this.tvBigtitle = tvBigtitle;
    this.tvError = tvError;
    this.tvForgot = tvForgot;
    this.tvLoginByOnekey = tvLoginByOnekey;
    this.tvLoginBySms = tvLoginBySms;
    this.tvLoginModeSplitLine = tvLoginModeSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller places the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Otherwise inflate would return the parent, and bind would
    // search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent is only required to be non-null in this branch. Passing true with null throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported below.
    int id;
    // A labeled block stands in for eleven separate throw statements. Every break lands on the
    // shared error path after the block, with id naming the lookup that failed.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_psd_numb;
      ClearEditText etPsdNumb = ViewBindings.findChildViewById(rootView, id);
      if (etPsdNumb == null) {
        break missingId;
      }

      id = R.id.iphone_numb;
      ClearEditText iphoneNumb = ViewBindings.findChildViewById(rootView, id);
      if (iphoneNumb == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Taken as a plain View and then wrapped, so its own children are reached through the
      // llTitle binding.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested binding is created only after ll_title is confirmed to exist, so it is never
      // given null.
      TitleContentBinding binding_llTitle = TitleContentBinding.bind(llTitle);

      id = R.id.open_eye;
      ImageView openEye = ViewBindings.findChildViewById(rootView, id);
      if (openEye == null) {
        break missingId;
      }

      id = R.id.tv_bigtitle;
      TextView tvBigtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigtitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_login_by_onekey;
      TextView tvLoginByOnekey = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByOnekey == null) {
        break missingId;
      }

      id = R.id.tv_login_by_sms;
      TextView tvLoginBySms = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBySms == null) {
        break missingId;
      }

      id = R.id.tv_login_mode_split_line;
      TextView tvLoginModeSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginModeSplitLine == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top view has that type. It runs only after
      // all eleven lookups succeed.
      return new ActivityLoginBinding((LinearLayout) rootView, btnConfirm, etPsdNumb, iphoneNumb,
          binding_llTitle, openEye, tvBigtitle, tvError, tvForgot, tvLoginByOnekey, tvLoginBySms,
          tvLoginModeSplitLine);
    }
    // The id is turned into its full resource name for the message. For instance, a layout lacking
    // both open_eye and tv_forgot reports only the one ending in id/open_eye, because open_eye is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
