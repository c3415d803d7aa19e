/*
 * Shows a full-screen, transparent, untitled activity as a dialog, and the intent's "type" extra
 * decides its content. With type "login" it shows a session-expired message and a re-login button
 * that logs out and finishes. For any other type the layout's own text stays and the button does
 * nothing. The activity closes at once while GestureVerifyActivity.verifying is set, and two back
 * presses within three seconds finish every activity in ActivityStack.
 */
package com.callazo.wanka.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.callazo.wanka.R
import com.callazo.wanka.base.ActivityStack
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityAppDialogBinding
import com.callazo.wanka.utils.CommonUtils

class AppDialogActivity : BaseViewActivity<ActivityAppDialogBinding>() {
    /**
     * Holds the time of the back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private var lastBackPressTime:Long=0;

    override fun getViewBinding(): ActivityAppDialogBinding {
        return ActivityAppDialogBinding.inflate(layoutInflater)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_app_dialog
    }

    override fun initParams() {
        val dialogType=intent.getStringExtra("type")
        if("login"==dialogType){
            binding.tvDialogContent.text="您的账户登录失效，请重新登录"
            binding.goResrtpwd.text="重新登录"
        }
        binding.goResrtpwd.setOnClickListener {
            if ("login" == dialogType) {
                CommonUtils.logoutToLogin(this)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content view is set, so these window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        // Finishes right after creation when gesture verification is in progress, so this dialog
        // never stays on top of it.
        if(GestureVerifyActivity.verifying){
            finish()
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            val currentTime=System.currentTimeMillis()
            // For example, presses at 10,000 ms and 12,500 ms are 2,500 ms apart, which is not
            // over 3,000, so the second press finishes all activities. A press at 14,000 ms after
            // the first would show the toast again.
            if (currentTime-lastBackPressTime>3*1000){
                Toast.makeText(this, R.string.back_confirm, Toast.LENGTH_SHORT).show()
                lastBackPressTime=currentTime
            }else{
                ActivityStack.getInstance().finishAll()
            }
            // Back is consumed in both branches, so default back handling never closes only this
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
