/*
 * Applies a detection result to the face check fragment unless its activity is null or finishing.
 * On success it first sets the detect result to -1.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

/**
 * 处理检测结果
 */
class ApplyResultTask implements Runnable {
        boolean success;
        ResultHandler parent;

        @Override
        public void run() {
            if (parent.fragment.getActivity() == null) {
                return;
            }
            if (parent.fragment.getActivity().isFinishing()) {
                return;
            }
            if (success) {
                parent.fragment.faceStatus.setDetectResult(-1);
            }
            parent.fragment.handleDetectResult(success);
        }
    }
