/*
 * Opens sample dialogs from four buttons so each dialog style can be checked by hand. Three of the
 * buttons build their dialog through CommonDialog.Builder: the chain sets the title, message and
 * two buttons, and create() returns the dialog. Each button handler then calls builder.dismiss()
 * on that same builder, so the builder has to stay referenced after the chain ends. The
 * unregistered-phone dialog records a SensorUtils event before it dismisses, and its positive
 * button leaves this screen for login. The camera-permission dialog is handed to DialogManager
 * instead of being shown directly.
 */
package com.callazo.wanka.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageView
import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.databinding.ActivityDialogTestBinding
import com.callazo.wanka.manager.DialogManager
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.JumpPermissionManagement
import com.callazo.wanka.utils.SensorUtils

/**
 * 弹窗测试页面
 */
class DialogTestActivity : BaseViewActivity<ActivityDialogTestBinding>() {
    override fun getViewBinding(): ActivityDialogTestBinding = ActivityDialogTestBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int {
        return R.layout.activity_dialog_test
    }

    override fun initParams() {
        binding.btnDialog1.setOnClickListener {
            showUnregisteredPhoneDialog()
        }

        binding.btnDialog2.setOnClickListener {
            showNotificationPermissionDialog()
        }

        binding.btnDialog3.setOnClickListener {
            // A bare platform Dialog using the two-button layout; no title, message or click
            // handlers are set here.
            val simpleDialog = Dialog(this)
            simpleDialog.setContentView(R.layout.dialog_common_btn2)
            simpleDialog.show()
        }
        binding.btnDialog4.setOnClickListener {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_common_per, null)
            // Passes 7 as the second argument, where the other two builders pass 16; how that
            // value is used is decided inside CommonDialog.
            val builder = CommonDialog.Builder(this, 7)
            val dialog = builder.setContentView3(view).setTitle("相机权限未开启")
                .setMessage(
                    "无法拍照"
                ).setNegativeButton(
                    "取消"
                ) {
                    run {
                        builder.dismiss()
                    }
                }.setPositiveButton("去设置") {
                    run {
                        builder.dismiss()
                        JumpPermissionManagement.goToPermissionSetting(this)
                    }
                }.create()
            // Shown through a new DialogManager instance rather than by calling dialog.show(),
            // unlike the other builder dialogs.
            DialogManager().show(dialog, 1)

        }
    }

    private fun showUnregisteredPhoneDialog() {
        val builder = CommonDialog.Builder(this, 16)
        val dialog =
            builder.setContentView3(LayoutInflater.from(this).inflate(R.layout.dialog_common_btn2,null))
                .setTitle("手机号未注册")
                .setMessage(
                    "当前手机号未注册"
                ).setNegativeButton(
                    "暂不"
                ) {
                    run {
                        // The negative button logs the change-mobile event before it dismisses, so
                        // the event is recorded even though the user stays on this screen.
                        wk_sc_loginpasswordpop_click_changemobile()
                        builder.dismiss()
                    }
                }.setPositiveButton("去注册") {
                    run {
                        wk_sc_loginpasswordpop_click_account()
                        builder.dismiss()
                        // Opens login with the flag set to true and then finishes this activity.
                        // Calling overridePendingTransition(0, 0) after finish() suppresses the
                        // exit animation.
                        ActivityRouterUtils.startLoginWithFlag(this, true)
                        finish()
                        overridePendingTransition(0, 0);
                    }
                }.create()
        // With both calls turned off, neither back nor an outside tap closes the dialog, so the
        // user must pick one of the two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Each tracking helper sends an event name that is identical to the helper's own name.
     */
    private fun wk_sc_loginpasswordpop_click_changemobile() {
        SensorUtils.trackEvent(this, "wk_sc_loginpasswordpop_click_changemobile")
    }

    private fun wk_sc_loginpasswordpop_click_account() {
        SensorUtils.trackEvent(this, "wk_sc_loginpasswordpop_click_account")
    }

    private fun showNotificationPermissionDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_common_permission, null)
        val dialogIcon = view.findViewById<ImageView>(R.id.dialog_common_icon)
        // The !! throws if the inflated permission layout has no view with this id.
        dialogIcon!!.setImageResource(R.drawable.notice_icon)
        val builder = CommonDialog.Builder(this, 16)
        val dialog = builder.setContentView3(view).setTitle("开启通知权限").setMessage(
            "看接口集合"
        ).setNegativeButton(
            "不用了"
        ) {
            run {
                builder.dismiss()
            }
        }.setPositiveButton("去开启") {
            run {
                //前往系统的应用详情设置页
                val mIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri = Uri.fromParts("package", packageName, null)
                mIntent.data = uri
                startActivity(mIntent)
            }
        }.create()
        // Only outside taps are blocked here; unlike the unregistered-phone dialog,
        // setCancelable(false) is not called.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
