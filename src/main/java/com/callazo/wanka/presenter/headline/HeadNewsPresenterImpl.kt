/*
 * Posts a form request for one page of headlines and hands the parsed result back to the view. The
 * view supplies the request tag and the activity used for error-code handling. The response is
 * checked before display, and loading is hidden in a separate callback.
 */
package com.callazo.wanka.presenter.headline

import com.callazo.wanka.model.bean.HeadNewsBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.CommonUtils
import okhttp3.Call

class HeadNewsPresenterImpl(private val view: HeadNewsContract.View):HeadNewsContract.Presenter {

    fun loadHeadNews(pageNum: Int,lastUpdateTime: String){
        // The page size is fixed at 15. pageNum and lastUpdateTime are sent as given, and the
        // LinkedHashMap keeps the parameters in insertion order.
        val pageSize = "15"
        val params = LinkedHashMap<String,String>()
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum.toString()
        params["lastUpdateTime"] = lastUpdateTime
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.headNewsUrl, view.getTag())
                .params(params)
                .contentType(5)
                .build()
                .execute(object : GenericsCallback<HeadNewsBean>() {
                    override fun onResponse(response: HeadNewsBean,id: Int) {
                        // The page reaches the view only when handleErrorCode returns true for
                        // this status and message; otherwise nothing is shown from this callback.
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity()))
                            return
                        view.showHeadNews(response)
                    }

                    // Hiding loading here, rather than in onResponse, means the early return above
                    // does not skip it.
                    override fun onAfter(id: Int) {
                        super.onAfter(id)
                        view.hideLoading()
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        view.showError()
                    }
                })
    }
}
