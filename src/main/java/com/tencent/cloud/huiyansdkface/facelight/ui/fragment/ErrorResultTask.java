/*
 * Ends the flow with an internal error. It releases the mode providers from the child fragment
 * manager, clears the verifying flag and any pending result, runs cleanUp, and then returns the
 * error.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceModeProviders;

/**
 * 返回Error结果
 */
class ErrorResultTask implements Runnable {
        WbFaceInnerError error;
    ResultHandler parent;

        /**
         * Unlike ShowErrorTask, this runs even when the activity is null or finishing.
         */
        @Override
        public void run() {
            WbFaceModeProviders.getInstance().release(parent.fragment.getChildFragmentManager());
            parent.fragment.faceVerifySdk.setFaceVerifying(false);
            if (parent.fragment.pendingResult != null) {
                parent.fragment.pendingResult = null;
            }
            parent.fragment.cleanUp();
            parent.fragment.returnInnerError(error);
        }
    }
