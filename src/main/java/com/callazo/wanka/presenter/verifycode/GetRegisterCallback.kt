/*
 * Routes the network callbacks for a registration request to the view held by a
 * RegisterVerifyCodePresenterImpl. Loading is shown in onBefore and hidden in onAfter, while the
 * parsed result or an error goes to the view.
 */
package com.callazo.wanka.presenter.verifycode

import com.callazo.wanka.model.bean.Regist
import com.callazo.wanka.network.net.GenericsCallback
import okhttp3.Call
import okhttp3.Request

class GetRegisterCallback(private val presenter: RegisterVerifyCodePresenterImpl):GenericsCallback<Regist>() {
    override fun onResponse(response: Regist,id: Int) {
        // presenter.view is lateinit, so it must be assigned before any callback fires.
        presenter.view.showRegister(response)
    }

    override fun onAfter(id: Int) {
        presenter.view.hideLoading()
    }

    override fun onBefore(request: Request?, id: Int) {
        presenter.view.showLoading()
    }

    override fun onError(call: Call?, e: Exception?, id: Int) {
        presenter.view.showError()

    }
}
