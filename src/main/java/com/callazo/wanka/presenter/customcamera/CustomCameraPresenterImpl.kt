/*
 * Turns captured photo bytes into a Base64 upload: decodes them to a Bitmap, compresses it via
 * FileUtil.bitmapToBase64, builds a signed form and posts it. The network callback shows a
 * non-cancelable loading dialog in onBefore and dismisses it in onAfter. Outcomes reach the view's
 * onUploadResult together with the original bytes, except when handleErrorCode rejects a response.
 */
package com.callazo.wanka.presenter.customcamera

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import com.callazo.wanka.R
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.AppUtil
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.FileUtil
import com.callazo.wanka.utils.SignUtil
import okhttp3.Call
import okhttp3.Request

/**
 * 通过摄像头拍摄照片的代理类实现类
 * 1. 图片压缩
 * 2. 图片上传
 */
class CustomCameraPresenterImpl(private val view: CustomCameraContract.View) : CustomCameraContract.Presenter {
    /*
	图片上传
 */
    fun uploadPhoto(data: ByteArray) {
        // BitmapFactory returns null if the bytes cannot be decoded as an image.
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        // 压缩图片
        val base64ImgFile = FileUtil.bitmapToBase64(bitmap, 80)
        // Insertion order is kept, and every field must be present before the sign is computed
        // from this map.
        val paramsMap = LinkedHashMap<String, String>().apply {
            this["attachPurpose"] = "J1205"
            this["attachType"] = "jpg"
            this["attachBase64"] = base64ImgFile
            this["proId"] = AppUtil.getChannelKey()
            this["verifyHandPhoto"] = "1"
            val _t = System.currentTimeMillis()
            this["_t"] = _t.toString()
            this["node"] = "1"
            // The sign covers all entries added above; the sign entry itself is added afterwards.
            val sign = SignUtil.generateSign(this, SignUtil.OPEN_SALT)
            this["sign"] = sign
        }
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.uploadAndroidUrl, view.getTag()).params(paramsMap).build().execute(object : GenericsCallback<CommonBean>() {
            // Assigned in onBefore; onAfter assumes it is already set.
            private lateinit var builder: CommonDialog.Builder
            override fun onBefore(request: Request?, id: Int) {
                val dialogView = LayoutInflater.from(view.getActivity()).inflate(R.layout.dialog_loading, null)
                builder = CommonDialog.Builder(view.getActivity(), 3)
                builder.setContentView3(dialogView).create()
                builder.setCancelable(false)
                builder.show()
            }

            override fun onAfter(id: Int) {
                builder.dismiss()
            }

            override fun onResponse(response: CommonBean, id: Int) {
                // A false result stops here, so the view gets no callback for this response.
                if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                    return
                }
                this@CustomCameraPresenterImpl.view.onUploadResult(response.status, response.message, data)
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                // Failures report status "-1", an empty message and the same bytes.
                this@CustomCameraPresenterImpl.view.onUploadResult("-1", "", data)
            }
        })
    }
}
