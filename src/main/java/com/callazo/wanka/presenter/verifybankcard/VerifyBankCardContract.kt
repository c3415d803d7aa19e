/*
 * Declares view callbacks for the bank-card SMS send and the card verification result; Presenter
 * is empty.
 */
package com.callazo.wanka.presenter.verifybankcard

import com.callazo.wanka.presenter.IBaseView

interface VerifyBankCardContract {
     interface View : IBaseView {
          fun onBankCardVerified()
          fun showVerifyResult(status: String, message: String)

     }

     interface Presenter {

     }

}
