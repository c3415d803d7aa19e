/*
 * Collects a new phone number and, once it passes validation, opens VerificationCodeActivity with
 * the number in the mobile extra. A text watcher keeps phoneNum in step with the input and toggles
 * how the confirm button looks. The click handler then validates the number again on its own.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityModifyPhoneBinding
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.StringUtil
import com.callazo.wanka.utils.ToastUtils

/**
 * 修改手机
 */
class ModifyPhoneNumActivity : BaseViewActivity<ActivityModifyPhoneBinding>(){
    override fun getViewBinding() = ActivityModifyPhoneBinding.inflate(layoutInflater)

    /**
     * Normalised number: the field's text, trimmed and with every space removed, refreshed on each
     * text change.
     */
    private var phoneNum = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_modify_phone
    }

    override fun initParams() {

        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true, 0, "", "", null, false, 0)
        /**
         * 电话号码输入
         */
        with(binding.etIphoneNum){
            setmClearDrawable(resources.getDrawable(R.drawable.ic_clear_text))
            setPhoneNumber(true)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads the EditText's current text through the with receiver instead of the
                    // watcher's s argument.
                    phoneNum = text.toString().trim()
                    phoneNum = phoneNum.replace(" ", "")
                    // Selected only at exactly 11 characters; for example "138 0013 8000" becomes
                    // "13800138000", which has length 11, so the button is selected. The click
                    // listener never reads this state.
                    binding.btnConfirm.isSelected =
                        phoneNum.length == 11 && !TextUtils.isEmpty(phoneNum)
                }
            })
        }
        /**
         * 确认按钮 点击 进入修改验证码界面
         */
        binding.btnConfirm.setOnClickListener {
            // Taps are accepted at any length; StringUtil.isPhoneNumber is the real gate, and on
            // failure a toast is shown and the user stays on this screen.
            if (!StringUtil.isPhoneNumber(phoneNum)) {
                ToastUtils.showToast(resources.getString(R.string.toast_register_phone_error))
                return@setOnClickListener
            }
            val intent = Intent(this@ModifyPhoneNumActivity, VerificationCodeActivity::class.java)
            intent.putExtra("mobile", phoneNum)

            startActivity(intent)
        }
    }
}
