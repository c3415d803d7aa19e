/*
 * Shows a retry dialog on the face check fragment after a network error. The dialog is built once,
 * after any alert or notice dialog is closed, and later runs reuse the stored instance. The code,
 * reason, message and extra kept here are read by RetryDialogListener when the user quits.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.tencent.cloud.huiyansdkface.facelivesdk.R;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

/**
 * 重试dialog
 */
class RetryDialogTask implements Runnable {
        final FaceCheckFragment fragment;
        final String message;
        final String code;
        final String reason;
        final String extra;

        /**
         * 实例化
         */
        RetryDialogTask(FaceCheckFragment fragment, String message, String code, String reason, String extra) {
            this.fragment = fragment;
            this.message = message;
            this.code = code;
            this.reason = reason;
            this.extra = extra;
        }

        @Override
        public void run() {
            // Without an activity there is no window to attach a dialog to, so nothing is shown.
            if (fragment.getActivity() == null) {
                return;
            }
            // An existing dialog is reused as is, so its text and listener stay those of the task
            // that built it.
            if (fragment.retryDialog == null) {
                // Other dialogs are dismissed and dropped so that only the retry dialog is on
                // screen.
                if (fragment.alertDialog != null){
                    fragment.alertDialog.dismiss();
                    fragment.alertDialog = null;
                }
                if (fragment.noticeDialog != null){
                    fragment.noticeDialog.dismiss();
                    fragment.noticeDialog = null;
                }
                fragment.retryDialog = new com.tencent.cloud.huiyansdkface.facelight.ui.widget.TipDialog(fragment.getActivity())
                        .setTitleText(fragment.faceVerifySdk.getKycTexts().kyc_internet_error)
                        .setContentText(message).setConfirmText(fragment.faceVerifySdk.getKycTexts().kyc_try_again).setCancelText(fragment.faceVerifySdk.getKycTexts().kyc_no_more);
                fragment.retryDialog.getWindow().setBackgroundDrawableResource(R.color.wbcf_translucent_background);
                // The listener holds this task, which gives both buttons access to the fragment
                // and the error details.
                fragment.retryDialog.setCallback(new RetryDialogListener(this));
            }
            // Checked again because showing a dialog for a finishing activity can throw
            // WindowManager.BadTokenException.
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                WLogger.d(FaceCheckFragment.TAG, "mDialog.show()");
                fragment.retryDialog.show();
            }
        }

    }
