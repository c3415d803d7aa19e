/*
 * Reads and updates push-notice settings by posting forms to the server, each request tagged with
 * the view's tag. The query shows a loading dialog that the user cannot dismiss in onBefore and
 * closes it in onAfter. It passes a response to showPushNoticeStatus only after handleErrorCode
 * accepts it, and it shows a toast on a network error. The update sends msgCategory and
 * noticeStatus and reports nothing back to the view.
 */
package com.callazo.wanka.presenter.remindsetting

import android.view.LayoutInflater
import android.widget.Toast

import com.callazo.wanka.R
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.model.bean.QueryPushNoticeStatusBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.CommonUtils

import okhttp3.Call
import okhttp3.Request

class RemindSettingPresenterImpl (iView: RemindSettingContract.View) : RemindSettingContract.Presenter {
    private val view: RemindSettingContract.View=iView
    fun queryPushNoticeStatus(){
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.queryPushNoticeStatusUrl,view.getTag()).build()
                .execute(object : GenericsCallback<QueryPushNoticeStatusBean>() {
                    // Set in onBefore and dismissed in onAfter; each query call builds a new
                    // callback object, so each call has its own dialog.
                    internal lateinit var builder: CommonDialog.Builder

                    override fun onResponse(response: QueryPushNoticeStatusBean, id: Int) {
                        // When handleErrorCode returns false, the response is dropped and the view
                        // is not updated.
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                            return
                        }
                        view.showPushNoticeStatus(response)
                    }

                    override fun onAfter(id: Int) {
                        builder.dismiss()
                    }


                    override fun onBefore(request: Request?, id: Int) {
                        super.onBefore(request, id)
                        val loadingView = LayoutInflater.from(view.getActivity()).inflate(R.layout.dialog_loading, null)
                        builder = CommonDialog.Builder(view.getActivity(), 3)
                        builder.setContentView3(loadingView).create()
                        // Non-cancelable, so the loading dialog stays up while the request runs
                        // and only onAfter closes it.
                        builder.setCancelable(false)
                        builder.show()
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        Toast.makeText(view.getActivity(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                    }


                })
    }

    /**
     * 更新推送开关状态
     *
     * @param msgCategory 消息类型
     * @param noticeStatus 接收状态
     */
    fun updatePushNoticeStatus(msgCategory: String, noticeStatus: String) {
        val map = mutableMapOf<String,String>()
        map.put("msgCategory", msgCategory)
        map.put("noticeStatus", noticeStatus)
        // Passes null in place of a callback, so nothing in this class reacts to the result or to
        // a network error.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.updatePushNoticeStatusUrl,view.getTag()).params(map).contentType(1)
                .build()
                .execute(null)
    }
}
