/*
 * Shows the result page after a phone number is bound, with the text and button chosen by the
 * "typeUser" preference read in initParams. Opening the page posts FinishActivity. The button
 * opens MainActivity for "newUser"; for "oldUser" it stacks MainActivity under LoginActivity,
 * posts a logout event, removes the JPush alias, clears the gesture data and finishes. The back
 * key posts ControlMain with id 0 and calls finishAllExceptMain.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import cn.jpush.android.api.JPushInterface

import com.callazo.wanka.R
import com.callazo.wanka.base.ActivityStack
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityBindingSuccessBinding
import com.callazo.wanka.event.LoginOrLogoutEvent
import com.callazo.wanka.model.ControlMain
import com.callazo.wanka.model.FinishActivity
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.GestureUtils
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.StringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.greenrobot.eventbus.EventBus

/**
 * 绑定成功
 */
class BindingSuccessActivity : BaseViewActivity<ActivityBindingSuccessBinding>(), View.OnClickListener {

    /**
     * Read once in initParams and reused by onClick; a value other than "newUser" or "oldUser"
     * leaves the layout's default text, and the button then only records the click.
     */
    private var userType: String? = null

    override fun getViewBinding(): ActivityBindingSuccessBinding {
        return ActivityBindingSuccessBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_binding_success
    }

    override fun initParams() {
        CommonUtils.setupTopBar(this,true, null, "", null,false, false, true, R.drawable.houtou_icon, "结果页", "",null,false,0)

        val phoneNum = intent.getStringExtra("phoneNum")



        userType = SPUtils.getPreference(this,"typeUser","") as String
        // Stays empty when the phoneNum extra is missing or empty, so the prompt then shows no
        // number.
        var showPhoneNumber = ""

        if (!TextUtils.isEmpty(phoneNum)) {
            showPhoneNumber = StringUtil.maskPhoneNumberSafe(phoneNum)
        }

        if (!TextUtils.isEmpty(userType) && "newUser" == userType) {
            binding.tvBindingSuccessPrompt.setText("恭喜您，手机号绑定成功，请使用\n" + showPhoneNumber + "进行下一步")
            binding.btnBindingSuccess.setText("去首页")
        } else if (!TextUtils.isEmpty(userType) && "oldUser" == userType) {
            binding.tvBindingSuccessPrompt.setText("恭喜您，手机号绑定成功，请使用\n" + showPhoneNumber + "重新登录")
            binding.btnBindingSuccess.setText("立即登录")
        }

        EventBus.getDefault().post(FinishActivity())
    }

    override fun setListener() {
        binding.titleLayout.ivTopLeft.setOnClickListener(this)
        binding.btnBindingSuccess.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_top_left -> finish()
            R.id.btn_binding_success -> {
                if (!TextUtils.isEmpty(userType) && "newUser" == userType) {
                    startActivity(Intent(this@BindingSuccessActivity, MainActivity::class.java))
                } else if (!TextUtils.isEmpty(userType) && "oldUser" == userType) {
                    // LoginActivity is last in the array, so it ends up on top with MainActivity
                    // beneath it.
                    val intents = arrayOf(Intent(this@BindingSuccessActivity, MainActivity::class.java),
                            Intent(this@BindingSuccessActivity, LoginActivity::class.java))
                    startActivities(intents)
                    EventBus.getDefault().post(LoginOrLogoutEvent("logout"))
                    // 删除极光推送别名
                    JPushInterface.deleteAlias(applicationContext, 1)
                    GestureUtils.clearGesture(applicationContext)
                    finish()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Returning true consumes the back press, so the default back handling does not run. The
     * posted ControlMain and ActivityStack.finishAllExceptMain take its place.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val controlMain = ControlMain()
            controlMain.id = 0
            EventBus.getDefault().post(controlMain)
            ActivityStack.getInstance().finishAllExceptMain()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
