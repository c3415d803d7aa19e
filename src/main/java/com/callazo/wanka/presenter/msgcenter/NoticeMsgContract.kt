package com.callazo.wanka.presenter.msgcenter

import com.callazo.wanka.presenter.IBaseView

/**
 * Contract between the message centre (NoticeMessageActivity) and its presenter: the red dots on
 * the four tabs.
 */
interface NoticeMsgContract {
    interface View : IBaseView {
        /**
         * Shows the dot of the tab at tabIndex (0 PUM, 1 SYS, 2 ACTIVITY, 3 BONUS).
         */
        fun showDot(tabIndex: Int)

        fun hideDot(tabIndex: Int)

        fun onLoadFailed()
    }

    interface Presenter {
    }
}
