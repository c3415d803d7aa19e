/*
 * First-launch privacy consent screen. It records an app_first_start event, makes the two
 * agreement titles in the text tappable and wires the two buttons. Accepting goes straight to
 * navigateToMain. Declining turns JCollection authorisation off and shows a final confirm dialog
 * whose callback also ends in navigateToMain. navigateToMain saves the consent flag, initialises
 * third-party SDKs and starts MainActivity.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent

import cn.jiguang.api.utils.JCollectionAuth

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseActivity
import com.callazo.wanka.databinding.ActivityPrivacyAuthBinding
import com.callazo.wanka.ui.widget.KeywordStyle
import com.callazo.wanka.ui.widget.setRichText
import com.callazo.wanka.ui.widget.dialog.showFinalConfirmDialog
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.SdkUtils
import com.callazo.wanka.utils.SensorUtils

/**
 * 用户隐私政策授权页
 */
class PrivacyAuthActivity : BaseActivity() {
    private lateinit var binding: ActivityPrivacyAuthBinding

    override fun getLayoutId(): Int = R.layout.activity_privacy_auth

    override fun initLayout(): Boolean {
        // binding is lateinit and only assigned here, and initParams reads it, so this method has
        // to run before initParams.
        binding = ActivityPrivacyAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return true
    }

    override fun initParams() {
        SensorUtils.trackWithProperties(this, "app_first_start",
            arrayOf("app_first_start_record", "APP首次启动"))
        // 设置富文本
        binding.privacyPolicyLayout.updateContent.setRichText(
            binding.privacyPolicyLayout.updateContent.text.toString(),
            KeywordStyle("《用户服务协议》", "#000000"){
                ActivityRouterUtils.openWebPage(this)
                SensorUtils.trackWithProperties(this,"Wk_Home_Privacy_Agreement_Pop_Click",
                    arrayOf("pop_type", "初始"), arrayOf("button_content", "万卡服务协议"))
            },
            KeywordStyle("《隐私保护政策》", "#000000"){
                ActivityRouterUtils.openPrivacyPolicy(this)
                SensorUtils.trackWithProperties(this,"Wk_Home_Privacy_Agreement_Pop_Click",
                    arrayOf("pop_type", "初始"), arrayOf("button_content", "隐私保护政策"))
            })

        // 设置按钮点击事件
        with(binding.privacyPolicyLayout) {
            btnNegative.setOnClickListener {
                // Declining turns JCollection authorisation off before the dialog, yet the
                // dialog's callback still reaches navigateToMain, so this path also saves
                // first_privcy and initialises the SDKs.
                JCollectionAuth.setAuth(this@PrivacyAuthActivity, false)
                showFinalConfirmDialog(this@PrivacyAuthActivity, false, null) {
                    this@PrivacyAuthActivity.onPrivacyAgreeContinue()
                }
            }

            btnPositive.setOnClickListener {
                navigateToMain()
            }
        }
    }

    /**隐私协议授权后续操作处理*/
    private fun PrivacyAuthActivity.onPrivacyAgreeContinue() {
        navigateToMain()
    }

    /** 导航到主界面 */
    private fun navigateToMain() {
        SPUtils.putPreference(this, "first_privcy", true)
        SdkUtils.initThirdPartySdks(this)
        val intent = Intent(this, MainActivity::class.java)
        // When the activity was launched with a data URI, it is passed on to MainActivity with
        // distributionType 5; otherwise MainActivity gets neither.
        if (getIntent().data != null) {
            intent.data = getIntent().data
            intent.putExtra("distributionType", 5)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.scale_enter, R.anim.alpha_exit)
        // Finishing removes this screen from the back stack, so pressing back in MainActivity does
        // not return here.
        finish()
    }
}
