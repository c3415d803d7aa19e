package com.callazo.wanka.h5.jsbridge.utils;

import android.graphics.Bitmap;

import com.callazo.wanka.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base64 text of images and files handed to the page (no line breaks, so it fits in a JS string).
 */
public class Base64 {

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    /**
     * @return the bitmap as JPEG (quality 100) in Base64, or null for a null bitmap
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return encode(out.toByteArray());
    }

    /**
     * @return the file's content in Base64, or "" when it cannot be read
     */
    public static String file2Base64(String path) {
        if (path == null) {
            return "";
        }
        File file = new File(path);
        byte[] buffer = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            LogUtil.logError("file2Base64 failed: " + path);
            return "";
        }
        return encode(buffer);
    }
}
