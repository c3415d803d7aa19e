/*
 * Shows the verified identity of the logged-in user under a top bar with a back icon and no title.
 * The user name is passed through StringUtil.maskLastChar before display, and the certificate id
 * is shown exactly as UserBaseInfo holds it.
 */
package com.callazo.wanka.ui.activity

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityShowauthBinding
import com.callazo.wanka.model.newuser.UserBaseInfo
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.StringUtil

class ShowAuthSuccessActivity : BaseViewActivity<ActivityShowauthBinding>() {
    protected override fun getViewBinding(): ActivityShowauthBinding {
        return ActivityShowauthBinding.inflate(layoutInflater)
    }

    protected override fun getLayoutId(): Int = R.layout.activity_showauth

    protected override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "", null,
                true, false, true,
                R.drawable.houtou_icon, "", "",
                null, false, 0
        )
        binding!!.showLoginUsername.setText(StringUtil.maskLastChar(UserBaseInfo.getInstance().userName))
        binding!!.showLoginIdcard.setText(UserBaseInfo.getInstance().certId)
    }
}
