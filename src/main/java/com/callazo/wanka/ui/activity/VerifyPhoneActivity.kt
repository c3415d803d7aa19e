/*
 * Shows the phone number from the "phoneNum" extra in masked form, lets the user request an SMS
 * code, and submits a six-digit code through VerifyPhonePresenterImpl. The presenter replies via
 * onVerifyPhoneResult, where 0 starts a TimeCount on the get-code view and any other value opens
 * FaceDetectActivity. A text watcher clears the error line on every edit and marks Next selected
 * only at six characters. The activity listens for FinishActivity on EventBus from getLayoutId
 * until onDestroy, so that event closes it.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityVerifyPhoneBinding
import com.callazo.wanka.model.FinishActivity
import com.callazo.wanka.presenter.verifyphone.VerifyPhoneContract
import com.callazo.wanka.presenter.verifyphone.VerifyPhonePresenterImpl
import com.callazo.wanka.ui.widget.TimeCount
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.StringUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @describe:verify phone number
 */
class VerifyPhoneActivity : BaseViewActivity<ActivityVerifyPhoneBinding>(), VerifyPhoneContract.View, View.OnClickListener {

    /**
     * 手机号
     */
    private var phoneNumber = ""
    /**
     * Assigned in initParams; onClick depends on that having run first.
     */
    private lateinit var presenter: VerifyPhonePresenterImpl

    override fun getActivity(): VerifyPhoneActivity {
        return this
    }

    override fun getViewBinding(): ActivityVerifyPhoneBinding {
        return ActivityVerifyPhoneBinding.inflate(layoutInflater)
    }

    override fun onVerifyPhoneResult(result: Int) {
        if (result == 0) //开始验证码倒计时
            TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, binding.getVerifyCode).start()
        else { //人脸认证签约
            // Any non-zero result leads here. It passes the phone number and sets "isOneToOne" to
            // true.
            val faceDetectIntent = Intent(this, FaceDetectActivity::class.java)
            faceDetectIntent.putExtra("isOneToOne", true)
            faceDetectIntent.putExtra("phone", phoneNumber)
            startActivity(faceDetectIntent)
        }

    }

    override fun getTag(): String {
        return TAG
    }


    override fun getLayoutId(): Int {
        // Registers for FinishActivity events; onDestroy pairs this with unregister.
        EventBus.getDefault().register(this)
        return R.layout.activity_verify_phone
    }

    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "",
                null, true, false, true, R.drawable.houtou_icon,
                "", "", null, false, 0)

        val stringExtra = intent.getStringExtra("phoneNum")
        // A missing extra becomes "". In that case the masked label is left untouched, and code
        // requests and verification are sent with an empty number.
        phoneNumber = stringExtra ?: ""
        presenter = VerifyPhonePresenterImpl(this)

        if (!TextUtils.isEmpty(phoneNumber))
            binding.tvChoosedPhone.text = StringUtil.maskPhoneNumberSafe(phoneNumber)

        binding.editYanzhengcode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit resets the error line to its non-error state with the default prompt,
                // which removes a message shown by a failed Next click.
                showError(false, getString(R.string.toast_register_verify))
                // Example: typing the sixth digit selects Next, and deleting one (length 5)
                // unselects it. This is only a visual state, because the click handler repeats the
                // checks.
                if (s.length == 6) {
                    binding.nextVerifyPhone.isSelected = true
                } else {
                    binding.nextVerifyPhone.isSelected = false
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.get_verify_code -> {
                // Disabled before sending; the view is also handed to the presenter.
                binding.getVerifyCode.isClickable = false
                presenter.sendVerifyCode(phoneNumber, binding.getVerifyCode)
            }

            R.id.next_verify_phone -> {
                val verifyCode = binding.editYanzhengcode.text.toString().trim()
                // The code is trimmed and then checked for empty before its length, so each case
                // shows its own message and only a six-character code reaches verifyPhone.
                if (verifyCode.isEmpty()) {
                    showError(true, getString(R.string.toast_register_verify_empty))
                    return
                }
                if (verifyCode.length != 6) {
                    showError(true, getString(R.string.toast_register_verify_code))
                    return
                }
                presenter.verifyPhone(phoneNumber, verifyCode)
            }
        }
    }

    private fun showError(isError: Boolean, message: String) {
        // The selected state marks an error (true from the click checks) or the normal prompt
        // (false from the text watcher).
        binding.tvError.isSelected = isError
        binding.tvError.text = message
    }

    override fun setListener() {
        // Only these two views get click handling here.
        binding.getVerifyCode.setOnClickListener(this)
        binding.nextVerifyPhone.setOnClickListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(finishActivity: FinishActivity?) {
        finish()
    }

    @Synchronized
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
