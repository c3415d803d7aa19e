/*
 * Turns images from several sources (a Bitmap, packed three- or four-byte pixel arrays, or an NV21
 * camera frame) into JPEG bytes and passes them to NativeCardDetector.getJpgImage along with a
 * text key. Raw arrays are first unpacked into ARGB_8888 bitmaps. The region of interest is
 * clamped to the image bounds and cropped, and the crop is compressed at quality 100; NV21 frames
 * are instead compressed straight from YuvImage. The key carries an id kept in a small file under
 * the app's files directory. A random UUID is created and saved the first time no id is found, so
 * later calls reuse the same id.
 */
package com.renlarel.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;

import com.renlarel.sdk.jni.NativeCardDetector;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public final class ImageEncoder {

     /*
     @param arr - this is raw rgb byte array in rgb format
     @param w - width of original bitmap image
     @param h - height of original bitmap image
     */
    private static Bitmap rgbBytesToBitmap(int w, int h, byte[] arr) {
        // Expects at least w*h*3 bytes, three per pixel, read from index 0 with no row padding;
        // the int array holds one packed pixel per element.
        int size = w * h;

        int[] new_arr = new int[size];

        int aa = 0xFF;

        // i walks output pixels while j walks input bytes three at a time.
        for (int i = 0, j = 0; i < size; ++i, j += 3) {
            int r = (int) arr[j] & 0xFF;
            int g = (int) arr[j + 1] & 0xFF;
            int b = (int) arr[j + 2] & 0xFF;

            // Alpha is forced opaque; for bytes 0x12, 0x34, 0x56 the pixel becomes 0xFF123456.
            new_arr[i] = (aa << 24) | (r << 16) | (g << 8) | b;
        }

        Bitmap bitmap = Bitmap.createBitmap(new_arr, w, h, Bitmap.Config.ARGB_8888);

        return bitmap;
    }

    /**
     * Returns the whole content of .mg/iiid under the files directory as a string in the platform
     * charset. It returns an empty string when the context is null, the directory is absent or any
     * read throws, and callers treat empty as no id yet.
     */
    private static String readStoredId(Context context) {
        BufferedInputStream reader = null;
        String result = "";
        try {
            if (context == null)
                return result;

            File dir = context.getFilesDir();
            File mgDir = new File(dir, ".mg");
            if (!mgDir.exists()) {
                return result;
            }
            File dst = new File(mgDir + File.separator + "iiid");
            reader = new BufferedInputStream(new FileInputStream(dst));
            // The buffer is sized by available() for this small file and filled by a single read.
            int sz = reader.available();
            byte[] bs = new byte[sz];
            reader.read(bs);
            result = new String(bs);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins the fixed word, the number 510 and the id with single spaces, so id abc gives "ocrcard
     * 510 abc".
     */
    private static String formatKey(String iiid) {
        return "ocrcard" + " " + (510) + " " + iiid;
    }

    /**
     * Writes id to the same .mg/iiid file that readStoredId reads, creating the directory first. A
     * null context, a failed mkdirs or any write error leaves nothing stored and is only logged,
     * so the next encode call finds no id and makes a fresh UUID.
     */
    private static void storeId(Context context, String id) {
        BufferedOutputStream writer = null;
        try {
            if (context == null)
                return;

            File dir = context.getFilesDir();
            File mgDir = new File(dir, ".mg");
            if (!mgDir.exists()) {
                boolean ok = mgDir.mkdirs();
                if (!ok) {
                    return;
                }
            }
            File dst = new File(mgDir + File.separator + "iiid");
            // FileOutputStream truncates any earlier file, so the stored id is replaced whole.
            writer = new BufferedOutputStream(new FileOutputStream(dst));
            writer.write(id.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Swallows the IOException so callers need no try block.
     */
    private static void closeQuietly(OutputStream closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    /**
     * Returns null for a null bitmap; otherwise it returns whatever getJpgImage gives, which is
     * null when the detector has no native handle.
     */
    public static byte[] encodeBitmap(Context context, NativeCardDetector nativeObj, Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String iiid = readStoredId(context);
        // An empty result means no id was stored, so a new random UUID is made and persisted for
        // later calls.
        if (TextUtils.isEmpty(iiid)) {
            iiid = UUID.randomUUID().toString();
            storeId(context, iiid);
        }
        byte[] bytes = baos.toByteArray();
        String info = formatKey(iiid);
        return nativeObj.getJpgImage(bytes, info);
    }

    /**
     * Clamps the caller's Rect in place, so the caller sees the clipped values afterwards. For a
     * 640x480 bitmap and roi (-10, 5, 700, 300) the crop becomes (0, 5, 640, 300), 640 wide and
     * 295 high. A rect that ends up empty or inverted gives a zero or negative size, which
     * Bitmap.createBitmap rejects with IllegalArgumentException.
     */
    public static byte[] encodeBitmapRegion(Context context, NativeCardDetector nativeObj, Bitmap bitmap, Rect roi) {
        roi.left = Math.max(0, roi.left);
        roi.top = Math.max(0, roi.top);
        roi.right = Math.min(roi.right, bitmap.getWidth());
        roi.bottom = Math.min(roi.bottom, bitmap.getHeight());
        Bitmap bmpNew = Bitmap.createBitmap(bitmap, roi.left, roi.top, roi.right - roi.left, roi.bottom - roi.top);
        return encodeBitmap(context, nativeObj, bmpNew);
    }

    // src is a jpeg byte array
    private static byte[] encodeJpegBytes(Context context, NativeCardDetector nativeObj, byte[] src) {
        // Same id lookup as encodeBitmap but skips compression, since src is already JPEG; a null
        // src gives null.
        if (src == null) return null;
        String iiid = readStoredId(context);
        if (TextUtils.isEmpty(iiid)) {
            iiid = UUID.randomUUID().toString();
            storeId(context, iiid);
        }
        String info = formatKey(iiid);
        return nativeObj.getJpgImage(src, info);
    }

    /**
     * Unpacks four bytes per pixel via argbBytesToBitmap, then clamps roi in place to w and h and
     * crops as encodeBitmapRegion does.
     */
    public static byte[] encodeArgbRegion(Context context, NativeCardDetector nativeObj, byte[] arr, int w, int h, Rect roi) {
        roi.left = Math.max(0, roi.left);
        roi.top = Math.max(0, roi.top);
        roi.right = Math.min(roi.right, w);
        roi.bottom = Math.min(roi.bottom, h);
        Bitmap bitmap = argbBytesToBitmap(w, h, arr);
        Bitmap bmpNew = Bitmap.createBitmap(bitmap, roi.left, roi.top, roi.right - roi.left, roi.bottom - roi.top);
        return encodeBitmap(context, nativeObj, bmpNew);
    }

    /*
    @param arr - nv21 bytearray
    */
    public static byte[] encodeNv21Region(Context context, NativeCardDetector nativeObj, byte[] arr, int w, int h, Rect roi, int bright) {
        // Null strides let YuvImage use the default NV21 row layout for width w.
        YuvImage yuvImage = new YuvImage(arr, ImageFormat.NV21, w, h, null);
        roi.left = Math.max(0, roi.left);
        roi.top = Math.max(0, roi.top);
        roi.right = Math.min(roi.right, w);
        roi.bottom = Math.min(roi.bottom, h);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // compressToJpeg crops to the clamped roi itself, so no intermediate Bitmap is built for
        // this path.
        yuvImage.compressToJpeg(roi, 100, baos);
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the written
        // JPEG.
        closeQuietly(baos);
        return encodeJpegBytes(context, nativeObj, baos.toByteArray());
    }

    /*
    @param arr - array of bytes where the arr[i] % 3 == 0 - represents b
    */
    private static Bitmap bgrBytesToBitmap(int w, int h, byte[] arr) {
        // Expects w*h*3 bytes like rgbBytesToBitmap, but puts the first byte of each triple in the
        // blue channel and the third in red: bytes 0x12, 0x34, 0x56 give 0xFF563412.
        int size = w * h;

        int[] new_arr = new int[size];

        int aa = 0xFF;

        for (int i = 0, j = 0; i < size; ++i, j += 3) {
            int r = (int) arr[j] & 0xFF;
            int g = (int) arr[j + 1] & 0xFF;
            int b = (int) arr[j + 2] & 0xFF;
            new_arr[i] = (aa << 24) | (b << 16) | (g << 8) | r;
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // setPixels with stride w copies the whole array into the mutable bitmap row by row.
        bitmap.setPixels(new_arr, 0, w, 0, 0, w, h);

        return bitmap;
    }

    /*
    @param arr - array of bytes in rgb order, three bytes per pixel
    */
    public static byte[] encodeRgbRegion(Context context, NativeCardDetector nativeObj, byte[] arr, int w, int h, Rect roi) {
        // Same clamp-and-crop as encodeArgbRegion, using rgbBytesToBitmap for three-byte pixels.
        roi.left = Math.max(0, roi.left);
        roi.top = Math.max(0, roi.top);
        roi.right = Math.min(roi.right, w);
        roi.bottom = Math.min(roi.bottom, h);
        Bitmap bitmap = rgbBytesToBitmap(w, h, arr);
        Bitmap bmpNew = Bitmap.createBitmap(bitmap, roi.left, roi.top, roi.right - roi.left, roi.bottom - roi.top);
        return encodeBitmap(context, nativeObj, bmpNew);
    }

    /*
    @param arr - array of bytes in rgba order, four bytes per pixel
    */
    private static Bitmap argbBytesToBitmap(int w, int h, byte[] arr) {
        int size = w * h;
        int[] new_arr = new int[size];

        // j steps four bytes per pixel, so arr needs at least w*h*4 bytes.
        for (int i = 0, j = 0; i < size; ++i, j += 4) {
            int r = arr[j] & 0xFF;
            int g = arr[j + 1] & 0xFF;
            int b = arr[j + 2] & 0xFF;
            int a = arr[j + 3] & 0xFF;
            // The fourth byte moves to the alpha bits: bytes 0x12, 0x34, 0x56, 0x80 give
            // 0x80123456, so input transparency is kept.
            new_arr[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(new_arr, 0, w, 0, 0, w, h);

        return bitmap;
    }

    /*
    @param arr - array of bytes in bgr order, three bytes per pixel
    */
    public static byte[] encodeBgrRegion(Context context, NativeCardDetector nativeObj, byte[] arr, int w, int h, Rect roi) {
        // Same clamp-and-crop, with bgrBytesToBitmap swapping the outer bytes of each pixel.
        roi.left = Math.max(0, roi.left);
        roi.top = Math.max(0, roi.top);
        roi.right = Math.min(roi.right, w);
        roi.bottom = Math.min(roi.bottom, h);
        Bitmap bitmap = bgrBytesToBitmap(w, h, arr);
        Bitmap bmpNew = Bitmap.createBitmap(bitmap, roi.left, roi.top, roi.right - roi.left, roi.bottom - roi.top);
        return encodeBitmap(context, nativeObj, bmpNew);
    }
}
