/*
 * Wraps a native card detector behind a long handle. init creates it, loadModel, applyConfig and
 * detect use it, and release frees it. Every method locks on the class object, so native calls
 * from all instances run one at a time. A handle of 0 means no detector, and instance methods then
 * return -1, null or false, or do nothing, instead of calling native code. The log helpers are
 * static and need no handle.
 */
package com.renlarel.sdk.jni;

import android.graphics.Rect;

import com.renlarel.finauthcardquality.bean.RenlaRelCardDetectConfig;
import com.renlarel.finauthcardquality.bean.RenlaRelCardType;
import com.renlarel.finauthcardquality.bean.RenlaRelImageType;
import com.renlarel.sdk.format.PixelFormat;

public class NativeCardDetector {

    /**
     * 0 until init succeeds and again after release; nonzero only while a native detector is
     * allocated.
     */
    private long handle;

    public static byte[] encodeLogs(byte[] data) {
        // Locks the same class monitor as the instance methods, so log work never overlaps
        // detection.
        synchronized (NativeCardDetector.class) {
            return RenlaRelCardDetect.encodeLogs(data);
        }
    }

    public static byte[] decodeLogs(byte[] data, String type) {
        synchronized (NativeCardDetector.class) {
            return RenlaRelCardDetect.decodeLogs(data, type);
        }
    }

    /**
     * Returns -1 with no handle, otherwise the native result; rect is passed as its four edges
     * without clamping.
     */
    public final int detect(byte[] data, int width, int height, int imageType, Rect rect) {
        synchronized (NativeCardDetector.class) {
            if (this.handle == 0) return -1;
            // An imageType matching none of the ordinals below falls back to NV21.
            int pixelFormat = PixelFormat.NV21;
            if (imageType == RenlaRelImageType.RenlaRelCard_ImageType_RGB.ordinal()) {
                pixelFormat = PixelFormat.RGB;
            } else if (imageType == RenlaRelImageType.RenlaRelCard_ImageType_BGR.ordinal()) {
                pixelFormat = PixelFormat.BGR;
            } else if (imageType == RenlaRelImageType.RenlaRelCard_ImageType_RGBA.ordinal()) {
                pixelFormat = PixelFormat.RGBA;
            } else if (imageType == RenlaRelImageType.RenlaRelCard_ImageType_BGRA.ordinal()) {
                pixelFormat = PixelFormat.BGRA;
            } else if (imageType == RenlaRelImageType.RenlaRelCard_ImageType_NV21.ordinal()) {
                pixelFormat = PixelFormat.NV21;
            } else if (imageType == RenlaRelImageType.RenlaRelCard_ImageType_NV12.ordinal()) {
                pixelFormat = PixelFormat.NV12;
            }
            // The native side receives the chosen PixelFormat value less one.
            return RenlaRelCardDetect.doDetect(this.handle, data, width, height, pixelFormat - 1, rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    public final void applyConfig(RenlaRelCardDetectConfig config) {
        synchronized (NativeCardDetector.class) {
            if (this.handle == 0) return;
            // ratioMaxLen and ratioThreshold are fixed at 0.15 and 0.075 here; every other
            // argument comes straight from config.
            RenlaRelCardDetect.setConfig(
                    this.handle,
                    config.getIsTargetCard(),
                    0.15f,
                    0.075f,
                    config.isIgnoreInbound(),
                    config.getClear(),
                    config.getInBound(),
                    config.getOccludeThreshold(),
                    config.getHighlightThreshold(),
                    config.getShadowThreshold(),
                    config.getMinbrightThreshold(),
                    config.getMaxbrightThreshold(),
                    config.isIgnoreHighlight(),
                    config.isIgnoreShadow(),
                    config.isIgnoreOcclude(),
                    config.isAllowConvert(),
                    config.isDetectIdcard(),
                    config.isDetectIdcardPortrait()
            );
        }
    }

    /**
     * Frees any existing handle before creating a new one, so calling init twice does not keep two
     * detectors. Returns true only for a nonzero handle. Any Throwable, including a native library
     * load failure on first use of RenlaRelCardDetect, is logged and gives false.
     */
    public final boolean init() {
        synchronized (NativeCardDetector.class) {
            try {
                if (this.handle != 0) {
                    RenlaRelCardDetect.releaseApiHandle(this.handle);
                    this.handle = 0L;
                }
                this.handle = RenlaRelCardDetect.createApiHandle();
                return this.handle != 0L;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public final boolean loadModel(byte[] bytes) {
        synchronized (NativeCardDetector.class) {
            if (this.handle == 0) {
                return false;
            }
            // Needs a prior successful init; the model bytes go to that handle.
            return RenlaRelCardDetect.loadModel(this.handle, bytes);
        }
    }

    public final byte[] getJpgImage(byte[] data, String mesh_info) {
        synchronized (NativeCardDetector.class) {
            // The handle only gates this call; the native getJpgImage, like getRect and getAttr
            // below, is static and takes no handle.
            if (this.handle == 0) return null;
            return RenlaRelCardDetect.getJpgImage(data, mesh_info);
        }
    }

    public final int[] getRect(int envSize) {
        synchronized (NativeCardDetector.class) {
            if (this.handle == 0) return null;
            return RenlaRelCardDetect.getRect(envSize);
        }
    }

    public final void release() {
        synchronized (NativeCardDetector.class) {
            // A second call returns early because the handle is already 0.
            if (this.handle == 0) return;
            RenlaRelCardDetect.releaseApiHandle(this.handle);
            this.handle = 0L;
        }
    }

    public final float[] getAttr() {
        synchronized (NativeCardDetector.class) {
            if (this.handle == 0) return null;
            return RenlaRelCardDetect.getAttr();
        }
    }

    public final RenlaRelCardType getCardType() {
        synchronized (NativeCardDetector.class) {
            if (this.handle == 0) return null;
            int t = RenlaRelCardDetect.getCardType();
            // Only 1 to 4 map by ordinal into RenlaRelCardType. Zero, negatives and larger values
            // give CardType_None, so this depends on the enum's declaration order.
            if (t > 0 && t <= 4) {
                return RenlaRelCardType.values()[t];
            }
            return RenlaRelCardType.CardType_None;
        }
    }
}
