/*
 * Checks the SMS status for a phone number that is about to be bound, and passes the result back
 * to the view. It sends a form POST with the phone number and a fixed type code, tagged with the
 * view's tag. The request runs asynchronously, so results arrive only through the callback. The
 * callback first lets handleErrorCode act, then checks success before reading response.data.
 * Failures show a toast instead of reaching the view.
 */
package com.callazo.wanka.presenter.choosephone

import android.widget.Toast

import com.callazo.wanka.model.bean.TodayUseQueryBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.CommonUtils

import okhttp3.Call

class ChooseBindPhonePresenterImpl(iView: ChooseBindPhoneContract.View) : ChooseBindPhoneContract.Presenter {

    private val view = iView

    fun sendBindPhoneSms(phoneNum: String) {
        val smsType = "17"
        val params = mutableMapOf<String, String>()
        params.put("mobile", phoneNum)
        params.put("type", smsType)

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.todayUseSmsQueryUrl, view.getTag())
                .params(params).build().execute(object : GenericsCallback<TodayUseQueryBean>() {
            override fun onResponse(response: TodayUseQueryBean, id: Int) {
                // When handleErrorCode returns false nothing else happens here; the success check
                // and the toast both depend on it returning true.
                if (CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                    if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                        val smsStatus = response.data.getSmsStatus()
                        // The callback captures phoneNum from the original call and returns it
                        // with the status, so the view does not need to store it.
                        view.showSmsStatus(smsStatus, phoneNum)
                    } else {
                        Toast.makeText(view.getActivity(), response.message, Toast.LENGTH_SHORT).show()
                    }
                }

            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                Toast.makeText(view.getActivity(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }

        })


    }

}
