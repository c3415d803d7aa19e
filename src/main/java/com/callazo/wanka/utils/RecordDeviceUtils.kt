package com.callazo.wanka.utils

import com.callazo.wanka.base.CustomApplication
import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import okhttp3.Call

/**
 * 记录设备信息：登录、人脸、银行卡等校验之后，把本机和校验结果报给后台（我的设备列表由此而来）
 */
object RecordDeviceUtils {

    /**
     * Sends this phone (id, name, type) with the check that was done: checkType (e.g. "2" bank
     * card), checkResult ("1" passed, "2" failed) and a description; the login and face callers
     * send empty values, which records the device alone. The answer is only logged.
     */
    fun recordDeviceCheck(checkType: String, checkResult: String, checkDesc: String) {
        val context = CustomApplication.getInstance()
        val params = HashMap<String, String>()
        params["deviceId"] = AppUtil.getDeviceId(context)
        params["deviceName"] = Rom.getSystemBluetoothName()
        params["deviceType"] = "Android"
        params["checkType"] = checkType
        params["checkResult"] = checkResult
        params["checkDesc"] = checkDesc
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.recordDeviceInfoUrl, "RecordDeviceUtils")
            .params(params)
            .build()
            .execute(object : GenericsCallback<CommonBean>() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    LogUtil.logErrorWithTag("RecordDeviceUtils", "recordDeviceInfo failed: $e")
                }

                override fun onResponse(response: CommonBean, id: Int) {
                    LogUtil.logDebugWithTag("RecordDeviceUtils", "recordDeviceInfo: ${response.status} ${response.message}")
                }
            })
    }
}
