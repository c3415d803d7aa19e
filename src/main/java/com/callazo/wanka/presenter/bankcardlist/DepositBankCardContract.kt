/*
 * Declares the view and presenter for a depository bank-card screen. It covers account status,
 * bound-card listing, unbinding and rebinding cards, changing the password or phone, sending SMS,
 * and signing a protocol. Signing is split into apply, confirm with a signFlow and verification
 * code, and status query calls.
 */
package com.callazo.wanka.presenter.bankcardlist

import com.callazo.wanka.model.bean.AccountStatusBean
import com.callazo.wanka.model.bean.BindcardBean
import com.callazo.wanka.model.bean.SignApplyBean
import com.callazo.wanka.presenter.IBaseView

interface DepositBankCardContract {

    interface View : IBaseView {

        fun showLoading()

        fun hideLoading()

        fun showMessage(message: String)

        fun showAccountStatus(accountStatusBean: AccountStatusBean.DataBean)

        /**
         * Takes the DataBean entries of the bound cards, not the wrapper bean.
         */
        fun showBankCardList(bindcardBeanList: List<BindcardBean.DataBean>)

        fun showNotice(notice: String)

        fun showSignApply(signApply: SignApplyBean.DataBean)

        fun showErrorMessage(message: String)
        fun showContractUrl(url: String)
    }

    /**
     * Each presenter method returns Unit, so results must come back through the View callbacks.
     */
    interface Presenter {
        fun fetchAutoRepayment()
        fun cancelBindCard(cardNo: String)
        fun modifyDepositPassword()
        fun changeBindCardPhone(oldBankNo: String)
        fun changeBindCard(cardNo: String, mobile: String)
        fun fetchDepositoryStatus()
        fun selectBindCards()
        fun openAuthorization()
        fun sendSms(mobile: String)
        fun applySigningProtocol(bankCardNo: String, signPhoneNo: String)
        fun confirmSigningProtocol(signFlow: String, verfiyCode: String)
        fun querySigningStatus(bankCardNo: String, signPhoneNo: String)
    }
}
