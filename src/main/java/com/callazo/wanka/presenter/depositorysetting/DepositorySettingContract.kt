/*
 * Declares view callbacks for opening a depository setup URL and for showing an entrust status
 * with its message, plus an empty presenter role.
 */
package com.callazo.wanka.presenter.depositorysetting

import com.callazo.wanka.presenter.IBaseView

interface DepositorySettingContract{
    interface View:IBaseView{
        fun openUrl(url: String)
        fun showEntrust(entrust: String, message: String)
    }

    interface Presenter{

    }
}
