/*
 * Shows the app version and filing number, and routes taps on five rows to policy pages, web views
 * or an external site. initParams sets up the top bar and registers this activity as the one click
 * listener for all five rows. onClick then dispatches on the tapped view's id. Only the
 * other-licences row checks login first; a logged-out user is sent to login instead.
 */
package com.callazo.wanka.ui.activity

import android.view.View
import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityAboutUsBinding
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter
import com.callazo.wanka.model.newuser.UserController
import com.callazo.wanka.network.url.WankaWxUrls
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.CommonUtils

class AboutUsActivity : BaseViewActivity<ActivityAboutUsBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initParams() {
        // The drawable and the about_us_title string are passed among fourteen positional
        // arguments, so any change must follow setupTopBar's parameter order.
        CommonUtils.setupTopBar(
            this,
            true,
            null,
            "",
            null,
            true,
            false,
            true,
            R.drawable.houtou_icon,
            getString(R.string.about_us_title),
            "",
            null,
            false,
            0
        )
        // The version name fills the mine_about_us_version format string; for example, a format
        // "Version %s" with "1.2.0" gives "Version 1.2.0".
        binding.aboutUsVersion.text =
            String.format(getString(R.string.mine_about_us_version), CommonUtils.getVersionName())
        binding.tvAppIcpNumber.text = getString(R.string.wanka_app_icp_number)
        binding.rlPrivacyPolicyLayout.setOnClickListener(this)
        binding.rlRegistrationAgreementLayout.setOnClickListener(this)
        binding.rlBusinessLicenseLayout.setOnClickListener(this)
        binding.rlBusinessOtherLicenseLayout.setOnClickListener(this)
        binding.rlAppBeianLayout.setOnClickListener(this)
    }

    /**
     * Ids that are not listed fall through the when and do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_privacy_policy_layout -> ActivityRouterUtils.openPrivacyPolicy(this)
            R.id.rl_registration_agreement_layout -> ActivityRouterUtils.openWebPage(this)
            R.id.rl_business_license_layout -> WebViewRouter.startWebViewActivity(
                this,
                WankaWxUrls.businessLicenseUrl
            )
            R.id.rl_business_other_license_layout ->                 //需要判断登录
                if (!UserController.isLogin()) {
                    ActivityRouterUtils.startLoginActivity(this)
                    return
                } else {
                    WebViewRouter.startWebViewActivity(
                        this,
                        WankaWxUrls.otherAgreementUrl
                    )
                }
            // The filing row hands a fixed external address to routeLink rather than to the in-app
            // web view router.
            R.id.rl_app_beian_layout -> ActivityRouterUtils.routeLink(
                this,
                "https://beian.miit.gov.cn/#/home"
            )
        }
    }
}
