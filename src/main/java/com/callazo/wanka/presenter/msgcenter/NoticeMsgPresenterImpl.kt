/*
 * Refreshes the message centre's tab dots from one unread-messages request. The reply's four
 * hasNew flags are mapped in order onto tab indexes 0 to 3, and each tab is told to show or hide
 * its dot. A network failure only reports onLoadFailed.
 */
package com.callazo.wanka.presenter.msgcenter

import com.callazo.wanka.model.bean.NewMessage
import com.callazo.wanka.model.user.UserConstant
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.CommonUtils

import okhttp3.Call

class NoticeMsgPresenterImpl(private val view: NoticeMsgContract.View) : NoticeMsgContract.Presenter {

    /**
     * Asks which categories hold unread messages and sets the dot of each tab from its hasNew
     * flag ("Y" shows it, anything else hides it).
     */
    fun checkNewMessages() {
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.hasNewMsgUrl, view.getTag())
                .build()
                .execute(object : GenericsCallback<NewMessage>() {
                    override fun onResponse(response: NewMessage, id: Int) {
                        // When handleErrorCode returns false, the reply is dropped and no dot
                        // changes.
                        if (!CommonUtils.handleErrorCode(response.status, response.message, view.getActivity())) {
                            return
                        }
                        if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                            val data = response.data
                            // The order must match the tab indexes. With flags [no, yes, no, no],
                            // only tab 1 (SYS) gets showDot and the other three get hideDot.
                            val flags = arrayOf(data.hasNewPum, data.hasNewSys, data.hasNewActivity, data.hasNewBonus)
                            for (tabIndex in flags.indices) {
                                // A null flag compares unequal and hides the dot.
                                if (UserConstant.HAS_NEW_MESSAGE_YES == flags[tabIndex]) {
                                    view.showDot(tabIndex)
                                } else {
                                    view.hideDot(tabIndex)
                                }
                            }
                        }
                    }

                    // Dots keep their previous state here; only the view's failure callback runs.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        view.onLoadFailed()
                    }
                })
    }
}
