/*
 * Pairs a view that receives an SMS status and phone number with an empty presenter interface.
 */
package com.callazo.wanka.presenter.choosephone

import com.callazo.wanka.presenter.IBaseView

interface ChooseBindPhoneContract {
    interface View : IBaseView {
        fun showSmsStatus(smsStatus:String ,phoneNum:String )
    }

    interface Presenter {}
}
