/*
 * Pairs a view that shows a loaded headline page, an error, or stops loading with an empty
 * presenter interface.
 */
package com.callazo.wanka.presenter.headline

import com.callazo.wanka.model.bean.HeadNewsBean
import com.callazo.wanka.presenter.IBaseView

interface HeadNewsContract{
    interface View: IBaseView {
        fun showError()
        fun hideLoading()
        fun showHeadNews(headNewsBean: HeadNewsBean)
    }
    interface Presenter{
    }
}
