/*
 * Answers WebView file-chooser requests with camera output, through one lazily created shared
 * instance. The face-verification path records a front-camera video, and the image path takes a
 * photo into an app-owned file. Each chooser method stores the page's ValueCallback in a field and
 * starts the camera for a result. The host activity must then pass its onActivityResult arguments
 * to handleVideoResult (code 17) or handleImageResult (code 10000), which deliver the Uri and
 * clear the field. Only one pending callback is held, so a newer request replaces an unanswered
 * one.
 */
package com.callazo.wanka.camara;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera.CameraInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.callazo.wanka.R;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.utils.FileUtil;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.PermissionUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

/**
 * 微众H5 活体认证方法调用
 */
public class WBH5FaceVerifySDK {

	/**
	 * Pending answer for the page. It is set by the chooser methods and cleared after each
	 * delivery, so one camera result answers exactly one request.
	 */
	private ValueCallback<Uri[]> uriArrayCallback;
	private ValueCallback<Uri> uriCallback;
	private static WBH5FaceVerifySDK instance;
	/**
	 * Target of the latest photo. It is set in startCameraCapture and read back in
	 * handleImageResult, so it must not change between the launch and the result.
	 */
	private File imageFile;

	private WBH5FaceVerifySDK() {

	}

	// 初始化实例
	public static synchronized WBH5FaceVerifySDK getInstance() {
		// Synchronized lazy creation, so concurrent first callers still share one instance.
		if (instance == null) {
			instance = new WBH5FaceVerifySDK();
		}
		return instance;
	}

	/**
	 * 调用系统相机进行视频的录制
	 */
	private void startVideoCapture(Activity activity) {
		// Request code 17 must match the one checked in handleVideoResult. A failed launch is
		// logged and the pending callback is answered with null.
		try {
			Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
			// EXTRA_VIDEO_QUALITY 1 requests high quality.
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The front-camera hint is a plain string key, not a MediaStore constant, so whether
			// it is honoured depends on the camera app.
			intent.putExtra("android.intent.extras.CAMERA_FACING", CameraInfo.CAMERA_FACING_FRONT);
			activity.startActivityForResult(intent, 17);
		} catch (Exception e) {
			e.printStackTrace();
			if (uriArrayCallback != null) {
				uriArrayCallback.onReceiveValue(null);
				setUriArrayCallback(null);
			}
		}
	}

	/**
	 * 启动系统相机时，进行文件的二次处理
	 */
	public void handleImageResult(int requestCode, int resultCode, Intent data) {
		// The photo was written to imageFile through EXTRA_OUTPUT, so the file is reported instead
		// of anything in data. A result other than RESULT_OK is reported as null.
		if (requestCode == 10000) {
			if (uriArrayCallback != null) {
				uriArrayCallback.onReceiveValue(resultCode == Activity.RESULT_OK ? new Uri[] { Uri.fromFile(imageFile) } : null);
				setUriArrayCallback(null);
			}
		}
	}

