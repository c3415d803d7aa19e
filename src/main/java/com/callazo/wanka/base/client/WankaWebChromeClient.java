/*
 * Backs a WebView's page chrome: it animates a progress bar up to completion and fades it out,
 * sends page titles to a Handler, shows a geolocation prompt, supplies a video poster and serves
 * file-choose requests from the page. onShowFileChooser picks a path from the page URL and accept
 * type, stores the page's callback in a field, and starts a picker, the camera, a video recorder
 * or a helper. The outcome arrives only when the host Activity passes its results to
 * onActivityResult. That method matches the request code, answers the stored callback and clears
 * it. Two flags send the next result wholly to TxxyChooserUtils instead. A denied permission
 * answers the page with null and may show a dialog that leads to system settings.
 */
package com.callazo.wanka.base.client;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.callazo.wanka.R;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.camara.WBH5FaceVerifySDK;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.utils.FileUtil;
import com.callazo.wanka.utils.JumpPermissionManagement;
import com.callazo.wanka.utils.PermissionUtil;
import com.callazo.wanka.utils.PermissionUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.ToastUtils;
import com.callazo.wanka.utils.TxxyChooserUtils;

import java.io.File;
import java.util.List;

/**
 * WebChromeClient基础类
 * 处理页面加载进度、标题以及图片、视频、文件选择等。
 */
public class WankaWebChromeClient extends WebChromeClient {

    private Activity activity;
    private boolean progressDisabled;
    /**
     * Request codes matched in onActivityResult; codes with no case of their own there, which
     * excludes 10 and 11, go to WBH5FaceVerifySDK.
     */
    private static final int REQUEST_CODE_CAMERA = 11117;
    private static final int REQUEST_CODE_ALBUM = 11118;
    private static final int REQUEST_CODE_RECORD_VIDEO = 11720;
    /**
     * Set when the first update at or above 100 starts the fade; while it is set, later such
     * updates only animate, until the end of the fade clears it.
     */
    private boolean progressFinished = false;
    /**
     * Timestamp name of the pending camera photo; the camera branch of onActivityResult rebuilds
     * the path from imageDir and this name, so it must still hold the name takePhoto set.
     */
    private String photoFileName;
    /**
     * Static, so all instances share it; each constructor overwrites it with its own activity's
     * app directory plus /DCIM.
     */
    private static String imageDir;

    /**
     * Pending page callbacks; the code that answers one sets the field to null afterwards, so a
     * later result doesn't reach a request that has already finished.
     */
    private ValueCallback<Uri> singleFileCallback;
    private ValueCallback<Uri[]> filePathCallback;

    private ProgressBar progressBar;
    /**
     * Receives title messages; when null, titles are dropped.
     */
    private Handler handler;
    /**
     * When either flag is set, the next onActivityResult call goes wholly to TxxyChooserUtils,
     * whatever its request code, and both flags are cleared.
     */
    private boolean txxyChooserActive;
    private boolean thirdPartyChooserActive;
    /**
     * Bar value read at the start of each updateProgress call and used as the start value of the
     * 300 ms animation.
     */
    private int lastProgress;

    public WankaWebChromeClient(Activity activity, boolean progressDisabled, ProgressBar progressBar, Handler handler) {
        this.activity = activity;
        this.progressDisabled = progressDisabled;
        this.progressBar = progressBar;
        this.handler = handler;
        imageDir = FileUtil.getAppDirPath(activity)+"/DCIM";
    }

