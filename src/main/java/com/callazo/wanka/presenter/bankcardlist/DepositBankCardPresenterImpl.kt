/*
 * Connects the bank-card and depository screen to the server: each view action becomes one form
 * POST through CustomOkHttpUtils, and the parsed bean is passed back to the view. Every callback
 * follows the same order. CommonUtils.handleErrorCode runs first and ends the callback when it
 * returns false. CommonUtils.isSuccessStatus then decides whether a view method gets the data or
 * the server message is toasted. Any transport failure toasts one fixed network-error text. The
 * only state is the view reference. querySigningStatus chains into applySigningProtocol or sendSms
 * based on the returned signStatus, and confirmSigningProtocol is a separate call that takes a
 * signFlow and a verification code.
 */
package com.callazo.wanka.presenter.bankcardlist

import com.callazo.wanka.model.bean.AccountStatusBean
import com.callazo.wanka.model.bean.AutoRepaymentBean
import com.callazo.wanka.model.bean.BindcardBean
import com.callazo.wanka.model.bean.ChangeBindcardBean
import com.callazo.wanka.model.bean.ChangePhoneBean
import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.model.bean.DepositBindcardBean
import com.callazo.wanka.model.bean.OpenAuthBean
import com.callazo.wanka.model.bean.SignApplyBean
import com.callazo.wanka.model.bean.SignConfirmBean
import com.callazo.wanka.model.bean.SignSelectBean
import com.callazo.wanka.model.newuser.UserOtherInfo
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.network.url.WankaWxUrls
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.ToastUtils

import okhttp3.Call

/**
 * Stateless apart from the view, so methods can be called in any order and repeated. Each call
 * starts an independent asynchronous request whose callback fires later and reports only through
 * the view or a toast.
 */
class DepositBankCardPresenterImpl(iView: DepositBankCardContract.View) : DepositBankCardContract.Presenter {
    /**
     * Supplies three things to every request: the tag passed to postFormBuilder, the activity
     * given to handleErrorCode, and the methods that display results. It is held for the
     * presenter's whole lifetime.
     */
    private val view = iView

