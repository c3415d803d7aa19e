/*
 * Account-cancellation screen that sets up its top bar with the title 账号注销 and opens
 * AccountLogoutReasonActivityK when the begin text is tapped.
 */
package com.callazo.wanka.ui.activity

import android.view.View
import android.widget.TextView
import com.callazo.wanka.R
import com.callazo.wanka.base.BaseActivity
import com.callazo.wanka.utils.CommonUtils

class AccountLogoutActivityK : BaseActivity() {
    override fun initParams() {
        CommonUtils.setupTopBar(this@AccountLogoutActivityK, true, null,
                "", null, true, false, true, R.drawable.houtou_icon,
                "账号注销", "", null, false, 0)
        findViewById<TextView>(R.id.tv_begin_logout).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // This overload takes a Class rather than an Intent, so it is not the platform's
                // own startActivity.
                startActivity(AccountLogoutReasonActivityK::class.java)

            }
        })

    }

    /**
     * initParams relies on this layout containing tv_begin_logout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_account_logout
    }
}
