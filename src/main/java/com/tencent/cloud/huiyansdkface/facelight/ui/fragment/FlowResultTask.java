/*
 * Copies the session id, trade number, nonce and ticket into the fragment. It then releases the
 * mode providers, clears both verifying flags, runs cleanUp and moves the fragment to status 6.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceModeProviders;

/**
 * 保存结果参数并切换到下一状态
 */
class FlowResultTask implements Runnable {
    String sessionId;
    String tradeNo;
        String nonce;
        String ticket;
    ResultHandler parent;

        @Override
        public void run() {
            // The four values are stored first, so they are already in place when
            // setCurrentStatus(6) runs.
            parent.fragment.sessionId = sessionId;
            parent.fragment.tradeNo = tradeNo;
            parent.fragment.nonce = nonce;
            parent.fragment.ticket = ticket;
            WbFaceModeProviders.getInstance().release(parent.fragment.getChildFragmentManager());
            parent.fragment.faceVerifySdk.setFaceVerifying(false);
            parent.fragment.faceVerifySdk.setWillVerifying(false);
            parent.fragment.cleanUp();
            parent.fragment.faceStatus.setCurrentStatus(6);
        }
    }
