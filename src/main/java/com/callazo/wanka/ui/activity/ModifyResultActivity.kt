/*
 * Shows the result of a phone number change and decides where the user goes next. The status extra
 * sets the layout in initParams and the exit route in handleResult. handleResult runs from the
 * confirm button, from handleBackEvent and from a back key press. Status 0 takes the success path:
 * local login state is cleared and the flow unwinds toward the home screen. Any other value,
 * including a missing extra, only closes the number change screens.
 */
package com.callazo.wanka.ui.activity

import android.view.KeyEvent
import android.view.View

import cn.jpush.android.api.JPushInterface

import com.callazo.wanka.R
import com.callazo.wanka.base.ActivityStack
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityModifyResultBinding
import com.callazo.wanka.model.ControlMain
import com.callazo.wanka.model.RefreshUserInfo
import com.callazo.wanka.model.newuser.UserInfo
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.GestureUtils
import com.callazo.wanka.utils.SensorUtils

import org.greenrobot.eventbus.EventBus

/**
 * 修改结果页面
 */
class ModifyResultActivity : BaseViewActivity<ActivityModifyResultBinding>(){
    override fun getViewBinding() = ActivityModifyResultBinding.inflate(layoutInflater)

    /**
     * Stays -1 until initParams reads the status extra, and stays -1 if the extra is absent, which
     * leads to the failure path.
     */
    private var status = -1
    override fun getLayoutId(): Int {
        return R.layout.activity_modify_result
    }

    /**
     * 重写返回事件
     */
    override fun handleBackEvent() {
        super.handleBackEvent()
        handleResult()
    }

    override fun initParams() {

        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true, 0, "修改结果", "", null, false, 0)

        status = intent.getIntExtra("status", -1)

        val result = intent.getStringExtra("result")

        binding.btConfirm.isSelected = true
        binding.tvContent.text = result
        binding.btConfirm.text = resources.getString(R.string.member_bronze_negText)

        if (status == 0) {
            setTipIcon(R.drawable.icon_logout_success)
            binding.tvTip.text = resources.getString(R.string.modify_submit_success)
            // The extra hint is made visible only on success; otherwise it keeps whatever
            // visibility the layout gives it.
            binding.tvResultHint.visibility = View.VISIBLE
        } else {
            setTipIcon(R.drawable.icon_modify_num_fail)
            binding.tvTip.text = resources.getString(R.string.modify_fail)
        }


        binding.btConfirm.setOnClickListener {
            handleResult()
        }
    }

    private fun setTipIcon(drawableResId:Int){
        val drawable = resources.getDrawable(drawableResId)

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; the icon goes above the text.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvTip.setCompoundDrawables(null, drawable, null, null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // handleResult runs before the default key handling in super.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            handleResult()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handleResult(){
        if (status == 0){
            // Success logs the user out locally: it clears the user info, deletes the push alias
            // with sequence 1, clears the gesture and posts a RefreshUserInfo on the default
            // EventBus.
            UserInfo.clear(this)
            JPushInterface.deleteAlias(
                applicationContext,
                1
            )
            GestureUtils.clearGesture(applicationContext)

            val info = RefreshUserInfo()
            EventBus.getDefault().post(info)
            SensorUtils.registerLoginStatus(this)

            finishToMain()
        }else{
            finishPartial()
        }
    }

    /**
     * 完全结束前 退出到首页
     */
    private fun finishToMain() {

        // Finishes the verification, number entry and both settings screens through ActivityStack
        // by name, then this one.
        ActivityStack.getInstance().finishByName("VerificationCodeActivity")
        ActivityStack.getInstance().finishByName("ModifyPhoneNumActivity")
        ActivityStack.getInstance().finishByName("SecuritySettingActivity")
        ActivityStack.getInstance().finishByName("SettingActivity")
        finish()
        //退出帐号后 进入首页的初始状态
        val controlMain = ControlMain().apply {
            // finish() only schedules the close, so the following post still runs and subscribers
            // receive a ControlMain with id 0.
            id = 0
        }
        EventBus.getDefault().post(controlMain)
    }


    private fun finishPartial() {

        // Failure leaves the settings screens open and closes only the verification and number
        // entry screens, plus this one.
        ActivityStack.getInstance().finishByName("VerificationCodeActivity")
        ActivityStack.getInstance().finishByName("ModifyPhoneNumActivity")
        finish()
    }
}