    /**
     * 功能：从相册中选择图片
     *
     */
    private void openGallery() {
        // When storage isn't mounted, isSdCardMounted has already shown a toast and answered the
        // page with null.
        if (!isSdCardMounted()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The result comes back under REQUEST_CODE_ALBUM, where the URI is resolved to a file path
        // and passed to handleChosenFile.
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 相机拍照
     */
    private void takePhoto() {

        // Only the camera permission is requested; denial, whether once or permanent, answers the
        // pending page callback with null.
        PermissionUtils.requestPermission(activity, new PermissionUtils.PermissionQuestListener() {

            @Override
            public void onGranted() {

                if (!isSdCardMounted()) {
                    return;
                }
                photoFileName = System.currentTimeMillis() + ".png";
                File folder = new File(imageDir);
                // Creates the DCIM folder on first use; the camera app writes into it through the
                // URI below.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File imageFile = new File(imageDir, photoFileName);
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the image to this content URI, whose authority is the package
                // name plus .fileprovider and must match a provider declared for the app;
                // onActivityResult then reads the file back by its path, not from the intent.
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imageFile));
                activity.startActivityForResult(takePhotoIntent, REQUEST_CODE_CAMERA);
            }


            @Override
            public void onDenied(List<String> deniedPermission) {
                cancelFileChooser();
            }

            @Override
            public void onAlwaysDeniedPermission() {
                cancelFileChooser();
            }

            @Override
            public boolean isUserDefultDialog() {
                return true;
            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                //用户永久拒绝权限后的提示框文案
                PermissionUtils.PermissionDialogMessage dialogMessage = new PermissionUtils.PermissionDialogMessage();
                dialogMessage.title = "开启相机权限";
                dialogMessage.content = "我们需要获取相机权限,否则,万卡将不能进行拍照！设置路径:设置->应用->万卡->权限";
                dialogMessage.iconRes = R.drawable.camera_icon;
                return dialogMessage;
            }

            @Override
            public void onDefultDialogPrositiveClick() {

            }

            @Override
            public void onDefultDialogNegativeClick() {

            }
        }, Manifest.permission.CAMERA);

    }

