/*
 * Declares the view callback that receives queried push-notice status; the Presenter interface
 * adds no members.
 */
package com.callazo.wanka.presenter.remindsetting

import com.callazo.wanka.model.bean.QueryPushNoticeStatusBean
import com.callazo.wanka.presenter.IBaseView

interface RemindSettingContract {
     interface View : IBaseView {
          fun showPushNoticeStatus(response: QueryPushNoticeStatusBean)

     }

     interface Presenter {

     }

}
