/*
 * Runs an ID-card check for the user whose name is shown on screen. Pressing next first validates
 * the typed number locally with StringUtil.validateIdCard. Only a valid number is sent, trimmed
 * and together with a device-check flag, to RealNameVerifyPresenterImpl.verifyCertId. The
 * presenter answers through showVerifyFailed, which shows red error text, or through onSuccess.
 * onSuccess stores the token, posts FinishActivity on EventBus, opens MainActivity and closes this
 * screen. initParams creates the presenter before the listeners are attached, so the click handler
 * can always use it.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityRealNameVerityBinding
import com.callazo.wanka.model.FinishActivity
import com.callazo.wanka.model.newuser.UserBaseInfo
import com.callazo.wanka.model.newuser.UserOtherInfo
import com.callazo.wanka.model.user.UserConstant
import com.callazo.wanka.presenter.realname.RealNameVerifyContract
import com.callazo.wanka.presenter.realname.RealNameVerifyPresenterImpl
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.StringUtil
import org.greenrobot.eventbus.EventBus

class RealNameVerifyActivity : BaseViewActivity<ActivityRealNameVerityBinding>(),
    RealNameVerifyContract.View {

    override val activity: RealNameVerifyActivity
        get() = this

    override fun getViewBinding(): ActivityRealNameVerityBinding {
        return ActivityRealNameVerityBinding.inflate(layoutInflater)
    }

    private lateinit var presenter: RealNameVerifyPresenterImpl
    private var deviceCheckFlag = false

    override fun showVerifyFailed() {
        binding.tvError.text = "抱歉，您输入的信息有误，请重新输入"
        binding.tvError.setTextColor(resources.getColor(R.color.houyan))
    }

    override fun getTag(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_real_name_verity
    }

    override fun initParams() {
        CommonUtils.setupTopBar(
            this, true, null, "", null, true,
            false, true, R.drawable.houtou_icon, "", "", null, false, 0
        )
        // The preference is read as a String with "" as its default. Only the exact value "3"
        // turns the flag on, so "2" or a missing entry both give false.
        val flag = SPUtils.getPreference(this, "checkDeviceFlag", "") as String
        deviceCheckFlag = "3" == flag
        presenter = RealNameVerifyPresenterImpl(this)
        binding.tvRealName.text = UserBaseInfo.getInstance().userName
        setupListeners()
    }

    private fun setupListeners() {
        binding.etVerifyCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any edit, including a deletion, replaces a previous failure message with the neutral
            // prompt in gray.
            override fun afterTextChanged(s: Editable?) {
                binding.tvError.text = "为了您的账号安全，请进行身份验证"
                binding.tvError.setTextColor(resources.getColor(R.color.gray_middle_color))
            }
        })
        binding.btNextStep.setOnClickListener {
            // The colour is set to red before validation, so any message the validator writes into
            // tvError appears in that colour.
            binding.tvError.setTextColor(resources.getColor(R.color.houyan))
            if (StringUtil.validateIdCard(binding.etVerifyCard.text.toString(), binding.tvError)) {
                // Validation sees the raw field text, while the request sends the trimmed number.
                presenter.verifyCertId(binding.etVerifyCard.text.trim().toString(), deviceCheckFlag)
            }
        }
    }

    /**
     * 登陆成功
     */
    override fun onSuccess() {
        // The current global token is persisted before the global is reassigned on the next line,
        // so this order matters.
        UserOtherInfo.saveToken(UserConstant.gToken)
        UserConstant.gToken = "token"
        SPUtils.putPreference(this, "recordBoom", 0)
        // The token is saved and the event is posted before MainActivity starts and this screen
        // finishes.
        EventBus.getDefault().post(FinishActivity())
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
