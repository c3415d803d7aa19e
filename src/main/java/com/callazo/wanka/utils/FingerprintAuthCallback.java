/*
 * Forwards each of the four fingerprint authentication callbacks from FingerprintManagerCompat to
 * the matching method of a FingerprintUtil.OnCallBackListenr, so callers handle recognition events
 * through one interface.
 */
package com.callazo.wanka.utils;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * 扩展了FingerprintManagerCompat.AuthenticationCallback方法，统一处理各个指关键事件
 */
class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {

    /**
     * Package-private and assigned from outside this class; while it is null, every event is
     * silently dropped.
     */
    FingerprintUtil.OnCallBackListenr listener;

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (listener != null) {
            listener.onAuthError(errMsgId, errString);
        }
    }


    @Override
    public void onAuthenticationFailed() {
        if (listener != null) {
            listener.onAuthFailed();
        }
    }


    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (listener != null) {
            listener.onAuthHelp(helpMsgId, helpString);
        }
    }


    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if (listener != null) {
            listener.onAuthSucceeded(result);
        }
    }


}
