/*
 * Checks a typed ID number against the account's real name with one form request, holding a
 * non-cancelable loading dialog open while it runs. A reply counts as a match only when its status
 * is accepted and its boolean data is true; anything else is a mismatch. With deviceCheckFlag set,
 * both outcomes are also reported through RecordDeviceUtils before the view is told.
 */
package com.callazo.wanka.presenter.realname

import android.view.LayoutInflater
import android.widget.Toast

import com.callazo.wanka.R
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.model.bean.CheckCertIdBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.RecordDeviceUtils

import okhttp3.Call
import okhttp3.Request

/**
 * 身份证号验证：新设备登录时核对账户实名的证件号码
 */
class RealNameVerifyPresenterImpl(private val view: RealNameVerifyContract.View) : RealNameVerifyContract.Presenter {

    /**
     * Sends the ID number to checkCertIdInfoUrl. On a device check (checkDeviceFlag "3") the
     * outcome is also recorded for the device, as the bank-card check does.
     */
    fun verifyCertId(certId: String, deviceCheckFlag: Boolean) {
        val map = mutableMapOf<String, String>()
        map.put("certId", certId)
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.checkCertIdInfoUrl, view.getTag()).params(map).build().execute(object : GenericsCallback<CheckCertIdBean>() {
            // Set in onBefore and dismissed in onAfter, so onBefore must run first or reading the
            // lateinit property throws.
            private lateinit var builder: CommonDialog.Builder

            override fun onBefore(request: Request?, id: Int) {
                super.onBefore(request, id)
                val inflate = LayoutInflater.from(view.activity).inflate(R.layout.dialog_loading, null)
                builder = CommonDialog.Builder(view.activity, 3)
                builder.setContentView3(inflate).create()
                // Not cancelable, so the user cannot close the dialog and act while the check is
                // pending.
                builder.setCancelable(false)
                builder.show()
            }

            override fun onAfter(id: Int) {
                super.onAfter(id)
                builder.dismiss()
            }

            override fun onResponse(response: CheckCertIdBean, id: Int) {
                // A reply whose status is accepted but whose data is false still goes to the
                // failure branch.
                if (CommonUtils.isSuccessStatus(response.status, false, null) && response.data) {
                    if (deviceCheckFlag) {
                        RecordDeviceUtils.recordDeviceCheck("3", "1", "身份证认证成功")
                    }
                    view.onSuccess()
                } else {
                    if (deviceCheckFlag) {
                        RecordDeviceUtils.recordDeviceCheck("3", "2", "身份证认证失败")
                    }
                    view.showVerifyFailed()
                }
            }

            // Network failure: only a toast, with no device record and no showVerifyFailed.
            override fun onError(call: Call?, e: Exception?, id: Int) {
                Toast.makeText(view.activity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
