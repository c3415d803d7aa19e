/*
 * Keeps two process-wide settings: a switch value that chooses the privacy and registration
 * agreement URLs, and a one-key login flag taken from a login filter request. getGrayscaleSwitch
 * posts that request and forwards its before, after, error and response events to an optional
 * listener, setting the flag before the listener sees the response. The switch value changes only
 * through setSwitchValue, so URL getters called earlier reflect the default. The WithParams
 * variants wrap the plain getters and append fixed query parameters.
 */
package com.callazo.wanka.utils

import android.content.Context
import com.callazo.wanka.base.CustomApplication
import com.callazo.wanka.model.bean.CheckIsOneKeyLoginBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.network.url.WankaWxUrls
import okhttp3.Call
import okhttp3.Request

/**
 * 灰度工具类
 */
object GrayscaleUtils {

    // 灰度开关值，默认为"2"
    private var switchValue: String = "2"
    // 一键登录开关，默认为true
    private var oneKeyLoginEnabled: Boolean = true

    /**
     * 请求灰度开关
     * @param context 上下文对象
     * @param listener 灰度加载完成回调监听器
     */
    fun getGrayscaleSwitch(context: Context, listener: OnGrayscaleCompleteListener?) {
        // The request is tagged with the caller context's simple class name; with a null listener
        // the response still updates the one-key flag.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.loginFilterUrl, context.javaClass.simpleName)
            .build()
            .execute(object: GenericsCallback<CheckIsOneKeyLoginBean>(){
                override fun onError(call: Call, e: Exception, id: Int) {
                    // 请求失败回调
                    listener?.onGrayscaleError()
                }

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    // 请求前回调
                    listener?.onGrayscaleBefore()
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    // 请求后回调
                    listener?.onGrayscaleAfter()
                }

                override fun onResponse(response: CheckIsOneKeyLoginBean, id: Int) {
                    // 根据返回值设置一键登录开关状态
                    setOneKeyLoginEnabled(response.data != null && "1" == response.data?.isOneClickLogin)
                    // 请求成功回调
                    listener?.onGrayscaleComplete(response)
                }
            })
    }

    /**
     * 获取隐私协议URL
     * @return 隐私协议URL
     */
    fun getPrivacyAgreementUrl(): String {
        // For package com.callazo.wanka.wk the switch value is ignored and the loan URL is always
        // used. Otherwise "1" picks the Huawei URL, and anything else, including the default "2",
        // picks the general one.
        return if ("3" == switchValue || "com.callazo.wanka.wk" == CustomApplication.getInstance().packageName) {
            WankaWxUrls.privacyPolicyXmfcUrl
        } else {
            when (switchValue) {
                "1" -> WankaWxUrls.privacyPolicyHuaweiUrl
                "3" -> WankaWxUrls.privacyPolicyXmfcUrl
                else -> WankaWxUrls.privacyPolicyUrl
            }
        }
    }

    fun getPrivacyAgreementUrlWithParams(): String {
        val url = getPrivacyAgreementUrl()
        // Parameters are joined with & when the URL already has a query and with ? otherwise, so
        // p?x=1 becomes p?x=1&source=1&displayWkHeader=hidden.
        return if (url.contains("?")) {
            "$url&source=1&displayWkHeader=hidden"
        } else {
            "$url?source=1&displayWkHeader=hidden"
        }
    }

    /**
     * 获取注册协议URL
     * @return 注册协议URL
     */
    fun getRegistProtocolUrl(): String {
        // This is the same choice as for the privacy URL: "3" or the com.callazo.wanka.wk package
        // gives the Xmfc link, "1" gives the Huawei one, and the default "2" gives the general
        // registerArgUrl.
        return if ("3" == switchValue || "com.callazo.wanka.wk" == CustomApplication.getInstance().packageName) {
            WankaWxUrls.registerArgXmfcUrl
        } else {
            when (switchValue) {
                "1" -> WankaWxUrls.registerArgHuaweiUrl
                "3" -> WankaWxUrls.registerArgXmfcUrl
                else -> WankaWxUrls.registerArgUrl
            }
        }
    }

    fun getRegistProtocolUrlWithParams(): String {
        val url = getRegistProtocolUrl()
        return if (url.contains("?")) {
            "$url&source=1&displayWkHeader=hidden"
        } else {
            "$url?source=1&displayWkHeader=hidden"
        }
    }

    /**
     * 获取一键登录开关
     * @return 一键登录是否启用
     */
    fun isGrayscaleEnabled(): Boolean {
        // Reports the one-key login flag, not the switch value; it stays true until a response
        // sets it.
        return oneKeyLoginEnabled
    }

    /**
     * 设置灰度开关
     * @param switchValue 开关值
     */
    fun setSwitchValue(switchValue: String) {
        this.switchValue = switchValue
    }

    /**
     * 设置一键登录开关
     * @param oneKeyLogin 一键登录开关值
     */
    fun setOneKeyLoginEnabled(oneKeyLogin: Boolean) {
        this.oneKeyLoginEnabled = oneKeyLogin
    }

    // 定义灰度加载完成回调的监听器接口
    interface OnGrayscaleCompleteListener {
        fun onGrayscaleComplete(checkIsOneKeyLoginBean: CheckIsOneKeyLoginBean)
        fun onGrayscaleAfter()
        fun onGrayscaleBefore()
        fun onGrayscaleError()
    }
}
