/*
 * Callbacks that NoticeDesPresenterImpl drives: showDetails on success, showError on a failed
 * request, and hideLoading after each request; Presenter declares nothing.
 */
package com.callazo.wanka.presenter.msgcenter.msgdes

import com.callazo.wanka.model.bean.MessageDetailsRTF
import com.callazo.wanka.presenter.IBaseView

/**
 * Contract between a message detail screen and NoticeDesPresenterImpl.
 */
interface NoticeDesContract {
    interface View : IBaseView {
        fun showDetails(messageDetails: MessageDetailsRTF)

        fun showError()

        fun hideLoading()
    }

    interface Presenter {
    }
}
