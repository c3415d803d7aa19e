/*
 * Gives app-wide fingerprint checks that need no Activity, because both queries build a
 * FingerprintManagerCompat from the application instance. Cancellation goes through one shared
 * static CancellationSignal. Recognition events reach callers through the OnCallBackListenr
 * interface declared here, which FingerprintAuthCallback feeds.
 */
package com.callazo.wanka.utils;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.callazo.wanka.base.CustomApplication;

public class FingerprintUtil {

    /**
     * One static slot shared by every caller, so cancelListening acts on whatever signal is held
     * here at the time.
     */
    private static CancellationSignal cancelSignal;

    /**
     * 取消指纹识别
     */
    public static void cancelListening(){
        // With no signal held, cancelling is a no-op rather than an error.
        if (cancelSignal != null) {
            cancelSignal.cancel();
        }
    }

    /**
     * 判断设备是否支持指纹识别
     */
    public static boolean isFingerprintSupported() {
        // True when sensor hardware is present, even if no print is enrolled; check
        // hasEnrolledFingerprints as well before starting recognition.
        return FingerprintManagerCompat.from(CustomApplication.getInstance()).isHardwareDetected();
    }

    /**
     * 查询手机是否录入指纹
     * 在设置－>指纹里面查看
     */
    public static boolean hasEnrolledFingerprints() {
        return FingerprintManagerCompat.from(CustomApplication.getInstance()).hasEnrolledFingerprints();
    }

    /**
     * Each method matches one framework callback, in the one-to-one mapping that
     * FingerprintAuthCallback applies.
     */
    public interface OnCallBackListenr{
        /**
         * 识别失败
         */
        void onAuthFailed();

        /**
         * 识别中断
         * @param errMsgId 错误码
         * @param errString 错误信息
         */
        void onAuthError(int errMsgId, CharSequence errString);

        /**
         * 识别成功
         * @param result 认证结果参数对象
         */
        void onAuthSucceeded(FingerprintManagerCompat.AuthenticationResult result);

        /**
         * 识别过程中的提示
         * @param help 提示码
         * @param helpString 提示信息
         */
        void onAuthHelp(int  help, CharSequence helpString);

    }
}
