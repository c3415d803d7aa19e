/*
 * Shows a live camera preview on a SurfaceView, takes a JPEG photo and hands it to the presenter
 * for upload. It then returns the upload outcome to the calling activity. The surface callback
 * opens the camera once the surface exists, and tapping the shutter stops the preview and passes
 * the bytes to CustomCameraPresenterImpl.uploadPhoto. The presenter answers through
 * onUploadResult, which stores status, message and a Base64 image and switches the controls to a
 * confirm button. Confirming either returns the result or shows a retake dialog. The camera,
 * previewing and cameraId fields are shared by the open, release, switch and retake paths.
 */
package com.callazo.wanka.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.hardware.Camera
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseActivity
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.presenter.customcamera.CustomCameraContract
import com.callazo.wanka.presenter.customcamera.CustomCameraPresenterImpl
import com.callazo.wanka.utils.FileUtil
import com.callazo.wanka.utils.ToastUtils

import java.io.IOException

import kotlin.properties.Delegates

class CustomCameraActivity : BaseActivity(), CustomCameraContract.View, View.OnClickListener {
    private lateinit var presenter: CustomCameraPresenterImpl
    /**
     * Assigned only in onUploadResult, so the affirm click that reads it must come after an upload
     * result has arrived.
     */
    private lateinit var resultStatus: String
    private lateinit var resultMessage: String
    private lateinit var resultData: String
    /**
     * Set in setupPreview; reading it before that throws, so initParams must run before any camera
     * is opened.
     */
    private var holder: SurfaceHolder by Delegates.notNull()
    private var camera: Camera? = null
    private var previewing = false
    /**
     * Holds a Camera.CameraInfo facing constant (BACK is 0, FRONT is 1). It is reused so that
     * surface recreation and retakes reopen the same side.
     */
    private var cameraId = 0

    override fun getActivity(): CustomCameraActivity = this
    override fun getTag(): String = TAG

