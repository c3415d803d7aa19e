/*
 * Settings screen for the depository account with three rows, each of which records an analytics
 * event and then acts. The phone-change row opens its web page directly. The authorization row
 * asks the presenter for the entrust status and the cancellation row asks it for a URL; the
 * presenter answers through showEntrust and openUrl. showEntrust maps the status to the
 * authorization dialog, the authorization management page or a toast, and the dialog's confirm
 * button leads to that same page.
 */
package com.callazo.wanka.ui.activity

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityDepositoryAccountSettingBinding
import com.callazo.wanka.databinding.DialogCunguanAuthorizeBinding
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter
import com.callazo.wanka.network.url.WankaWxUrls
import com.callazo.wanka.presenter.depositorysetting.DepositorySettingContract
import com.callazo.wanka.presenter.depositorysetting.DepositorySettingPresenterImpl
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.SensorUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 描述：存管账户设置
 */
class DepositoryAccountSettingActivity : BaseViewActivity<ActivityDepositoryAccountSettingBinding>(), DepositorySettingContract.View, View.OnClickListener {


    /**
     * Created in initParams; both the authorization row and the cancellation row call it.
     */
    private lateinit var presenter: DepositorySettingPresenterImpl

    override fun getViewBinding(): ActivityDepositoryAccountSettingBinding {
        return ActivityDepositoryAccountSettingBinding.inflate(layoutInflater)
    }

    override fun getActivity(): DepositoryAccountSettingActivity {
        return this
    }

    override fun getTag(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_depository_account_setting
    }

    override fun initParams() {
        CommonUtils.setupTopBar(this,true, null, "",null, true, false, true, R.drawable.houtou_icon, this.getString(R.string.depository_account_setting), "",null,false,0)
        presenter = DepositorySettingPresenterImpl(this)
    }
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_open_phone_modify -> //开户手机号变更
            {
                SensorUtils.trackWithProperties(this, "personDepositorySet", arrayOf("d_modelPosition", "D5001"), arrayOf("d_modelName", "开户手机号变更"))
                WebViewRouter.startWebViewActivity(this, WankaWxUrls.changeAccountMobileUrl)
            }
            R.id.ll_authorize_information_modify -> //授权信息变更
            {
                SensorUtils.trackWithProperties(this, "personDepositorySet", arrayOf("d_modelPosition", "D5002"), arrayOf("d_modelName", "授权信息变更"))
                // The result comes back through showEntrust and is not handled here.
                presenter.loadEntrustStatus()
            }
            R.id.ll_cunguan_account_cancellation -> //存管账户销户
            {
                SensorUtils.trackWithProperties(this, "personDepositorySet", arrayOf("d_modelPosition", "D5003"), arrayOf("d_modelName", "存管账户销户"))
                // The page to open comes back through openUrl.
                presenter.loadSettingUrl()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 委托状态 0 未委托、1 委托、2 委托取消中 其他 未知
     */
    override fun showEntrust(entrust: String, msg: String) {
        // Example: "1" opens authManagementUrl directly and "2" only shows a fixed toast. Any
        // value outside "0", "1" and "2" shows the msg passed in with it.
        when (entrust) {
            "0" -> showAuthorizeDialog()
            "1" -> WebViewRouter.startWebViewActivity(this, WankaWxUrls.authManagementUrl)
            "2" -> Toast.makeText(this, "取消处理中", Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Callback for the cancellation row: opens whatever URL the presenter supplies through
     * WebViewRouter.
     */
    override fun openUrl(url: String) {
        WebViewRouter.startWebViewActivity(this, url)
    }

    override fun setListener() {
        binding.llOpenPhoneModify.setOnClickListener(this)
        binding.llAuthorizeInformationModify.setOnClickListener(this)
        binding.llCunguanAccountCancellation.setOnClickListener(this)
    }

    /**
     * 存管授权弹框
     */
    private fun showAuthorizeDialog() {
        // A new dialog is built on every call and not kept in a field, so each "0" status shows a
        // fresh one.
        val dialog = Dialog(this@DepositoryAccountSettingActivity, R.style.BottomDialog)
        val dialogBinding = DialogCunguanAuthorizeBinding.inflate(dialog.getLayoutInflater())
        dialog.setContentView(dialogBinding.getRoot())

        val dialogWindow = dialog.getWindow()
        if (dialogWindow != null) {
            val lp = dialogWindow.getAttributes()
            // Centred, unlike the default bottom position that the BottomDialog style name
            // suggests is intended elsewhere.
            lp.gravity = Gravity.CENTER
            dialogWindow.setAttributes(lp)
        }

        // Cancel only closes the dialog; nothing else on this screen changes.
        dialogBinding.authorCancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // Confirm closes the dialog first, then opens the same authorization management page used
        // for status "1".
        dialogBinding.authorOpen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                WebViewRouter.startWebViewActivity(this@DepositoryAccountSettingActivity, WankaWxUrls.authManagementUrl)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        dialog.show()
    }
}
