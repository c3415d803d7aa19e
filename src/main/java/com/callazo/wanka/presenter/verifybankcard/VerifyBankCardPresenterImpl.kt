/*
 * Drives bank-card verification in two server calls. The first requests an SMS code for a mobile
 * number, and the second submits the card number, the code and the mobile numbers for validation.
 * Both post forms tagged with the view's tag, stop when handleErrorCode rejects the status, and
 * show a fixed toast on a network error. Only the first checks isSuccessStatus itself; the second
 * hands the status and message straight to the view.
 */
package com.callazo.wanka.presenter.verifybankcard

import android.widget.Toast

import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.CommonUtils

import okhttp3.Call

class VerifyBankCardPresenterImpl(iView: VerifyBankCardContract.View) : VerifyBankCardContract.Presenter {
    private val view: VerifyBankCardContract.View=iView
    //银行卡短信验证
    fun sendBankCardVerifyCode(mobile: String){
        val map = mutableMapOf<String,String>()
        map.put("mobile", mobile) //手机号码
        map.put("type", "18") //传18
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.sendSmsUrl,view.getTag()).params(map).build().execute(object : GenericsCallback<CommonBean>() {
            override fun onResponse(response: CommonBean, id: Int) {
                if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                    return
                }
                // Only a success status triggers onBankCardVerified; the server's message is
                // toasted either way, so a failed send still reaches the user.
                if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                    view.onBankCardVerified()
                }
                Toast.makeText(view.getActivity(), response.message, Toast.LENGTH_SHORT).show()
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                Toast.makeText(view.getActivity(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun verifyBankCard(mobile: String?, cardNo: String?, verifyCode: String?, selectedMobile: String?, verifyTypeZero: Boolean){
        val map = mutableMapOf<String,String>()
        // Null inputs become empty strings, so every key is always sent and the form never lacks a
        // field.
        map.put("mobile", mobile?:"") //手机号码
        map.put("cardNo", cardNo?:"") //银行卡卡号
        map.put("verifyCode", verifyCode?:"") //手机短信验证码
        map.put("selectedMobile", selectedMobile?:"") //手机号码
        if (verifyTypeZero) {
            map.put("verifyType", "0") //验证类型
        } else {
            map.put("verifyType", "1")
        }
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.validateCardInfoUrl,view.getTag()).params(map).build().execute(object : GenericsCallback<CommonBean>() {
            override fun onResponse(response: CommonBean, id: Int) {
                if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                    return
                }
                // No isSuccessStatus check here: showVerifyResult receives both success and
                // failure statuses and must tell them apart itself, and this path shows no toast.
                view.showVerifyResult(response.status, response.message)
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                Toast.makeText(view.getActivity(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }


}
