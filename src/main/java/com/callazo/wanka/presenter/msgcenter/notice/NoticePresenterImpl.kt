/*
 * Loads one page of a message category for a list view: loadMessages posts the category, the page
 * number and PAGE_SIZE. It passes the parsed reply to showDetails unchecked, reports a failed
 * request with showError, and calls hideLoading afterwards in both cases.
 */
package com.callazo.wanka.presenter.msgcenter.notice

import com.callazo.wanka.model.bean.MessageDetails
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls

import okhttp3.Call

class NoticePresenterImpl(private val view: NoticeContract.View) : NoticeContract.Presenter {

    /**
     * Loads one page of the messages of a category (ROLL, PUM, SYS, ACTIVITY or BONUS); page
     * numbers start at 1.
     */
    fun loadMessages(category: String, page: Int) {
        val params = LinkedHashMap<String, String>()
        params["msgCategory"] = category
        params["pageNum"] = page.toString()
        params["pageSize"] = PAGE_SIZE.toString()
        // Tagged with the view's category, so each list's requests share one tag.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.messageDetailsUrl, view.getCategory())
                .params(params)
                .build()
                .execute(object : GenericsCallback<MessageDetails>() {
                    override fun onResponse(response: MessageDetails, id: Int) {
                        view.showDetails(response)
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

    companion object {
        /**
         * Fixed page size sent with every request; for example, page 2 sends pageNum "2" and
         * pageSize "10".
         */
        const val PAGE_SIZE = 10
    }
}