	/**
	 * 启动系统相机进行 视频的录制，进行文件的二次处理
	 *
	 * @return false 表示不是视频录制的返回结果
	 */
	public boolean handleVideoResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 17) {
			// A code-17 result with nothing pending is still reported as handled (true), so
			// callers stop dispatching it.
			if (uriCallback == null && uriArrayCallback == null) {
				return true;
			}
			Uri result = null;
			// A cancelled recording or a missing Intent leaves result null. For example,
			// RESULT_CANCELED makes the page receive null rather than an empty array.
			if (data != null && resultCode == Activity.RESULT_OK) {
				result = data.getData();
			}
			Uri[] results = null;
			if (result == null) {
				results = null;
			} else {
				results = new Uri[] { result };
			}
			// The array callback takes precedence. The else branch is reached only when
			// uriCallback is set, because the case where both are null returned earlier.
			if (uriArrayCallback != null) {
				uriArrayCallback.onReceiveValue(results);
				setUriArrayCallback(null);
			} else {
				uriCallback.onReceiveValue(result);
				setUriCallback(null);
			}
			return true;
		}
		return false;
	}

	/**
	 * 微众H5控件被调用，拉起视频录制模式
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public boolean handleFileChooser(WebView webView, ValueCallback<Uri[]> widgetCallback, Activity activity, WebChromeClient.FileChooserParams fileChooserParams) {
		LogUtil.logDebugWithTag("faceVerify", "accept is " + fileChooserParams.getAcceptTypes()[0] + "---url---" + webView.getUrl());
		// Either the custom accept type or a page on the listed host selects video capture,
		// whatever the other one says.
		if ("video/webank".equals(fileChooserParams.getAcceptTypes()[0])
				|| webView.getUrl().startsWith("https://ida.webank.com/")) {
			if (!hasCameraPermission(activity)) {
				requestCameraPermission(activity);
				// Without permission the page is answered null at once and nothing is stored.
				// Granting permission later does not resume capture; the page must ask again.
				widgetCallback.onReceiveValue(null);
				return true;
			}
			setUriArrayCallback(widgetCallback);
			startVideoCapture(activity);
			return true;
		}
		return false;
	}

	/**
	 * 拉起系统相机拍照模式
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public boolean handleImageChooser(WebView webView, ValueCallback<Uri[]> widgetCallback, Activity activity, String acceptType) {
		if ("external/image/*".equals(acceptType)) {
			// The callback is stored before the permission check. When permission is missing it
			// stays pending after the system prompt, because this class handles no result for
			// request code 10001.
			setUriArrayCallback(widgetCallback);
			if (!hasCameraPermission(activity)) {
				ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA }, 10001);
			} else {
				startCameraCapture(activity);
			}
			return true;
		}
		return false;
	}

	private boolean hasCameraPermission(Activity activity) {
		return PermissionUtil.hasPermissions(activity, Manifest.permission.CAMERA);
	}

	private void setUriCallback(ValueCallback<Uri> uriCallback) {
		this.uriCallback = uriCallback;
	}

	private void setUriArrayCallback(ValueCallback<Uri[]> uriArrayCallback) {
		this.uriArrayCallback = uriArrayCallback;
	}

	/**
	 * 请求相机权限
	 */
	private void requestCameraPermission(Activity activity) {
		// A status of 0 shows the explanation dialog with a shortcut to settings. Any other status
		// asks the system directly with request code 1004.
		if(PermissionUtil.getPermissionStatus(activity, Manifest.permission.CAMERA) == 0) {
			showCameraPermissionDialog(activity);
		}else {
			ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA }, 1004);
		}
	}

	/**
	 * 显示H5相机权限
	 */
	private void showCameraPermissionDialog(Activity activity) {
		View _customView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_permission, null);
		((ImageView)_customView.findViewById(R.id.dialog_common_icon)).setImageResource(R.drawable.camera_icon);
		CommonDialog.Builder builder = new CommonDialog.Builder(activity,16);
		CommonDialog newDialog = builder
				.setContentView3(_customView)
				.setTitle("开启相机权限")
				.setMessage("发现您尚未开启相机权限，立即开启相机权限以完成认证")
				.setNegativeButton("不用了", new View.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						if (builder != null) {
							builder.dismiss();
						}
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				}).setPositiveButton("去开启", new View.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						if (builder != null) {
							builder.dismiss();
						}
						// Opens this app's details screen in system settings, where the user can
						// grant the camera permission by hand.
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
						activity.startActivity(intent);
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				})
				.create();
		DialogManager dialogManager = new DialogManager();
		dialogManager.show(newDialog, 1);
	}

	/**
	 * 启动相机进行拍照
	 */
	private void startCameraCapture(Activity activity) {
		String path = FileUtil.getAppDirPath(activity);
		// Named from the current millis, for example <app dir>/temp/123.jpg. File(parent, child)
		// joins the leading slash onto the app directory path.
		imageFile = new File(path, "/temp/" + System.currentTimeMillis() + ".jpg");
		if (!imageFile.getParentFile().exists()) {
			imageFile.getParentFile().mkdirs();
		}
		// The camera app gets a content Uri from the FileProvider, so the authority must match a
		// provider declared for this package; a file Uri would be rejected on newer Android
		// versions.
		Uri imageUri = FileProvider.getUriForFile(activity, "com.callazo.wanka.fileprovider", imageFile);
		Intent intent = new Intent();
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		activity.startActivityForResult(intent, 10000);
	}

}
