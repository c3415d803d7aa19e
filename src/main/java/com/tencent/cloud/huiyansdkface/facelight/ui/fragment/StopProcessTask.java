/*
 * Runnable that only calls ProcessController.stopProcess, so stopping can be posted as a task.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.tencent.cloud.huiyansdkface.facelight.process.ProcessController;

class StopProcessTask implements Runnable {
        @Override
        public void run() {
            ProcessController.stopProcess();
        }
    }
