package com.callazo.wanka.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the app: its directory, saving and shrinking images, deleting.
 */
public class FileUtil {

    /**
     * The app's own directory: its external files directory while external storage is mounted,
     * otherwise its internal files directory. Camera, update and cached images all live below it.
     */
    public static String getAppDirPath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /** The image as JPEG at the given quality (0-100), Base64 encoded without line breaks. */
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Shrinks the JPEG at path in place so that it fits maxWidth x maxHeight (either way round),
     * keeping its proportions. A smaller picture is left as it is.
     */
    public static void compressImage(String path, Context context, float maxWidth, float maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            return;
        }
        float longSide = Math.max(maxWidth, maxHeight);
        float shortSide = Math.min(maxWidth, maxHeight);
        float scale = Math.max(Math.max(width, height) / longSide, Math.min(width, height) / shortSide);
        if (scale <= 1f) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = (int) Math.floor(scale);
        Bitmap sampled = BitmapFactory.decodeFile(path, options);
        if (sampled == null) {
            return;
        }
        int targetWidth = Math.round(width / scale);
        int targetHeight = Math.round(height / scale);
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, targetWidth, targetHeight, true);
        try (OutputStream out = new FileOutputStream(path)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.logErrorWithTag("FileUtil", "compressImage " + path + ": " + e);
        }
    }

    /** Saves the bitmap as JPEG under {@code <app dir>/<dirName>/<fileName>}; returns the file, or null. */
    public static File saveBitmap(Context context, Bitmap bitmap, String dirName, String fileName) {
        File dir = new File(getAppDirPath(context), dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            LogUtil.logErrorWithTag("FileUtil", "saveBitmap " + file + ": " + e);
            return null;
        }
    }

    /** Deletes the file, or the directory with everything in it. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            deleteDirContents(file);
        }
        file.delete();
    }

    /** Deletes everything inside the directory and keeps the directory. */
    public static void deleteDirContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteFile(child);
        }
    }

    /**
     * A readable file path for a picked Uri: the path of a file Uri, the media path a content Uri
     * names, or else a copy of the content in the app's cache directory. Null when none can be had.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).isFile()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            LogUtil.logErrorWithTag("FileUtil", "query " + uri + ": " + e);
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = uri.getLastPathSegment();
        File copy = new File(dir, name == null ? String.valueOf(System.currentTimeMillis()) : new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.logErrorWithTag("FileUtil", "copy " + uri + ": " + e);
            return null;
        }
    }
}
