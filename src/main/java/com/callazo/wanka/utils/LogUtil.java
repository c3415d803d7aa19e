/*
 * Static logging wrappers over android.util.Log that print only while the public debugEnabled flag
 * is true; the methods without a tag parameter use a fixed tag.
 */
package com.callazo.wanka.utils;

import android.util.Log;

public class LogUtil {
    /**
     * Public and mutable, so setting it to false silences every method here at once.
     */
    public static boolean debugEnabled = true;
    public static String tagPrefix;
    public static String tag;

    /**
     * Throws even on a reflective call, because the class holds only static members.
     */
    private LogUtil() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Send a {@link Log#DEBUG} log
     */
    public static void logDebug(String msg) {
        if (!debugEnabled) {
            return;
        }
        Log.d("万卡", msg);
    }

    public static void logDebugWithTag(String tag, String msg) {
        if (!debugEnabled) {
            return;
        }
        Log.d(tag, msg);
    }

    public static void logError(String msg) {
        if (!debugEnabled) {
            return;
        }
        Log.e("万卡", msg);
    }

    public static void logErrorWithTag(String tag, String msg) {
        if (!debugEnabled) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void logInfo(String tag,String msg) {
        if (!debugEnabled) {
            return;
        }
        Log.i(tag, msg);
    }
}
