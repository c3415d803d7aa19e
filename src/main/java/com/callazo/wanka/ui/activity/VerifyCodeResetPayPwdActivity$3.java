package com.callazo.wanka.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.model.bean.PicCodeBean;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.utils.CommonUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Callback for a picture-code request. It shows a loading dialog while running, then opens or
 * refreshes the picture-code dialog.
 */
class VerifyCodeResetPayPwdActivity$3 extends GenericsCallback<PicCodeBean> {
  private BaseDialog.Builder dialogBuilder;
  private boolean requestFailed;
  VerifyCodeResetPayPwdActivity activity;
  @Override
  public void onError(Call call, Exception e, int id) {
    requestFailed = true;
    Toast.makeText(activity.getApplicationContext(),"网络异常，请检查网络后重试",Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(PicCodeBean bean, int id) {
    if (!CommonUtils.handleErrorCode(bean.getStatus(), bean.getMessage(), activity)) {
      return;
    }
    if (CommonUtils.isSuccessStatus(bean.getStatus(), true, bean.getData())) {
      // Caches the decoded drawable, which showGraphCodeDialog and the image click both reuse.
      activity.graphImage = CommonUtils.decodeBase64Drawable(bean.getData().getVerifyCode());
    } else {
      Toast.makeText(activity.getApplicationContext(),bean.getMessage(),Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onAfter(int id) {
    super.onAfter(id);
    dialogBuilder.dismiss();
    if (requestFailed) {
      return;
    }
    // Builds a new dialog when none exists, or when the old one is closed and an image is ready.
    // Otherwise only the image in the current dialog is swapped.
    if (activity.graphDialog == null) {
      activity.showGraphCodeDialog();
    } else if (!activity.graphDialog.isShowing() && activity.graphImage != null) {
      activity.showGraphCodeDialog();
    } else {
      activity.graphImageView.setImageDrawable(activity.graphImage);
    }
  }

  @Override
  public void onBefore(Request request, int id) {
    super.onBefore(request, id);
    requestFailed = false;
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
    dialogBuilder = new BaseDialog.Builder(activity, 3);
    dialogBuilder.setContentView2(view).create();
    // The user cannot dismiss the loading dialog. onAfter closes it.
    dialogBuilder.setCancelable(false);
  }
}
