/*
 * Two privacy-consent dialogs. showPrivacyUpdateDialog shows a bottom sheet about a policy update
 * that cannot be cancelled, turns the two agreement titles in its text into links and logs
 * analytics events for views and clicks. Agreeing saves consent and, in MainActivity, calls
 * checkPrivacyPolicy("1"). Declining saves the refusal and opens showFinalConfirmDialog over the
 * sheet, passing the sheet in. That final dialog either exits the app or saves consent, dismisses
 * the passed dialog and runs the optional callback.
 */
package com.callazo.wanka.ui.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callazo.wanka.R
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.databinding.DialogFinalConfirmationBinding
import com.callazo.wanka.databinding.DialogPrivacyPolicyBinding
import com.callazo.wanka.manager.DialogManager
import com.callazo.wanka.ui.activity.MainActivity
import com.callazo.wanka.ui.widget.KeywordStyle
import com.callazo.wanka.ui.widget.setRichText
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.SensorUtils
import kotlin.system.exitProcess

/**
 * 最终确认弹窗
 */
fun showFinalConfirmDialog(
    activity: Activity,
    showBottom: Boolean,
    dialog: Dialog?,
    onAgreeClick: (() -> Unit)? = null
) {
    val finalConfirmView = DialogFinalConfirmationBinding.inflate(LayoutInflater.from(activity))
    val builder = CommonDialog.Builder(activity, 16)
    val confirmDialog =
        builder.setContentView3(finalConfirmView.root)
            .setTitle("示例应用承诺严格保护您的信息安全")
            .setMessage("在使用各项服务前阅读并同意《用户服务协议》、《隐私保护政策》")
            .setNegativeButton("不同意，直接退出") {
                SensorUtils.trackEvent(activity, "wk_sc_homeretain_click_quit")
                builder.dismiss()
                // The refusal is saved before the process ends, because exitProcess(0) stops
                // everything after it. finishAffinity first closes this task's activities.
                SPUtils.putPreference(activity, "privacy_dialog_agree_status", false)
                activity.finishAffinity()
                exitProcess(0)
            }.setPositiveButton("同意进入") {
                // The callback runs first on the agree path. builder.dismiss() and
                // checkPrivacyPolicy("1") are called only when showBottom is true and the host is
                // a MainActivity.
                onAgreeClick?.invoke()
                SensorUtils.trackEvent(activity, "wk_sc_homeretain_click_think")
                // Null-safe. When this dialog is opened from the update sheet, this closes that
                // sheet.
                dialog?.dismiss()
                if (showBottom && activity is MainActivity) {
                    builder.dismiss()
                    activity.checkPrivacyPolicy("1")
                }
                SPUtils.putPreference(activity, "privacy_dialog_agree_status", true)
            }.create()
    // With both flags off, back and outside taps cannot close the dialog without a choice.
    confirmDialog.setCancelable(false)
    confirmDialog.setCanceledOnTouchOutside(false)
    // 设置超链接点击跳转
    finalConfirmView.dialogCommonMessage.setRichText(
        finalConfirmView.dialogCommonMessage.text.toString(),
        KeywordStyle(
            keyword = "《用户服务协议》", color = "#000000"
        ) {
            ActivityRouterUtils.openWebPage(activity)
        },
        KeywordStyle(
            keyword = "《隐私保护政策》", color = "#000000"
        ) {
            ActivityRouterUtils.openPrivacyPolicy(activity)
        }
    )
    confirmDialog.show()
}

/**
 * 隐私协议更新弹窗
 */
fun showPrivacyUpdateDialog(activity: Activity, dialogManager: DialogManager) {
    val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
    val dialogBinding = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(activity))
    dialog.setContentView(dialogBinding.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialogBinding.tvTitle.text = "隐私政策更新"
    // The text set here is read back on the next call, so the links are laid over this string
    // resource.
    dialogBinding.updateContent.text = activity.getString(R.string.privacy_policy_update_content)

    // 设置超链接点击跳转
    dialogBinding.updateContent.setRichText(
        dialogBinding.updateContent.text.toString(),
        KeywordStyle(
            keyword = "《用户服务协议》",
            color = "#000000",
            onClick = {
                ActivityRouterUtils.openWebPage(activity)
                SensorUtils.trackWithProperties(
                    activity,
                    "Wk_Home_Privacy_Agreement_Pop_Click",
                    arrayOf("pop_type", "更新"),
                    arrayOf("button_content", "示例应用服务协议")
                )
            }
        ),
        KeywordStyle(
            keyword = "《隐私保护政策》",
            color = "#000000",
            onClick = {
                ActivityRouterUtils.openPrivacyPolicy(activity)
                SensorUtils.trackWithProperties(
                    activity,
                    "Wk_Home_Privacy_Agreement_Pop_Click",
                    arrayOf("pop_type", "更新"),
                    arrayOf("button_content", "隐私保护政策")
                )
            }
        )
    )

    // 设置按钮点击事件
    dialogBinding.btnPositive.setOnClickListener {
        SensorUtils.trackEvent(activity, "wk_sc_homeagreement_click_agree")
        SensorUtils.trackWithProperties(
            activity,
            "Wk_Home_Privacy_Agreement_Pop_Click",
            arrayOf("pop_type", "更新"),
            arrayOf("button_content", dialogBinding.btnPositive.text.toString())
        )
        // Only a MainActivity host gets checkPrivacyPolicy("1"). Any other activity just stores
        // consent.
        if (activity is MainActivity)
            activity.checkPrivacyPolicy("1")
        // 保存同意状态
        SPUtils.putPreference(activity, "privacy_dialog_agree_status", true)
        dialog.dismiss()
    }
    dialogBinding.btnNegative.setOnClickListener {
        SensorUtils.trackEvent(activity, "wk_sc_homeagreement_click_disagree")
        SensorUtils.trackWithProperties(
            activity,
            "Wk_Home_Privacy_Agreement_Pop_Click",
            arrayOf("pop_type", "更新"),
            arrayOf("button_content", dialogBinding.btnNegative.text.toString())
        )
        // Refusal is stored right away. If the user then agrees in the final dialog, that flag is
        // overwritten with true.
        SPUtils.putPreference(activity, "privacy_dialog_agree_status", false)
        // showBottom is true, so agreeing in a MainActivity host calls checkPrivacyPolicy("1")
        // there too. The sheet is passed so that agreeing also dismisses it.
        showFinalConfirmDialog(activity, true, dialog)
    }
    // 显示bottomSheetDialog
    dialogManager.show(dialog, 19)
    // 埋点
    SensorUtils.trackWithProperties(
        activity,
        "Wk_Home_Privacy_Agreement_Pop_View",
        arrayOf("pop_type", "更新")
    )
}
