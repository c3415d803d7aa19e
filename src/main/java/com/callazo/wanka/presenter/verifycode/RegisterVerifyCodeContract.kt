/*
 * Declares view callbacks for loading, errors and showing a registration result, with an empty
 * presenter interface.
 */
package com.callazo.wanka.presenter.verifycode

import com.callazo.wanka.model.bean.Regist
import com.callazo.wanka.presenter.IBaseView

interface RegisterVerifyCodeContract {
    interface View : IBaseView {

        fun showLoading()

        fun hideLoading()

        fun showError()

        fun showRegister(bean: Regist)
    }
    interface Presenter {
    }
}
