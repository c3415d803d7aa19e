/*
 * Shows the outcome of an account-cancellation request and decides how the user leaves the flow.
 * initParams reads the "code" extra into resultCode: "15", "16" and "17" each reveal one failure
 * panel, and any other value, including a missing extra, reveals the success panel with the masked
 * phone number. onClick then branches on the tapped view and on resultCode. The failure paths only
 * close the cancellation-related screens, while the success paths also wipe local login state
 * through clearActivityStack. Both exit helpers finish the same six named activities before
 * finishing this one.
 */
package com.callazo.wanka.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.callazo.wanka.R
import com.callazo.wanka.base.ActivityStack
import com.callazo.wanka.base.BaseActivity
import com.callazo.wanka.controller.BillJumpController
import com.callazo.wanka.model.ControlMain
import com.callazo.wanka.model.RefreshUserInfo
import com.callazo.wanka.model.newuser.UserInfo
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.GestureUtils
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.SensorUtils
import com.callazo.wanka.utils.StringUtil
import org.greenrobot.eventbus.EventBus

class AccoutLogoutResultActivityK : BaseActivity(), View.OnClickListener {

    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true, R.drawable.houtou_icon, "注销结果", "", null, false, 0)
        // A missing extra becomes "" so the comparisons below fall through to the success layout.
        resultCode = intent.getStringExtra("code")?:""
        val phoneNum = intent.getStringExtra("phoneNum")
        // Codes are compared as strings; each of "15", "16" and "17" shows exactly one failure
        // panel and hides the other three.
        if (resultCode == "15") {
            (findViewById<View>(R.id.all_success) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.all_fail_1) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.all_fail_2) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.all_fail_3) as LinearLayout).visibility = View.VISIBLE
        } else if (resultCode == "16") {
            (findViewById<View>(R.id.all_success) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.all_fail_1) as LinearLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.all_fail_2) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.all_fail_3) as LinearLayout).visibility = View.GONE
        } else if (resultCode == "17") {
            (findViewById<View>(R.id.all_success) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.all_fail_1) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.all_fail_2) as LinearLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.all_fail_3) as LinearLayout).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.all_success) as LinearLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.all_fail_1) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.all_fail_2) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.all_fail_3) as LinearLayout).visibility = View.GONE
            // Only the success branch fills tv_sussess_2; the resource string is used as a format
            // pattern with the masked phoneNum as its single argument.
            val string = resources.getString(R.string.account_loginout_result)
            val success_2 = String.format(string, StringUtil.maskPhoneNumber(phoneNum))
            (findViewById<View>(R.id.tv_sussess_2) as TextView).text = success_2
        }
        (findViewById<View>(R.id.all_success) as LinearLayout).setOnClickListener(this)
        (findViewById<View>(R.id.tv_logout_fail_go_repayment) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.tv_logout_fail_know) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.tv_logout_fail_know3) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.iv_top_left) as ImageView).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_logout_result
    }

    /**
     * Handles the five views registered in initParams; a null view is ignored.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.all_success -> clearActivityStack()
                // The back arrow depends on the result: after a failure code only the flow pages
                // close and login state is kept, otherwise leaving also clears login state.
                R.id.iv_top_left ->
                    if (resultCode == "15" || resultCode == "16" || resultCode == "17") {
                        closeLogoutPages()
                    } else {
                        clearActivityStack()
                    }
                // Unlike the other branches, this one finishes no activity, so this screen and the
                // flow pages stay on the stack.
                R.id.tv_logout_fail_go_repayment ->
                    //跳往账单页面
                    BillJumpController.getInstance().openBillList(this, "3")
                R.id.tv_logout_fail_know, R.id.tv_logout_fail_know3 -> {
                    // Posts a ControlMain with id 0 on the default EventBus for its subscribers,
                    // then closes the flow pages as the failure back path does.
                    val controlMain = ControlMain()
                    controlMain.setId(0)
                    EventBus.getDefault().post(controlMain)
                    closeLogoutPages()
                }
            }
        }
    }

    /**
     * 关闭注销流程相关页面
     */
    private fun closeLogoutPages() {
        // Finishes the settings and cancellation screens by class name through ActivityStack,
        // leaving the login session intact.
        ActivityStack.getInstance().finishByName("AccountLogoutActivityK")
        ActivityStack.getInstance().finishByName("AccountLogoutAuthActivityK")
        ActivityStack.getInstance().finishByName("VerifyAuthenticationActivity")
        ActivityStack.getInstance().finishByName("AccountLogoutReasonActivityK")
        ActivityStack.getInstance().finishByName("SettingActivity")
        ActivityStack.getInstance().finishByName("SecuritySettingActivity")
        finish()
    }

    /**
     * 清空登陆信息
     */
    private fun clearActivityStack() {
        // Signs the user out locally before closing screens: clears stored user info, deletes the
        // JPush alias, clears the gesture password, posts RefreshUserInfo, writes 0 under
        // "wanka_finger_print" and reports the login status to SensorUtils.
        UserInfo.clear(this)
        JPushInterface.deleteAlias(applicationContext, 1)
        //清除手势密码
        GestureUtils.clearGesture(applicationContext)
        val refresh = RefreshUserInfo()
        EventBus.getDefault().post(refresh)
        SPUtils.put(this, "wanka_finger_print", 0)
        // 埋点登出
        SensorUtils.registerLoginStatus(this)
        // Closes the same six screens as closeLogoutPages, then this one.
        ActivityStack.getInstance().finishByName("AccountLogoutActivityK")
        ActivityStack.getInstance().finishByName("AccountLogoutAuthActivityK")
        ActivityStack.getInstance().finishByName("VerifyAuthenticationActivity")
        ActivityStack.getInstance().finishByName("AccountLogoutReasonActivityK")
        ActivityStack.getInstance().finishByName("SettingActivity")
        ActivityStack.getInstance().finishByName("SecuritySettingActivity")
        finish()
    }

    /**
     * Result code from the "code" extra; set in initParams and read by onClick to choose the
     * back-arrow path.
     */
    private var resultCode: String = ""

}
