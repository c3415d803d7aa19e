/*
 * Posts a form request to the face switch endpoint with the node, channel key, current user token
 * and phone number. It then maps the numeric data in the reply to one of two listener callbacks.
 * Nothing is stored between calls; each call builds its own parameter map and callback.
 */
package com.callazo.wanka.utils

import com.callazo.wanka.model.FaceSwitchBean
import com.callazo.wanka.model.newuser.UserOtherInfo
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import okhttp3.Call
import java.util.LinkedHashMap

/**
 * 人脸切换工具类
 */
object FaceSwitchUtils {

    /**
     * 人脸切换请求
     * @param node 节点（必填字段）
     * @param phone 手机号（必填字段）
     */
    fun getFaceSwitch(
        node: String,
        phone: String,
        faceSwitchCompletedListener: FaceSwitchCompletedListener
    ) {
        // A LinkedHashMap keeps the parameters in the order they are inserted below.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["node"] = node
        params["proId"] = AppUtil.getChannelKey()
        params["token"] = UserOtherInfo.getInstance().token
        params["mobile"] = phone
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.faceSwitchUrl, "FACE++")
            .params(params)
            .build()
            .execute(object : GenericsCallback<FaceSwitchBean>(){
                override fun onError(call: Call, e: Exception, id: Int) {

                }

                override fun onResponse(response: FaceSwitchBean, id: Int) {
                    // Data 1 and 3 both report completion and 5 reports the alternate path. Any
                    // other value, or a status that CommonUtils.isSuccessStatus rejects, calls
                    // neither listener method.
                    if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                        when(response.data){
                            1 -> {
                                faceSwitchCompletedListener.onFaceSwitchCompleted()
                            }
                            3 -> {
                                faceSwitchCompletedListener.onFaceSwitchCompleted()
                            }
                            5 -> {
                                faceSwitchCompletedListener.onFaceSwitchAlternate()
                            }
                        }
                    }
                }
            })
    }

    /**
     * 人脸切换回调监听器
     */
    interface FaceSwitchCompletedListener {
        /**
         * 人脸切换完成回调
         */
        fun onFaceSwitchCompleted()
        /**
         * 人脸切换备用方案回调
         */
        fun onFaceSwitchAlternate()
    }
}
