/*
 * Fetches one message's rich-text body: loadDetails posts the category and tableId, then routes
 * the reply to the view. The view gets showDetails on success, a toast on a refused status,
 * showError on a failed request, and hideLoading after every request.
 */
package com.callazo.wanka.presenter.msgcenter.msgdes

import com.callazo.wanka.model.bean.MessageDetailsRTF
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.ToastUtils

import okhttp3.Call

class NoticeDesPresenterImpl(private val view: NoticeDesContract.View) : NoticeDesContract.Presenter {

    /**
     * Loads the rich-text body of one message of a category (PUM or SYS).
     */
    fun loadDetails(category: String, tableId: String) {
        val params = LinkedHashMap<String, String>()
        params["msgCategory"] = category
        params["tableId"] = tableId
        // Tagged with view.getTag(), so the request is grouped under the screen's tag.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.messageDetailRtfUrl, view.getTag())
                .params(params)
                .build()
                .execute(object : GenericsCallback<MessageDetailsRTF>() {
                    override fun onResponse(response: MessageDetailsRTF, id: Int) {
                        // A false result ends the callback, so neither details nor a toast appear;
                        // hideLoading still runs in onAfter.
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                            return
                        }
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            view.showDetails(response)
                        } else {
                            // Status not accepted: only the server message is toasted, and the
                            // view keeps its loading state until onAfter.
                            ToastUtils.showToast(response.message)
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        view.showError()
                    }

                    override fun onAfter(id: Int) {
                        super.onAfter(id)
                        view.hideLoading()
                    }
                })
    }
}
