/*
 * Pairs a view that receives an identity verification result with an empty presenter marker
 * interface.
 */
package com.callazo.wanka.presenter.authentication

import com.callazo.wanka.model.bean.VerifyIdentify
import com.callazo.wanka.presenter.IBaseView

interface AuthenticationContract {

    interface View : IBaseView {

        fun showVerifyIdentify(verifyIdentify:VerifyIdentify)

    }

    interface Presenter
}
