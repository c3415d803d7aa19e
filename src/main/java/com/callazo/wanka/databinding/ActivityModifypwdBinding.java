/*
 * Binds the layout R.layout.activity_modifypwd to typed fields over a LinearLayout root. The
 * fields are a confirm button, two text views and three parallel groups suffixed Old, One and Two,
 * each group holding a ClearEditText, an ImageView and a LinearLayout. inflate builds the tree and
 * delegates to bind, which looks up all twelve views in a fixed order. bind only constructs the
 * binding once every lookup has succeeded; the first gap stops the search and raises a
 * NullPointerException naming that id. Code that uses the fields can rely on all of them being
 * non-null, but only for the tree that was bound.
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

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from. Re-inflating the layout needs a new binding.
 */
public final class ActivityModifypwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ClearEditText editPwdOld;

  @NonNull
  public final ClearEditText editPwdOne;

  @NonNull
  public final ClearEditText editPwdTwo;

  /**
   * The ImageViews and LinearLayouts share the Old/One/Two suffixes of the edit fields. Matching a
   * suffix is the only link between them that this class shows.
   */
  @NonNull
  public final ImageView openEyeOld;

  @NonNull
  public final ImageView openEyeOne;

  @NonNull
  public final ImageView openEyeTwo;

  @NonNull
  public final LinearLayout rlOpenEyeOld;

  @NonNull
  public final LinearLayout rlOpenEyeOne;

  @NonNull
  public final LinearLayout rlOpenEyeTwo;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvModifyLoginPswTip;

  /**
   * The constructor is private; bind is the only caller, and it passes views in the same order as
   * these parameters.
   */
  private ActivityModifypwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ClearEditText editPwdOld, @NonNull ClearEditText editPwdOne,
      @NonNull ClearEditText editPwdTwo, @NonNull ImageView openEyeOld,
      @NonNull ImageView openEyeOne, @NonNull ImageView openEyeTwo,
      @NonNull LinearLayout rlOpenEyeOld, @NonNull LinearLayout rlOpenEyeOne,
      @NonNull LinearLayout rlOpenEyeTwo, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvModifyLoginPswTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editPwdOld = editPwdOld;
    this.editPwdOne = editPwdOne;
    this.editPwdTwo = editPwdTwo;
    this.openEyeOld = openEyeOld;
    this.openEyeOne = openEyeOne;
    this.openEyeTwo = openEyeTwo;
    this.rlOpenEyeOld = rlOpenEyeOld;
    this.rlOpenEyeOne = rlOpenEyeOne;
    this.rlOpenEyeTwo = rlOpenEyeTwo;
    this.tvForgetPwd = tvForgetPwd;
    this.tvModifyLoginPswTip = tvModifyLoginPswTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifypwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout_* attributes are dropped during inflation, so the
    // result suits a call such as setContentView that supplies its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifypwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root the parent's layout
    // parameters without adding it. The explicit addView then attaches it, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modifypwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifypwdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The lookup order is the button, the three edits, the three images, the three layouts, then
    // the two text views. When several ids are absent, only the first in that order is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_pwd_old;
      ClearEditText editPwdOld = ViewBindings.findChildViewById(rootView, id);
      if (editPwdOld == null) {
        break missingId;
      }

      id = R.id.edit_pwd_one;
      ClearEditText editPwdOne = ViewBindings.findChildViewById(rootView, id);
      if (editPwdOne == null) {
        break missingId;
      }

      id = R.id.edit_pwd_two;
      ClearEditText editPwdTwo = ViewBindings.findChildViewById(rootView, id);
      if (editPwdTwo == null) {
        break missingId;
      }

      id = R.id.open_eye_old;
      ImageView openEyeOld = ViewBindings.findChildViewById(rootView, id);
      if (openEyeOld == null) {
        break missingId;
      }

      id = R.id.open_eye_one;
      ImageView openEyeOne = ViewBindings.findChildViewById(rootView, id);
      if (openEyeOne == null) {
        break missingId;
      }

      id = R.id.open_eye_two;
      ImageView openEyeTwo = ViewBindings.findChildViewById(rootView, id);
      if (openEyeTwo == null) {
        break missingId;
      }

      id = R.id.rl_open_eye_old;
      LinearLayout rlOpenEyeOld = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenEyeOld == null) {
        break missingId;
      }

      id = R.id.rl_open_eye_one;
      LinearLayout rlOpenEyeOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenEyeOne == null) {
        break missingId;
      }

      id = R.id.rl_open_eye_two;
      LinearLayout rlOpenEyeTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenEyeTwo == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_modify_login_psw_tip;
      TextView tvModifyLoginPswTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyLoginPswTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root element is another type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new ActivityModifypwdBinding((LinearLayout) rootView, btnConfirm, editPwdOld,
          editPwdOne, editPwdTwo, openEyeOld, openEyeOne, openEyeTwo, rlOpenEyeOld, rlOpenEyeOne,
          rlOpenEyeTwo, tvForgetPwd, tvModifyLoginPswTip);
    }
    // The resource name comes from the root's Resources for whatever id the block broke on. For
    // example, a missing open_eye_two reports that name even if rl_open_eye_old is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