    /**
     * 功能：打开图片选择器
     */
    private void openChooser(ValueCallback<Uri[]> filePathCallback) {
        // Stored before launching, so that the request-code 11 result, handled by
        // handleMultiFileResult, can answer it.
        this.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_TITLE, "图片选择");
        activity.startActivityForResult(chooser, 11);
    }

    /**
     * 呼起文件选择器
     */
    private void openAnyFilePicker() {
        // Overwrites photoFileName; the chosen file comes back with code 11118, the same value as
        // REQUEST_CODE_ALBUM, so it is resolved through the album branch of onActivityResult.
        photoFileName = String.valueOf(System.currentTimeMillis());
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//任意类型
        activity.startActivityForResult(intent, 11118);
    }

    /**
     * 权限被拒绝时，提示前往系统设置开启权限
     *
     * @param permission 被拒绝的权限
     */
    private void showPermissionDeniedDialog(String permission) {
        // Camera text is the default; only READ_EXTERNAL_STORAGE switches to storage wording and
        // turns on event tracking. For example, CAMERA gives the title 相机权限未开启 with no tracking.
        boolean isFromSurveying = false;
        boolean isStorage = false;
        String title = "相机";
        String content = "无法拍照、录制视频，请前往系统设置中开启“相机”权限";
        if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            isFromSurveying = true;
            isStorage = true;
            title = "存储";
            content = "无法选择图片，请前往系统设置中开启“存储”权限";
        }

        if (isFromSurveying) {
            SensorUtils.trackEvent(activity, "Wk_Auth_Complete_ID_Card_Upload_CPO_Exposure");
        }

        String finalTitle = title;
        String finalContent = content;
        boolean finalIsStorage = isStorage;
        // Posted to the UI thread so the dialog is built there, whichever thread the permission
        // callback ran on.
        activity.runOnUiThread(
                () -> showPermissionDialog(finalTitle, finalContent, finalIsStorage)
        );
    }

    /**
     * 功能：录制视频
     *
     */
    private void recordVideo() {

        // Same permission flow as takePhoto; on grant, the capture app is launched.
        PermissionUtils.requestPermission(activity, new PermissionUtils.PermissionQuestListener() {

            @Override
            public void onGranted() {
                try {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // Quality 1 requests high quality, and the duration limit is in seconds, so
                    // clips are capped at 10 s.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                    activity.startActivityForResult(intent, REQUEST_CODE_RECORD_VIDEO);
                } catch (Exception e) {
                    // Failures such as no app handling video capture are logged and answer the page with null.
                    e.printStackTrace();
                    cancelFileChooser();
                }

            }


            @Override
            public void onDenied(List<String> deniedPermission) {
                cancelFileChooser();
            }

            @Override
            public void onAlwaysDeniedPermission() {
                cancelFileChooser();
            }

            @Override
            public boolean isUserDefultDialog() {
                return true;
            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                //用户永久拒绝权限后的提示框文案
                PermissionUtils.PermissionDialogMessage dialogMessage = new PermissionUtils.PermissionDialogMessage();
                dialogMessage.title = "开启相机权限";
                dialogMessage.content = "我们需要获取相机权限,否则,万卡将不能进行录像！设置路径:设置->应用->万卡->权限";
                dialogMessage.iconRes = R.drawable.camera_icon;
                return dialogMessage;
            }

            @Override
            public void onDefultDialogPrositiveClick() {

            }

            @Override
            public void onDefultDialogNegativeClick() {

            }
        }, Manifest.permission.CAMERA);


    }

    /**
     * Item index 0 takes a photo and index 1 opens the album; dismissing the dialog without a
     * choice answers the page with null, so its request doesn't stay open.
     */
    private void showPickerDialog() {
        String[] items = new String[]{"拍摄", "从相册中选择"};
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // reset callback
                        cancelFileChooser();
                    }
                })
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                WankaWebChromeClient.this.takePhoto();
                                break;
                            case 1:
                                WankaWebChromeClient.this.openGallery();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Fades the bar's alpha from 1 to 0 over 1.5 s while the update listener fills the rest of the
     * bar up to 100; at the end the bar is emptied and hidden, and progressFinished is cleared so
     * a later load can fade again.
     */
    private void fadeOutProgress(int progress) {
        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f);
        fadeOutAnim.setDuration(1500);
        fadeOutAnim.setInterpolator(new DecelerateInterpolator());
        fadeOutAnim.addUpdateListener(animation -> updateProgressAnimation(progress, animation));
        fadeOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!progressDisabled) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                    progressFinished = false;
                }
            }
        });
        fadeOutAnim.start();

    }

    private void animateProgress(int progress) {
        // Animates from the value read in updateProgress to the new one; a lower new value
        // animates backwards.
        ObjectAnimator progressAnimation = ObjectAnimator.ofInt(progressBar, "progress", lastProgress, progress);
        progressAnimation.setDuration(300);
        progressAnimation.setInterpolator(new DecelerateInterpolator());
        progressAnimation.start();
    }

    /**
     * Side effect: when storage isn't mounted it shows a toast and cancels the pending callback,
     * so callers only need to return on false.
     */
    private boolean isSdCardMounted() {
        boolean flag = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!flag) {
            ToastUtils.showToast("请插入手机存储卡再使用本功能");
            cancelFileChooser();
        }
        return flag;
    }

    /**
     * 权限被拒绝
     *
     * @param title 权限名称
     * @param message 提示内容
     * @param needTrack 是否埋点
     */
    private void showPermissionDialog(String title, String message, boolean needTrack) {
        // A destroyed activity can't host a dialog, so nothing is shown.
        if (activity.isDestroyed()) return;
        final View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_common_per, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(activity, 7);
        CommonDialog dialog = builder.setContentView3(layout)
                .setTitle(title + "权限未开启")
                .setMessage(message)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消，返回
                        if (needTrack) {
                            SensorUtils.trackEventWithProperty(activity, "Wk_Auth_Complete_ID_Card_Upload_CPO_Button_Click",
                                    "button_content", "取消");
                        }
                        // Both buttons dismiss through the builder; tracking fires only when
                        // needTrack is set, which is the storage case.
                        builder.dismiss();
                    }
                })
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击去设置，跳转到权限设置
                        if (needTrack) {
                            SensorUtils.trackEventWithProperty(activity, "Wk_Auth_Complete_ID_Card_Upload_CPO_Button_Click",
                                    "button_content", "去设置");
                        }

                        builder.dismiss();
                        JumpPermissionManagement.goToPermissionSetting(activity);
                    }
                }).create();
        DialogManager dialogManager = new DialogManager();
        dialogManager.show(dialog, 1);
    }

    /**
     * 需要特殊处理的网页
     */
    private void handleTxxyFileChooser(Activity activity, WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // If READ_EXTERNAL_STORAGE is already held, the helper opens at once; otherwise the CAMERA
        // permission is requested and the helper opens once it is granted.
        boolean ifHavePermission = PermissionUtil.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (ifHavePermission) {
            TxxyChooserUtils.onShowFileChooser(activity, view, filePathCallback, fileChooserParams);
        } else {
            PermissionUtils.requestPermission(activity, new PermissionUtils.PermissionQuestListener() {
                @Override
                public void onGranted() {
                    TxxyChooserUtils.onShowFileChooser(activity, view, filePathCallback, fileChooserParams);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    // Denial clears the routing flag and answers the page's callback directly,
                    // because this callback was never stored in a field, then shows the camera
                    // settings dialog.
                    thirdPartyChooserActive = false;
                    filePathCallback.onReceiveValue(null);
                    showPermissionDeniedDialog(Manifest.permission.CAMERA);
                }

                @Override
                public void onAlwaysDeniedPermission() {
                    thirdPartyChooserActive = false;
                    filePathCallback.onReceiveValue(null);
                    showPermissionDeniedDialog(Manifest.permission.CAMERA);
                }

                @Override
                public boolean isUserDefultDialog() {
                    return false;
                }

                @Override
                public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                    return null;
                }

                @Override
                public void onDefultDialogPrositiveClick() {

                }

                @Override
                public void onDefultDialogNegativeClick() {

                }
            }, Manifest.permission.CAMERA);

        }
    }


    /**
     * 其他情况的
     */
    private void handleFileChooser(ValueCallback<Uri[]> filePathCallback) {
        //需要判断是不是有内存卡读写权限
        boolean ifHavePermission = PermissionUtil.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the storage permission held, the image chooser opens directly; otherwise it opens
        // after the grant, and denial answers null and shows the storage dialog, which also
        // records tracking events.
        if (ifHavePermission) {
            openChooser(filePathCallback);
        } else {
            PermissionUtils.requestPermission(activity, new PermissionUtils.PermissionQuestListener() {
                @Override
                public void onGranted() {
                    WankaWebChromeClient.this.openChooser(filePathCallback);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    filePathCallback.onReceiveValue(null);
                    showPermissionDeniedDialog(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                @Override
                public void onAlwaysDeniedPermission() {
                    filePathCallback.onReceiveValue(null);
                    showPermissionDeniedDialog(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                @Override
                public boolean isUserDefultDialog() {
                    return false;
                }

                @Override
                public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                    return null;
                }

                @Override
                public void onDefultDialogPrositiveClick() {

                }

                @Override
                public void onDefultDialogNegativeClick() {

                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);

        }
    }

    /**
     * A missing file, for example when the camera was cancelled and wrote nothing, cancels the
     * request with null; an existing file is sent as a one-element array of file URIs.
     */
    private void handleChosenFile(File imageFile) {
        if (imageFile.isFile()) {
            if (this.filePathCallback == null) {
                return;
            }
            Uri[] result = new Uri[]{Uri.fromFile(imageFile)};
            this.filePathCallback.onReceiveValue(result);
            this.filePathCallback = null;
        } else {
            this.cancelFileChooser();
        }
    }


    /**
     * Worked example: with progress 40 at half the animation, the bar shows 40 + 60 × 0.5 = 70;
     * the int cast drops any fraction, and the bar reaches 100 at the end.
     */
    private void updateProgressAnimation(int progress, ValueAnimator animation) {
        if (!progressDisabled) {
            float completeAngle = animation.getAnimatedFraction();
            progressBar.setProgress((int) (progress + (100 - progress) * completeAngle));
        }
    }

    /**
     * Does nothing when nothing is pending; otherwise answers null, which WebView takes as a
     * cancelled choice, and clears the field.
     */
    private void cancelFileChooser() {
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
    }

    private void handleSingleFileResult(Intent intent, int resultCode) {
        if (singleFileCallback == null) {
            return;
        }
        // A result other than OK, or a missing intent, answers null; otherwise the answer is the
        // data URI, which may itself be null.
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        singleFileCallback.onReceiveValue(result);
        singleFileCallback = null;
    }

    private void handleMultiFileResult(Intent intent, int resultCode) {
        if (filePathCallback == null) {
            return;
        }
        try {
            // Unlike the single-URI case, no selection is sent as an empty array, and a picked URI
            // is wrapped in a one-element array.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (result != null) {
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallback.onReceiveValue(new Uri[0]);
            }
            filePathCallback = null;
        } catch (Exception e) {


        }

    }

    private String verifyParam;

    /**
     * Passed on to WBH5FaceVerifySDK.handleImageChooser, so it should be set before the page opens
     * a chooser.
     */
    public void setVerifyParam(String verifyParam) {
        this.verifyParam = verifyParam;

    }


    /***
     * video加载时播放的默认图
     *
     * @return Bitmap
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap bitmap = null;
        try {
            // Any Throwable or a null decode falls back to the WebView default poster.
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_video_default);
        } catch (Throwable thr) {
        }
        if (bitmap == null) {
            return super.getDefaultVideoPoster();
        }
        return bitmap;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // A finishing or destroyed activity gets no dialog; the origin is denied at once, so the
        // page still receives an answer.
        if (activity.isFinishing() || activity.isDestroyed()) {
            callback.invoke(origin, false, false);
            return;
        }
        // The third argument false means the choice isn't retained, so the same origin is asked
        // again next time; cancelling the dialog counts as a refusal.
        new AlertDialog.Builder(activity)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
    }


    @Override
    public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
        //取消对window.alert的重写，可使用默认的弹窗
        return super.onJsAlert(webView, url, message, result);
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        updateProgress(newProgress);
        // At 100, a script reads the sessionStorage item 'external' and passes it to
        // window.android.getSession, which needs an object exposed to the page under that name; it
        // runs each time progress reports 100.
        if (newProgress == 100) {
            view.loadUrl("javascript:(function(){ var localStorage = window.sessionStorage; window.android.getSession(localStorage.getItem('external'))})()");
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles go to the handler as message 35 under the key Title; an empty title sends
        // nothing, and a title that begins with http, such as a bare page address, is sent as an
        // empty string.
        if (handler != null) {
            if (StringUtil.isNotEmpty(title)) {
                Message msg = new Message();
                msg.what = 35;
                Bundle data = new Bundle();

                if (title.startsWith("http")) {
                    title = "";
                }

                data.putString("Title", title);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }

    }


    /**
     * 功能：文件选择器的回调函数
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Checks run in order and the first match handles the request: the first URL marker goes
        // straight to TxxyChooserUtils, falling back to the default, which returns false so
        // WebView cancels; the next two markers use the permission-gated helper; then
        // WBH5FaceVerifySDK gets two chances; a fourth marker chooses by accept type; anything
        // else opens the image chooser.
        if (webView.getUrl().contains("tianxiaxinyong")) {
            // This flag sends the next onActivityResult to the helper; it is cleared again if the
            // helper declines.
            txxyChooserActive = true;
            boolean isSuccess = TxxyChooserUtils.onShowFileChooser(activity, webView, filePathCallback, fileChooserParams);
            if (isSuccess) {
                return isSuccess;
            } else {
                txxyChooserActive = false;
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        } else if (webView.getUrl().contains("megvii") || webView.getUrl().contains("tencent")) {
            thirdPartyChooserActive = true;
            handleTxxyFileChooser(activity, webView, filePathCallback, fileChooserParams);
            return true;
        }
        if (WBH5FaceVerifySDK.getInstance().handleImageChooser(webView, filePathCallback, activity, verifyParam)) {
            return true;
        }
        if (WBH5FaceVerifySDK.getInstance().handleFileChooser(webView, filePathCallback, activity, fileChooserParams)) {
            return true;
        }

        // qiyukf上传文件
        if (webView.getUrl().contains("qiyukf")) {
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0 && fileChooserParams.getAcceptTypes()[0].equals("image/*")) {
                if (this.filePathCallback != null) {
                    this.filePathCallback.onReceiveValue(null);
                }
                this.filePathCallback = filePathCallback;
                showPickerDialog();
            } else if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0 && fileChooserParams.getAcceptTypes()[0].equals("video/*")) {
                if (this.filePathCallback != null) {
                    this.filePathCallback.onReceiveValue(null);
                }
                this.filePathCallback = filePathCallback;
                recordVideo();
            } else if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0 && fileChooserParams.getAcceptTypes()[0].equals("*/*")) {
                if (this.filePathCallback != null) {
                    this.filePathCallback.onReceiveValue(null);
                }
                this.filePathCallback = filePathCallback;
                this.openAnyFilePicker();
            } else {
                // Unsupported type: both the stored callback and the new one are answered with
                // null.
                this.cancelFileChooser();
                filePathCallback.onReceiveValue(null);
            }
            return true;
        }
        handleFileChooser(filePathCallback);
        // Returning true claims the request, so the callback must be answered by the chooser flow
        // that handleFileChooser starts.
        return true;
    }


    /**
     * 功能：处理选择文件、拍照、录像等页面返回的结果
     *
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Helper flows take the result whatever its request code, and both flags are cleared so
        // the next result goes through the switch below.
        if (txxyChooserActive || thirdPartyChooserActive) {
            TxxyChooserUtils.onActivityResult(requestCode, resultCode, intent);
            txxyChooserActive = false;
            thirdPartyChooserActive = false;
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                try {
                    // The picked URI is resolved to a file path; a missing URI or any exception,
                    // such as a path that can't be resolved, answers null.
                    if (intent != null && intent.getData() != null) {
                        Uri uri = intent.getData();
                        String imagePath = FileUtil.getPathFromUri(activity, uri);
                        File imageFile = new File(imagePath);
                        handleChosenFile(imageFile);
                    } else {
                        cancelFileChooser();
                    }
                } catch (Exception e) {
                    cancelFileChooser();
                }
                break;
            case REQUEST_CODE_CAMERA:
                // Rebuilt from the name set in takePhoto; the result code isn't checked, so
                // success is judged by whether the file exists.
                File imageFile = new File(imageDir, photoFileName);
                handleChosenFile(imageFile);
                break;
            case REQUEST_CODE_RECORD_VIDEO:
                // With nothing pending, the result is dropped, including the SDK call below.
                if (singleFileCallback == null && filePathCallback == null) {
                    return;
                }
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                // The array callback takes precedence: on OK it gets a one-element array holding
                // the data URI, which is null when the intent is missing; otherwise it gets an
                // empty array. The single callback gets Uri.EMPTY on failure.
                if (filePathCallback != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        filePathCallback.onReceiveValue(new Uri[]{result});
                        filePathCallback = null;
                    } else {
                        filePathCallback.onReceiveValue(new Uri[0]);
                        filePathCallback = null;
                    }

                } else if (singleFileCallback != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        singleFileCallback.onReceiveValue(result);
                        singleFileCallback = null;
                    } else {
                        singleFileCallback.onReceiveValue(Uri.EMPTY);
                        singleFileCallback = null;
                    }
                }
                // The face-verify SDK also sees this result; it acts only on its own photo request code.
                WBH5FaceVerifySDK.getInstance().handleImageResult(requestCode, resultCode, intent);
                break;
            // Code 11 comes from openChooser; code 10 answers the single-URI callback.
            case 11:
                handleMultiFileResult(intent, resultCode);
                break;
            case 10:
                handleSingleFileResult(intent, resultCode);
                break;
            default:
                // 其余请求码交给人脸识别SDK处理
                WBH5FaceVerifySDK.getInstance().handleImageResult(requestCode, resultCode, intent);
                break;
        }
    }

    public void updateProgress(int newProgress) {
        if (progressDisabled) return;
        lastProgress = progressBar.getProgress();
        // The first update at or above 100 sets the bar there and fades it out from that value;
        // any other update, including repeats of 100 during the fade, animates from lastProgress.
        // For example, 30 then 60 animates from 30 to 60 over 300 ms.
        if (newProgress >= 100 && !progressFinished) {
            progressFinished = true;
            progressBar.setProgress(newProgress);
            fadeOutProgress(progressBar.getProgress());
        } else {
            animateProgress(newProgress);
        }
    }
}
