/*
 * Declares the JNI entry points for card detection, JPEG output, log encoding and licensing as
 * static native methods. The static block loads two native libraries when the class is first
 * initialized.
 */
package com.renlarel.sdk.jni;

public class RenlaRelCardDetect {
    static {
        System.loadLibrary("csgface.ocr.identify");
        System.loadLibrary("megcard");
    }

    /**
     * Arguments arrive in this exact order from NativeCardDetector.applyConfig, which fills
     * ratioMaxLen and ratioThreshold with constants.
     */
    public static native void setConfig(long handle, float isTargetCard, float ratioMaxLen, float ratioThreshold,
                                         boolean ignoreInbound, float clear, float inBound,
                                         float occludeThreshold, float highlightThreshold, float shadowThreshold,
                                         float minbrightThreshold, float maxbrightThreshold,
                                         boolean ignoreHighlight, boolean ignoreShadow, boolean ignoreOcclude,
                                         boolean allowConvert, boolean detectIdcard, boolean detectIdcardPortrait);

    /**
     * NativeCardDetector treats a returned 0 as having no detector.
     */
    public static native long createApiHandle();

    public static native boolean loadModel(long handle, byte[] fileName);

    /**
     * pixelFormat here is the value NativeCardDetector.detect has already lowered by one.
     */
    public static native int doDetect(long handle, byte[] pByte, int width, int height, int pixelFormat, int left, int top, int right, int bottom);

    public static native int[] getRect(int envSize);

    public static native void releaseApiHandle(long handle);

    public static native int getCardType();

    public static native float[] getAttr();

    public static native byte[] getJpgImage(byte[] data, String mesh_info);

    public static native byte[] encodeLogs(byte[] data);

    public static native byte[] decodeLogs(byte[] data, String type);

    public static native String nativeGetContext(String biz_token, String fid, String signature);

    public static native long nativeGetExpireTime(String license);

    public static native boolean nativeSetLicence(String license);
}
