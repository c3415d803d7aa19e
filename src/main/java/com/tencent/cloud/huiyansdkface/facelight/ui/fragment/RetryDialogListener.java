/*
 * Handles the two buttons of the retry dialog built by RetryDialogTask, reading the fragment and
 * error details from that task.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.tencent.cloud.huiyansdkface.facelight.common.KycWaSDK;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

class RetryDialogListener implements com.tencent.cloud.huiyansdkface.facelight.ui.widget.TipDialog.RetryDialogCallback {
        @Override
        public void onQuit() {
            // Quitting logs an analytics event, then finishes with the code, reason, message and
            // extra captured when the task was created.
            KycWaSDK.getInstance().trackEvent(task.fragment.getActivity(), "facepage_get_flash_res_quit", null, null);
            task.fragment.finishWithError(task.code, task.reason, task.message, task.extra);
        }

        @Override
        public void onTryAgain() {
            WLogger.d(FaceCheckFragment.TAG, "click try again");
            // Trying again dismisses the dialog but keeps the instance, so RetryDialogTask can
            // show it again. It then marks a retry, sets status 2 and requests the flash resource
            // again.
            if (task.fragment.retryDialog != null) {
                task.fragment.retryDialog.dismiss();
            }
            KycWaSDK.getInstance().trackEvent(task.fragment.getActivity(), "facepage_get_flash_res_retry", null, null);
            task.fragment.isRetry = true;
            task.fragment.faceStatus.setCurrentStatus(2);
            task.fragment.getFlashResource();
        }

        private final RetryDialogTask task;
        /**
         * 进行实例化
         */
        RetryDialogListener(RetryDialogTask task) {
            this.task = task;
        }
    }
