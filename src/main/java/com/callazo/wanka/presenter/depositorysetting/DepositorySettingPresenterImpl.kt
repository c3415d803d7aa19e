/*
 * Sends two independent form POSTs for depository settings: one fetches a URL for the view to
 * open, and the other fetches the entrust status. Both are tagged with the view's tag and run
 * asynchronously. Both callbacks follow the same order: handleErrorCode must return true, then
 * isSuccessStatus must pass before response.data is read. A failed status shows the server message
 * as a toast, and a transport error shows a fixed network message. Neither call depends on the
 * other; both use only the view passed to the constructor.
 */
package com.callazo.wanka.presenter.depositorysetting

import android.widget.Toast

import com.callazo.wanka.model.bean.DepositoryInfo
import com.callazo.wanka.model.bean.DepositoryStatus
import com.callazo.wanka.model.newuser.UserOtherInfo
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.network.url.WankaWxUrls
import com.callazo.wanka.utils.CommonUtils

import okhttp3.Call

class DepositorySettingPresenterImpl: DepositorySettingContract.Presenter {

  private  val view: DepositorySettingContract.View


    constructor(iView: DepositorySettingContract.View) {
        view = iView
    }


    fun loadSettingUrl() {
        val params = mutableMapOf<String, String>()
        // No separator is added after homeUrl, so homeUrl must already end where the path
        // "transition" can follow. The current user's token is appended as the last query value.
        params.put("backUrl", WankaWxUrls.homeUrl + "transition?type=closeWindow&token=" + UserOtherInfo.getInstance().token)
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.depositoryStatusUrl, view.getTag())
                .params(params).build()
                .execute(object : GenericsCallback<DepositoryInfo>() {
                    override fun onResponse(response: DepositoryInfo, id: Int) {
                        if (CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                            if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                                view.openUrl(response.data.url)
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

    fun loadEntrustStatus() {
        val params = mutableMapOf<String, String>()
        params.put("isNew", "true")
        // isNew is sent as the literal string "true" because params holds only strings.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.depositoryStatusAltUrl, view.getTag())
                .params(params).build().execute(object : GenericsCallback<DepositoryStatus>() {
            override fun onResponse(response: DepositoryStatus, id: Int) {
                if (CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                    if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                        val entrust = response.data.getEntrust()
                        // The message shown next to the entrust value is the top-level response
                        // message, not a field of data.
                        val message = response.message
                        view.showEntrust(entrust, message)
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
