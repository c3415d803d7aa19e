package com.callazo.wanka.presenter.msgcenter.notice

import androidx.fragment.app.FragmentActivity

import com.callazo.wanka.model.bean.MessageDetails

/**
 * Contract between a message list (the message-centre tabs and the home ticker) and
 * NoticePresenterImpl. It does not extend IBaseView: its implementors are fragments, whose
 * getActivity() and getTag() are final and nullable.
 */
interface NoticeContract {
    interface View {
        fun getActivity2(): FragmentActivity

        /**
         * The tag the list's requests are sent under.
         */
        fun getCategory(): String

        /**
         * Gets every parsed response, whatever its status; the view checks it.
         */
        fun showDetails(messageDetails: MessageDetails)

        fun showError()

        /**
         * Called after every request, answered or failed.
         */
        fun hideLoading()
    }

    interface Presenter {
    }
}
