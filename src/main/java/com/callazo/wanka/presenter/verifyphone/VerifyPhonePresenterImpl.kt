/*
 * Runs phone verification as two server calls: sendVerifyCode requests an SMS code, and
 * verifyPhone checks the code the user entered. Both send type "17" and the view's tag. Each stops
 * when handleErrorCode rejects a status. On a success status each reports a step number to
 * onVerifyPhoneResult: 0 for a sent code and 1 for a verified one. Only sendVerifyCode touches a
 * widget, making the send TextView clickable again after a non-success status or a network error.
 */
package com.callazo.wanka.presenter.verifyphone

import android.widget.TextView
import android.widget.Toast

import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.CommonUtils

import okhttp3.Call

class VerifyPhonePresenterImpl(iView: VerifyPhoneContract.View) : VerifyPhoneContract.Presenter {
    private val view: VerifyPhoneContract.View=iView
    /**
     * Requests an SMS code and reports 0 to the view on a success status. A failed send makes
     * tvSendMsg clickable again.
     */
    fun sendVerifyCode(mobile: String, tvSendMsg: TextView){
        val map = mutableMapOf<String,String>()
        map.put("mobile", mobile) //手机号码
        map.put("type", "17") //传17
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.sendSmsUrl, view.getTag()).params(map).build().execute(object : GenericsCallback<CommonBean>() {
            override fun onResponse(response: CommonBean, id: Int) {
                if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                    return
                }
                if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                    view.onVerifyPhoneResult(0)
                } else {
                    tvSendMsg.isClickable = true
                }
                // The server's message is toasted on both success and non-success statuses, after
                // any view callback or clickable change above.
                Toast.makeText(view.getActivity(), response.message, Toast.LENGTH_SHORT).show()
            }

            // Network failure shows a toast and makes tvSendMsg clickable again, and
            // onVerifyPhoneResult is never called.
            override fun onError(call: Call?, e: Exception?, id: Int) {
                tvSendMsg.isClickable = true
                Toast.makeText(view.getActivity(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun verifyPhone(mobile: String, verifyCode: String){
        val map = mutableMapOf<String,String>()
        map.put("mobile", mobile) //手机号码
        // Same type value that sendVerifyCode sends, but this request goes to validateSmsAltUrl
        // and adds the entered code.
        map.put("type", "17") //传17
        map.put("verifyCode", verifyCode) //验证码
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.validateSmsAltUrl,view.getTag()).params(map).build().execute(object : GenericsCallback<CommonBean>() {
            override fun onResponse(response: CommonBean, id: Int) {
                if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                    return
                }
                // Only a success status reports 1; a wrong code produces just the server's message
                // as a toast, with no view callback.
                if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                    view.onVerifyPhoneResult(1)
                }
                Toast.makeText(view.getActivity(), response.message, Toast.LENGTH_SHORT).show()
            }

            // Unlike the onError in sendVerifyCode, this one restores no widget state; the view
            // only sees the toast.
            override fun onError(call: Call?, e: Exception?, id: Int) {
                Toast.makeText(view.getActivity(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }


}
