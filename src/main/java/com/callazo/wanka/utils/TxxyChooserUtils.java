/*
 * Answers a WebView file input with a new photo or video from the camera app. onShowFileChooser
 * reads the accept types and capture flag and starts video capture (request 1235) or image capture
 * (request 1234) into a cache file, then keeps the page's callback in uploadCallback. The host
 * activity must then pass its onActivityResult here, which picks the captured Uri and hands it, or
 * null, to that callback once. The output Uris live in static fields between launch and result, so
 * only one capture can be pending at a time.
 */
package com.callazo.wanka.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

public class TxxyChooserUtils {

    public static ValueCallback<Uri[]> uploadCallback;
    public static Uri videoUri;
    private static Uri imageUri;

    /**
     * Returns true only when camera permission is granted, some app resolves the intent and
     * starting it does not throw; a missing permission shows a toast and returns false.
     */
    private static boolean launchCamera(Activity activity) {
        // "23434345345345345.jpg"
        String fileName = System.currentTimeMillis() + ".jpg";

        File cacheDir;
        // The external cache is used only while external storage is mounted, and
        // getExternalCacheDir can still return null, so the internal cache is the fallback.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = activity.getExternalCacheDir();
        } else {
            cacheDir = null;
        }

        if (cacheDir == null) {
            cacheDir = activity.getCacheDir();
        }

        File outputImage = new File(cacheDir, fileName);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outputImage);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(outputImage);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }


        // The permission is only checked, not requested, so the user must grant it elsewhere
        // before capture can start.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                try {
                    activity.startActivityForResult(intent, 1234);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else {
            ToastUtils.showToast("请开启相机权限");
        }

        return false;
    }

    private static boolean launchVideoCapture(Activity activity) {
        // "23434345345345345.mp4"
        String fileName = System.currentTimeMillis() + ".mp4";
        File cacheDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = activity.getExternalCacheDir();
        } else {
            cacheDir = null;
        }

        if (cacheDir == null) {
            cacheDir = activity.getCacheDir();
        }

        // The verifyVideo folder is emptied before each recording, so it holds at most the newest
        // video.
        File videoDir = new File(cacheDir, "verifyVideo");
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        } else {
            FileUtil.deleteDirContents(videoDir);
        }

        File outputVideo = new File(videoDir, fileName);

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            videoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outputVideo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            videoUri = Uri.fromFile(outputVideo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                try {
                    activity.startActivityForResult(intent, 1235);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else {
            ToastUtils.showToast("请开启相机权限");
        }
        return false;
    }

    /**
     * A video result prefers the Uri the camera app returned and falls back to the file passed in
     * EXTRA_OUTPUT; a photo result always uses imageUri. Any other request code or a cancelled
     * result leaves uri null.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri uri = null;
        if (requestCode == 1235 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                uri = intent.getData();
            }
            if (uri == null) {
                uri = videoUri;
            }
        }

        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            uri = imageUri;
        }

        // Whatever result arrives while a callback is pending ends it, delivering null when no Uri
        // was found, so the page's file input sees a cancelled choice.
        if (uploadCallback != null) {
            if (uri != null) {
                uploadCallback.onReceiveValue(new Uri[]{uri});
            } else {
                uploadCallback.onReceiveValue(null);
            }
            // Clearing the field makes each stored callback receive exactly one answer.
            uploadCallback = null;
        }

    }


    @RequiresApi
    public static boolean onShowFileChooser(Activity activity, WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

        boolean capture = fileChooserParams.isCaptureEnabled();

        String[] acceptTypes = fileChooserParams.getAcceptTypes();

        if (acceptTypes != null && acceptTypes.length > 0) {

            boolean video = false;
            for (String acceptType : acceptTypes) {
                if (acceptType.contains("video")) {
                    video = true;
                    break;
                }
            }

            if (video && capture) {
                if (launchVideoCapture(activity)) { // 启动摄像头成功了，保存回调，等activity回到前台后，回调回去。
                    uploadCallback = filePathCallback;
                    return true;
                }
            }

            boolean pic = false;
            for (String acceptType : acceptTypes) {
                if (acceptType.contains("image")) {
                    pic = true;
                    break;
                }
            }

            if (pic && capture) {
                if (launchCamera(activity)) { // 启动摄像头成功了，保存回调，等activity回到前台后，回调回去。
                    uploadCallback = filePathCallback;
                    return true;
                }
            }

        }


        return false;

    }


}