    override fun fetchAutoRepayment() {
        // LinkedHashMap iterates in insertion order, so the fields reach the builder in the order
        // they are put here.
        val params = LinkedHashMap<String, String>()
        params["appId"] = ""
        // Every request in this class is tagged with view.getTag(). This ties the request to the
        // current view rather than to the presenter.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.autoRepaymentUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<AutoRepaymentBean>() {
                    override fun onResponse(response: AutoRepaymentBean, id: Int) {
                        // A false result from handleErrorCode ends the callback with no toast
                        // here. That helper already received the status, the message and the
                        // activity, so this method adds nothing of its own.
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        // Passing true with response.data makes the data part of the success test.
                        // This guards the branch below, which reads fields from data.
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            val string = response.data.automaticRepayment
                            // The automaticRepayment value from the response is routed to
                            // view.showErrorMessage even on the success path. The view decides how
                            // that string is presented.
                            view.showErrorMessage(string)
                        } else {
                            // The server message is shown only when handleErrorCode let the
                            // response through but isSuccessStatus rejected it.
                            ToastUtils.showToastCentered(response.message)
                        }
                    }
                    // The call, the exception and the id are all ignored. Every failure, of any
                    // kind, produces the same centered toast and no view callback.
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    override fun cancelBindCard(cardNo: String) {
        val params = LinkedHashMap<String, String>()
        params["cardNo"] = cardNo
        params["initiatorType"] = "01"
        // The return address is transitionUrl plus a fixed query of type=closeWindow and the
        // session token. The token is read from the UserOtherInfo singleton each time the request
        // is built, so it reflects the login current at call time.
        params["backUrl"] = WankaWxUrls.transitionUrl + "?type=closeWindow&token=" + UserOtherInfo.getInstance().token
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.cancelBindCardUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<DepositBindcardBean>() {
                    override fun onResponse(response: DepositBindcardBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            // On success the server supplies a url, and showContractUrl receives
                            // it. cancelBindCard, modifyDepositPassword, changeBindCardPhone and
                            // openAuthorization all end at this same view method.
                            val url = response.data.url
                            view.showContractUrl(url)
                        } else {
                            ToastUtils.showToastCentered(response.message)
                        }
                    }
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    override fun modifyDepositPassword() {
        val params = LinkedHashMap<String, String>()
        // backUrl is the only field sent, built the same way as in cancelBindCard.
        params["backUrl"] = WankaWxUrls.transitionUrl + "?type=closeWindow&token=" + UserOtherInfo.getInstance().token
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.modifyDepositPwdAltUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<DepositBindcardBean>() {
                    override fun onResponse(response: DepositBindcardBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            val url = response.data.url
                            view.showContractUrl(url)
                        } else {
                            ToastUtils.showToastCentered(response.message)
                        }
                    }
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    /**
     * 更换手机号
     */
    override fun changeBindCardPhone(oldBankNo: String) {
        // Sends the old card number with a fixed type and a backUrl. The reply's url goes to
        // showContractUrl, just like the other page-opening calls.
        val params = LinkedHashMap<String, String>()
        params["type"] = "1"
        params["oldBankNo"] = oldBankNo
        params["backUrl"] = WankaWxUrls.transitionUrl + "?type=closeWindow&token=" + UserOtherInfo.getInstance().token
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.changeBindCardPhoneUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<ChangePhoneBean>() {
                    override fun onResponse(response: ChangePhoneBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            val url = response.data.url
                            view.showContractUrl(url)
                        } else {
                            ToastUtils.showToastCentered(response.message)
                        }
                    }
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    /**
     * Unlike the other card operations, success reads no field of data. It only calls
     * view.showLoading, so the view must take care of whatever follows.
     */
    override fun changeBindCard(cardNo: String, mobile: String) {
        val params = LinkedHashMap<String, String>()
        params["type"] = "1"
        params["cardNo"] = cardNo
        params["mobile"] = mobile
        params["backUrl"] = WankaWxUrls.transitionUrl + "?type=closeWindow&token=" + UserOtherInfo.getInstance().token
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.changeBindCardUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<ChangeBindcardBean>() {
                    override fun onResponse(response: ChangeBindcardBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            // The data must still be non-empty for isSuccessStatus to pass,
                            // because response.data is handed to it with true, even though nothing
                            // from data is used.
                            view.showLoading()
                        } else {
                            ToastUtils.showToastCentered(response.message)
                        }
                    }
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    override fun fetchDepositoryStatus() {
        val params = LinkedHashMap<String, String>()
        // isNew is sent as the string "true", because every form value in this class is a String.
        params["isNew"] = "true"
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.depositoryStatusUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<AccountStatusBean>() {
                    override fun onResponse(response: AccountStatusBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            val accountStatus = response.data
                            // The whole data object is handed over unchanged. Interpreting the
                            // account status is left to the view.
                            view.showAccountStatus(accountStatus)
                        } else {
                            ToastUtils.showToastCentered(response.message)
                        }
                    }
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    /**
     * customerId and use are fixed literals. No argument of this method reaches the request.
     */
    override fun selectBindCards() {
        val params = LinkedHashMap<String, String>()
        params["customerId"] = ""
        params["use"] = "10"
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.bindCardSelectUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<BindcardBean>() {
                    override fun onResponse(response: BindcardBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            val bankCardList = response.data
                            // The data object is passed as a whole to showBankCardList. Any
                            // filtering or empty-list handling happens in the view.
                            view.showBankCardList(bankCardList)
                        } else {
                            ToastUtils.showToastCentered(response.message)
                        }
                    }
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    override fun openAuthorization() {
        // Every field except backUrl is a fixed literal, so two calls differ only in the token
        // inside backUrl. Changing the term, limit or type values changes what every caller asks
        // the server for.
        val params = LinkedHashMap<String, String>()
        params["module"] = "wk-front"
        params["initiatorType"] = "01"
        params["entrustTerm"] = "20481231"
        params["entrustLimit"] = "5000000"
        params["backUrl"] = WankaWxUrls.transitionUrl + "?type=closeWindow&token=" + UserOtherInfo.getInstance().token
        params["operType"] = "0"
        params["entrustType"] = "2"
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.openAuthorizationUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<OpenAuthBean>() {
                    override fun onResponse(response: OpenAuthBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            // Same ending as the other page-opening calls: the returned url is
                            // shown through showContractUrl.
                            val url = response.data.url
                            view.showContractUrl(url)
                        } else {
                            ToastUtils.showToastCentered(response.message)
                        }
                    }
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    /**
     * Sends the phone number with a fixed type. querySigningStatus also reaches this method for
     * any signStatus other than "0".
     */
    override fun sendSms(mobile: String) {
        val params = LinkedHashMap<String, String>()
        params["mobile"] = mobile
        params["type"] = "4"
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.sendSmsUrl, view.getTag())
                .params(params).build()
                .execute(object : GenericsCallback<CommonBean>() {
                    override fun onResponse(response: CommonBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        // Passing false and null makes success depend on the status alone, because
                        // CommonBean's data is never read here. Success hides the loading state
                        // instead of showing a result.
                        if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                            view.hideLoading()
                        } else {
                            ToastUtils.showToastCentered(response.message)
                        }
                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    /**
     * First step of signing after a "0" status from querySigningStatus. It can also be called
     * directly with the same card and phone pair.
     */
    override fun applySigningProtocol(bankCardNo: String, signPhoneNo: String) {
        val params = LinkedHashMap<String, String>()
        params["bankCardNo"] = bankCardNo
        params["signPhoneNo"] = signPhoneNo
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.signingProtocolApplyUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<SignApplyBean>() {
                    override fun onResponse(response: SignApplyBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            val signFlow = response.data
                            // The whole data object is passed to showSignApply. The signFlow that
                            // confirmSigningProtocol later needs must come from that object.
                            view.showSignApply(signFlow)
                        } else {
                            ToastUtils.showToastCentered(response.message)
                        }
                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    /**
     * The form key is sent exactly as spelled here, so renaming it changes the request the server
     * receives.
     */
    override fun confirmSigningProtocol(signFlow: String, verfiyCode: String) {
        val params = LinkedHashMap<String, String>()
        params["signFlow"] = signFlow
        params["verfiyCode"] = verfiyCode
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.signingProtocolConfirmUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<SignConfirmBean>() {
                    override fun onResponse(response: SignConfirmBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            // The confirm result's signStatus is displayed through showNotice, not
                            // through showMessage as in querySigningStatus.
                            val tipMessage = response.data.signStatus
                            view.showNotice(tipMessage)
                        } else {
                            ToastUtils.showToastCentered(response.message)
                        }
                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }

    /**
     * Starts the signing sequence. The same card and phone arguments are captured by the callback
     * so the chained request can reuse them without the view passing them again.
     */
    override fun querySigningStatus(bankCardNo: String, signPhoneNo: String) {
        val params = LinkedHashMap<String, String>()
        params["bankCardNo"] = bankCardNo
        params["signPhoneNo"] = signPhoneNo
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.signingProtocolStatusUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<SignSelectBean>() {
                    override fun onResponse(response: SignSelectBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            val signStatus = response.data.signStatus
                            // The status is shown before the follow-up request starts. That
                            // request is a separate asynchronous call with its own error handling,
                            // so a failure there toasts on its own and does not undo this message.
                            view.showMessage(signStatus)
                            // Status "0": apply for signing; otherwise send the SMS code
                            if (response.data.signStatus == "0") {
                                // Example: signStatus "0" sends bankCardNo and signPhoneNo on to
                                // the apply endpoint, whose reply later reaches showSignApply.
                                applySigningProtocol(bankCardNo, signPhoneNo)
                            } else {
                                // Example: signStatus "1", or any other value including an empty
                                // string, sends only signPhoneNo to sendSms. The card number is
                                // not used on this branch.
                                sendSms(signPhoneNo)
                            }
                        } else {
                            // Reached when handleErrorCode lets the response through but the
                            // status or data fails isSuccessStatus. No follow-up request is made
                            // in that case.
                            ToastUtils.showToastCentered(response.message)
                        }
                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtils.showToastCentered("网络异常，请检查网络后重试")
                    }
                })
    }
}
