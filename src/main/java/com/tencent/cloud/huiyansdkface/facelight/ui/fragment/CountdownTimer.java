/*
 * Countdown timer that does its work only when it ends. onFinish tells the fragment the animation
 * has finished, posts a task through ThreadHelper that stops the process, and then calls the
 * callback.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.tencent.cloud.huiyansdkface.core.common.thread.ThreadHelper;
import com.tencent.cloud.huiyansdkface.facelight.common.CloudFaceCountDownTimer;
import com.tencent.cloud.huiyansdkface.facelight.process.ProcessController;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbWillActAniFinishCallback;

/**
 * 倒计时结束后通知回调
 */
class CountdownTimer extends CloudFaceCountDownTimer {
        WbWillActAniFinishCallback callback;
        FaceCheckFragment fragment;
        /**
         * Passes zero for both constructor arguments. fragment and callback must be assigned
         * before the timer finishes, or onFinish throws NullPointerException.
         */
        protected CountdownTimer() {
            super(0, 0);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            fragment.onWillActAniFinish();
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    ProcessController.stopProcess();
                }
            });
            callback.onFinish();
        }
    }
