/*
 * Declares one view callback whose int argument tells which phone-verification step succeeded.
 */
package com.callazo.wanka.presenter.verifyphone

import com.callazo.wanka.presenter.IBaseView

interface VerifyPhoneContract {
     interface View : IBaseView {
          fun onVerifyPhoneResult(type: Int)

     }

     interface Presenter {

     }

}
