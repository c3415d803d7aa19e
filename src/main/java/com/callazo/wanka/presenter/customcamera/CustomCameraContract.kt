/*
 * View receives upload status, message and the photo bytes; Presenter declares nothing.
 */
package com.callazo.wanka.presenter.customcamera

import com.callazo.wanka.presenter.IBaseView

interface CustomCameraContract {
    interface View : IBaseView {
        fun onUploadResult(status: String, message: String, data: ByteArray)
    }

    interface Presenter
}
