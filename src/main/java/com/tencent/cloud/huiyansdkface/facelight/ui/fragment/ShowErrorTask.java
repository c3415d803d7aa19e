/*
 * Shows an internal error on the face check fragment. When the activity is present and not
 * finishing, it stops detection with true and then displays the error.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

/**
 * 显示错误信息
 */
class ShowErrorTask implements Runnable {
        WbFaceInnerError error;
    ResultHandler parent;
        @Override
        public void run() {
            if (parent.fragment.getActivity() == null) {
                return;
            }
            if (parent.fragment.getActivity().isFinishing()) {
                return;
            }
            parent.fragment.stopDetect(true);
            parent.fragment.showInnerError(error);
        }
    }
