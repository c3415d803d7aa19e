/*
 * Starts the detection flow on the face check fragment unless its activity is null or finishing;
 * parent must be set before the task runs.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

/**
 * 启动检测流程
 */
class ResumeFlowTask implements Runnable {
        @Override
        public void run() {
            if (parent.fragment.getActivity() == null) {
                return;
            }
            if (parent.fragment.getActivity().isFinishing()) {
                return;
            }
            parent.fragment.startDetectFlow();
        }

    ResultHandler parent;
    }