    /**
     * On API 21 and above it also lays the content out behind a transparent status bar and paints
     * the navigation bar black before returning the layout.
     */
    override fun getLayoutId(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.BLACK
        }
        return R.layout.activity_custom_camera
    }

    override fun initParams() {
        // The presenter is created before the surface callback is registered, so a photo taken
        // later always has a presenter to upload to.
        presenter = CustomCameraPresenterImpl(this)
        setupPreview()
        setupClickListeners()
    }

    private fun setupPreview() {
        holder = findViewById<SurfaceView>(R.id.camera_preview).holder
        holder.setFormat(PixelFormat.TRANSPARENT)
        holder.setKeepScreenOn(true)
        // Opening the camera waits for surfaceCreated because setPreviewDisplay needs a live
        // surface.
        holder.addCallback(surfaceCallback)
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.img_camera_picture).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_camera_swap).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_camera_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_camera_affirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_camera_anew).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The shutter and raw callbacks are null, so only the JPEG callback receives image
            // data.
            R.id.img_camera_picture -> camera!!.takePicture(null, null, MyPictureCallback())
            R.id.img_camera_swap -> switchCamera()
            R.id.tv_camera_affirm -> {
                // Status "1" is returned straight away, and a four-character status starting with
                // "3" (for example "3001") asks the user first. Any other status does nothing
                // here.
                if (resultStatus == "1") {
                    returnResult()
                } else if (resultStatus.startsWith("3")) {
                    if (resultStatus.length == 4) {
                        showRetakeDialog()
                    }
                }
            }
            // Retake after a failed upload: restores the capture buttons and reopens the camera on
            // the current side, which also restarts the preview.
            R.id.tv_camera_anew -> {
                findViewById<ImageView>(R.id.img_camera_picture).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_camera_swap).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_camera_anew).visibility = View.GONE
                releaseCamera()
                if (cameraId == 0) {
                    openCamera(Camera.CameraInfo.CAMERA_FACING_BACK)
                } else {
                    openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT)
                }
            }
            R.id.tv_camera_back -> finish()
        }
    }

    /**
     * Each resume brings back the capture bar and hides the confirm button, whatever state the
     * last upload left.
     */
    override fun onResume() {
        super.onResume()
        findViewById<LinearLayout>(R.id.ll_camera_bottom).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_camera_affirm).visibility = View.GONE
        findViewById<ImageView>(R.id.img_camera_picture).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_camera_swap).visibility = View.VISIBLE
    }

    override fun onUploadResult(status: String, message: String, data: ByteArray) {
        resultStatus = status
        resultMessage = message

        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        // The JPEG is re-encoded through FileUtil with the argument 20 before being kept for
        // returnResult.
        resultData = FileUtil.bitmapToBase64(bitmap, 20)

        findViewById<LinearLayout>(R.id.ll_camera_bottom).visibility = View.GONE
        findViewById<TextView>(R.id.tv_camera_affirm).visibility = View.VISIBLE
        // "1" and four-character "3…" statuses keep the confirm button visible. Every other status
        // is treated as a network failure and swaps in the retake button instead.
        if (status == "1") {
            ToastUtils.showResult(this, true)
        } else if (status.startsWith("3") && status.length == 4) {
            ToastUtils.showResult(this, false)
        } else {
            ToastUtils.showResult(this, false)
            Toast.makeText(this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            findViewById<LinearLayout>(R.id.ll_camera_bottom).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_camera_affirm).visibility = View.GONE
            findViewById<ImageView>(R.id.img_camera_picture).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.img_camera_swap).visibility = View.GONE
            findViewById<TextView>(R.id.tv_camera_anew).visibility = View.VISIBLE
        }
    }

    private val surfaceCallback: SurfaceHolder.Callback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            findViewById<ImageView>(R.id.img_camera_picture).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_camera_swap).visibility = View.VISIBLE
            if (cameraId == 0) {
                openCamera(Camera.CameraInfo.CAMERA_FACING_BACK)
            } else {
                openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT)
            }
        }

        // Display orientation is set only when the camera is opened, so size or format changes are
        // ignored.
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            releaseCamera()
        }
    }

    /**
     * Stopping the preview freezes the captured frame on screen while the upload runs; the
     * presenter reports back through onUploadResult.
     */
    private inner class MyPictureCallback : Camera.PictureCallback {
        override fun onPictureTaken(bytes: ByteArray, camera: Camera) {
            camera.stopPreview()
            presenter.uploadPhoto(bytes)
        }
    }

    /**
     * The facing constant doubles as the camera index for Camera.open and getCameraInfo. It
     * requests 1920x1080 preview and picture sizes, JPEG quality 100 and continuous focus.
     */
    private fun openCamera(facing: Int) {
        var tempCamera: Camera? = null
        try {
            tempCamera = Camera.open(facing)
            if (tempCamera != null) {
                // 相机参数设置
                val parameters = tempCamera.parameters
                // 设置jpeg质量
                parameters.jpegQuality = 100

                // 预览和拍照尺寸均为 1920x1080
                parameters.setPreviewSize(1920, 1080)
                parameters.setPictureSize(1920, 1080)
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                try {
                    // If the device rejects these parameters, the exception is swallowed and the
                    // camera keeps its previous settings.
                    tempCamera.parameters = parameters
                } catch (e: Exception) {
                }
                setCameraOrientation(this, facing, tempCamera)
                tempCamera.setPreviewDisplay(holder)
                tempCamera.startPreview()
                previewing = true
            }
            // Only an IOException from setPreviewDisplay is caught, and in that case this
            // assignment is skipped.
            camera = tempCamera
        } catch (ex: IOException) {
            Log.e("surfaceCreated", ex.toString())
        }
    }

    /**
     * 根据屏幕旋转角度和摄像头朝向设置预览方向
     */
    private fun setCameraOrientation(activity: Activity, cameraId: Int, camera: Camera) {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        // The switch below maps the display rotation constant to degrees.
        val rotation = activity.windowManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: sensor orientation 270 with display rotation 0 gives (270+0)%360=270,
            // then (360-270)%360=90.
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360  // compensate the mirror
        } else {  // back-facing
            // Back example: sensor orientation 90 with display rotation 90 gives
            // (90-90+360)%360=0; adding 360 keeps the value non-negative.
            result = (info.orientation - degrees + 360) % 360
        }
        camera.setDisplayOrientation(result)
    }

    private fun releaseCamera() {
        // Release happens only when the previewing flag is set, and the preview is stopped before
        // the camera is freed.
        if (camera != null && previewing) {
            camera!!.stopPreview()
            camera!!.release()
            camera = null
        }
    }

    private fun switchCamera() {
        // The current camera is released before the other side is opened. cameraId is updated
        // afterwards, so later reopens use the new side.
        releaseCamera()
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            openCamera(Camera.CameraInfo.CAMERA_FACING_BACK)
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
        } else {
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT)
            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT
        }
    }

    /**
     * Shown when the upload reports a low-quality photo: the user can retake on the same camera or
     * submit anyway.
     */
    private fun showRetakeDialog() {
        val contentView2 = LayoutInflater.from(this).inflate(R.layout.dialog_common_btn2, null)
        val b = CommonDialog.Builder(this, 16)
        b.setContentView3(contentView2)
                .setMessage("您拍摄的照片质量不高，可能会影响您的额度激活成功率，请确认是否继续提交")
                .setNegativeButton("重新拍摄", View.OnClickListener {
                    // Resumes the preview that MyPictureCallback stopped, without reopening the
                    // camera.
                    camera!!.startPreview()
                    findViewById<LinearLayout>(R.id.ll_camera_bottom).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_camera_affirm).visibility = View.GONE
                    b.dismiss()
                }).setPositiveButton("任性提交", View.OnClickListener {
                    // Submits the stored low-quality result unchanged.
                    returnResult()
                    b.dismiss()
                }).create()
        b.show()
    }

    private fun returnResult() {
        var mResultIntent = Intent()
        // The caller reads the keys "status", "message" and "data". "data" holds the string
        // returned by FileUtil.bitmapToBase64.
        mResultIntent.putExtra("status", resultStatus)
        mResultIntent.putExtra("message", resultMessage)
        mResultIntent.putExtra("data", resultData)
        // RESULT_OK is set for every returned status, including the low-quality "3…" case, so the
        // caller must inspect "status" itself.
        setResult(Activity.RESULT_OK, mResultIntent)
        finish()
    }
}
