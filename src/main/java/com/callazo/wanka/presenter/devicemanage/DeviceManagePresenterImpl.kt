/*
 * Lists and removes login devices through form POSTs tagged with the view's tag. Loading the list
 * shows a loading dialog in onBefore that the user cannot cancel, and dismisses it in onAfter. The
 * callback's builder field ties these two hooks together. The response reaches the view only after
 * handleErrorCode and a status check both pass.
 */
package com.callazo.wanka.presenter.devicemanage

import android.view.LayoutInflater

import com.callazo.wanka.R
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.model.bean.DeviceInfoListBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.ToastUtils

import okhttp3.Call
import okhttp3.Request

class DeviceManagePresenterImpl: DeviceManageContract.Presenter {
   private val view:DeviceManageContract.View

    constructor(iDeviceManageView: DeviceManageContract.View) {
        this.view = iDeviceManageView
    }

    fun removeDevice(uuid:String){
        val params: MutableMap<String, String> = mutableMapOf()
        params.put("deviceUuid", uuid)
        // Removal passes no callback, so its outcome is reported neither to the view nor to the
        // user.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.deleteLoginDeviceUrl,view.getTag())
                .params(params)
                .contentType(1)
                .build().execute(null)
    }

    fun loadDeviceList(){
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.deviceInfoListUrl, view.getTag())
                .build().execute(object : GenericsCallback<DeviceInfoListBean>() {
            // Set in onBefore and read in onAfter. If onAfter ran without onBefore having run
            // first, reading this lateinit property would throw
            // UninitializedPropertyAccessException.
            lateinit var builder: CommonDialog.Builder

            override fun onResponse(response: DeviceInfoListBean, id: Int) {
                if (CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                    // Unlike the other presenters, this success check gets false and null instead
                    // of response.data, and the whole response object goes to the view.
                    if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                        view.showDeviceList(response)
                    } else {
                        ToastUtils.showToast(response.message)
                    }
                }
            }

            override fun onAfter(id: Int) {
                super.onAfter(id)
                builder.dismiss()
            }

            override fun onBefore(request: Request?, id: Int) {
                super.onBefore(request, id)
                val loadingView = LayoutInflater.from(view.getActivity()).inflate(R.layout.dialog_loading, null)
                builder = CommonDialog.Builder(view.getActivity(), 3)
                builder.setContentView3(loadingView).create()
                builder.setCancelable(false)
                builder.show()

            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                ToastUtils.showToast("网络异常，请检查网络后重试")
            }

        })

    }
}
