/*
 * Collects a bank card number, a phone number and a six-digit SMS code, checks them locally, and
 * hands them to VerifyBankCardPresenterImpl, which answers through onBankCardVerified and
 * showVerifyResult. When the user is logged in, initParams asks UserInfo for card data, and
 * infoCallBack decides whether an existing card is shown and sets hasBoundBankCard, which later
 * goes into verifyBankCard. needOtherVerify is read once from the "checkDeviceFlag" preference.
 * Together with the shared UserConstant.IS_MUTIL flag, it chooses whether a successful result
 * opens BindingSuccessActivity or saves the token and opens MainActivity. The activity listens for
 * FinishActivity on EventBus from getLayoutId until onDestroy.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityVerifyIdentificationBinding
import com.callazo.wanka.model.FinishActivity
import com.callazo.wanka.model.bean.CustomerInfoBeanXX
import com.callazo.wanka.model.newuser.UserController
import com.callazo.wanka.model.newuser.UserInfo
import com.callazo.wanka.model.newuser.UserOtherInfo
import com.callazo.wanka.model.user.UserConstant
import com.callazo.wanka.presenter.verifybankcard.VerifyBankCardContract
import com.callazo.wanka.presenter.verifybankcard.VerifyBankCardPresenterImpl
import com.callazo.wanka.ui.widget.BankCardEditTextWatcher
import com.callazo.wanka.ui.widget.TimeCount
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.RecordDeviceUtils
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.StringUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyIdentificationActivity : BaseViewActivity<ActivityVerifyIdentificationBinding>(), UserInfo.CustomerInfoCallBack, VerifyBankCardContract.View, View.OnClickListener {

    /**
     * Set only by showBankCardInfo, so it stays false if the user is not logged in or if Next is
     * pressed before the card-info callback arrives.
     */
    private var hasBoundBankCard = false
    private lateinit var presenter: VerifyBankCardPresenterImpl
    /**
     * These three are filled by checkInputs and checkPhoneNumber, so onClick and showVerifyResult
     * reuse exactly the trimmed values that passed the checks.
     */
    private var bankCardNumber: String = ""
    private var phoneNumber: String = ""
    private var verifyCode: String = ""
    /**
     * True only when the stored "checkDeviceFlag" is exactly "3". It drives the branches in
     * showVerifyResult and whether the other-verification link is shown.
     */
    private var needOtherVerify: Boolean = false
    /**
     * Comes from the starting Intent's "phoneNum" extra and may be null. It is separate from the
     * typed phoneNumber and is forwarded to the presenter and to BindingSuccessActivity.
     */
    private var phoneNum: String? = ""

    override fun getActivity(): VerifyIdentificationActivity {
        return this
    }

    override fun getViewBinding(): ActivityVerifyIdentificationBinding {
        return ActivityVerifyIdentificationBinding.inflate(layoutInflater)
    }

    override fun getTag(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        // Registers for FinishActivity events; onDestroy pairs this with unregister.
        EventBus.getDefault().register(this)
        return R.layout.activity_verify_identification
    }

    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "",
                null, true, false, true, R.drawable.houtou_icon,
                "", "", null, false, 0)
        // onClick reads this lateinit presenter, and reading it before assignment throws, so it
        // must be set before any click is handled.
        presenter = VerifyBankCardPresenterImpl(this)

        if (UserController.isLogin())
            // The card data comes back asynchronously through infoCallBack.
            UserInfo.getCardInfo(this, TAG)

        binding.etBoundBankCardNumber.addTextChangedListener(BankCardEditTextWatcher())
        phoneNum = intent.getStringExtra("phoneNum")
        // Stays hidden unless showBankCardInfo finds a bound card.
        binding.rlBoundBankCardNumber.visibility = View.GONE
        val verifyFlag: String = SPUtils.getPreference(this, "checkDeviceFlag", "") as String
        needOtherVerify = TextUtils.equals("3", verifyFlag)
        // The other-verification link appears only when needOtherVerify is true and IS_MUTIL is
        // not 1.
        if (UserConstant.IS_MUTIL != 1 && needOtherVerify) {
            binding.tvOtherVerify.visibility = View.VISIBLE
        }
    }

    private fun checkInputs(): Boolean {
        bankCardNumber = binding.etBoundBankCardNumber.text.toString().trim()
        verifyCode = binding.etVerificationCode.text.toString().trim()

        if (bankCardNumber.isEmpty()) {
            Toast.makeText(this, R.string.bind_card_empty, Toast.LENGTH_SHORT).show()
            return false
        }

        val length = bankCardNumber.length
        // The length is measured before onClick strips spaces. So 19 characters (for example 16
        // digits in four groups with three spaces) passes, as does 23 (19 digits with four
        // spaces), while 16 bare digits fails.
        if (length != 19 && length != 23) {
            Toast.makeText(this, R.string.bind_card_error, Toast.LENGTH_SHORT).show()
            return false
        }

        // The checks run in order (card, phone, code), and the first failure shows its toast and
        // stops.
        if (!checkPhoneNumber())
            return false

        if (verifyCode.isEmpty()) {
            Toast.makeText(this, R.string.toast_register_verify_empty, Toast.LENGTH_SHORT).show()
            return false
        }
        if (verifyCode.length != 6) {
            Toast.makeText(this, R.string.toast_register_verify_code, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun checkPhoneNumber(): Boolean {
        phoneNumber = binding.etBoundPhoneNumber.text.toString().trim()
        if (phoneNumber.isEmpty()) {
            Toast.makeText(this, R.string.toast_register_phone_empty, Toast.LENGTH_SHORT).show()
            return false
        }
        // An 11-character length is required on top of StringUtil.isPhoneNumber.
        if (phoneNumber.length != 11 || !StringUtil.isPhoneNumber(phoneNumber)) {
            Toast.makeText(this, R.string.toast_register_phone_error, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_top_left -> finish()

            R.id.tv_get_verification_code -> {
                if (checkPhoneNumber()) {
                    // The view is made unclickable before the request is sent. This class never
                    // sets it clickable again; onBankCardVerified starts a TimeCount on the same
                    // view.
                    binding.tvGetVerificationCode.isClickable = false
                    presenter.sendBankCardVerifyCode(phoneNumber)
                }
            }

            R.id.btn_next -> {
                if (checkInputs()) {
                    // Spaces are removed from the card number here. Both the typed phone number
                    // and the Intent's phoneNum are sent, along with whether a card was already
                    // bound.
                    presenter.verifyBankCard(phoneNumber, bankCardNumber.replace(" ", ""), verifyCode, phoneNum, hasBoundBankCard)
                } else {
                    // Any local check failure also shows this red fixed message, in addition to
                    // the toast from checkInputs.
                    binding.tvError.setTextColor(Color.parseColor("#FE664F"))
                    binding.tvError.text = "抱歉，您输入的信息有误，请重新输入"
                }
            }

            R.id.tv_other_verify ->  startActivity(Intent(this, RealNameVerifyActivity::class.java))
        }
    }

    override fun onBankCardVerified() {
        // Starts a TimeCount on the get-code view using the shared TimeCount duration constants.
        TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, binding.tvGetVerificationCode).start()
    }

    override fun showVerifyResult(status: String, msg: String) {
        if (CommonUtils.isSuccessStatus(status, false, null)) {

            when {
                // Branch order matters: the IS_MUTIL == 1 case must come before the plain
                // needOtherVerify case, or it would take the MainActivity path.
                UserConstant.IS_MUTIL == 1 && needOtherVerify -> {
                    // Resets the shared flag so that later code sees IS_MUTIL as 0.
                    UserConstant.IS_MUTIL = 0
                    RecordDeviceUtils.recordDeviceCheck("2", "1", "银行卡认证成功，银行卡号：" + bankCardNumber)
                    val boundSuccessIntent = Intent(this, BindingSuccessActivity::class.java)
                    boundSuccessIntent.putExtra("phoneNum", phoneNum)
                    startActivity(boundSuccessIntent)
                }
                needOtherVerify -> {
                    RecordDeviceUtils.recordDeviceCheck("2", "1", "银行卡认证成功，银行卡号：" + bankCardNumber)
                    // The current gToken is saved before it is overwritten with the literal
                    // "token". Swapping these two lines would save the literal instead.
                    UserOtherInfo.saveToken(UserConstant.gToken)
                    UserConstant.gToken = "token"
                    SPUtils.putPreference(this, "recordBoom", 0)
                    // This event also reaches this activity's own subscriber, and finish() is
                    // called explicitly after MainActivity starts.
                    EventBus.getDefault().post(FinishActivity())
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
                else -> {
                    val boundSuccessIntent = Intent(this, BindingSuccessActivity::class.java)
                    boundSuccessIntent.putExtra("phoneNum", phoneNum)
                    startActivity(boundSuccessIntent)
                }
            }

        } else if (status.equals("2025") && needOtherVerify && UserConstant.IS_MUTIL != 1) {
            UserOtherInfo.saveToken(UserConstant.gToken)
            UserConstant.gToken = "token"
            SPUtils.putPreference(this, "recordBoom", 0)
            RecordDeviceUtils.recordDeviceCheck("2", "1", "银行卡认证成功，银行卡号：" + bankCardNumber)
            EventBus.getDefault().post(FinishActivity())
            startActivity(Intent(this, MainActivity::class.java))
            finish()

        } else if (!status.equals("2025") && needOtherVerify) {
            RecordDeviceUtils.recordDeviceCheck("2", "2", "银行卡认证失败，银行卡号：" + bankCardNumber)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun infoCallBack(customerList: List<CustomerInfoBeanXX>) {
        showBankCardInfo(customerList)
    }

    private fun showBankCardInfo(customerList: List<CustomerInfoBeanXX>) {
        // Each pass reads element 0, so only the first entry decides the result. An empty list
        // skips the loop and leaves hasBoundBankCard unchanged.
        for (i in 0 until customerList.size) {
            if (customerList[0].type.equals("0") && customerList[0].source.equals("893E3C86B26EB1B10A858A47DB453125")) {
                hasBoundBankCard = !TextUtils.isEmpty(customerList[0].orgCardNo) || !TextUtils.isEmpty(customerList[0].bankName)
            }
        }
        if (hasBoundBankCard) {
            binding.rlBoundBankCardNumber.visibility = View.VISIBLE
            // takeLast returns the whole string when it has fewer than 4 characters. It returns an
            // empty string when the card is considered bound only because bankName is set.
            val substring = customerList[0].orgCardNo.takeLast(4)
            binding.tvBoundBankCardNumber.text = customerList[0].bankName + "   (尾号" + substring + ")"
        } else {
            binding.etBoundBankCardNumber.hint = "请输入银行卡号"
        }
    }

    override fun setListener() {
        binding.titleLayout.ivTopLeft.setOnClickListener(this)
        binding.tvGetVerificationCode.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.tvOtherVerify.setOnClickListener(this)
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

    companion object {
    }

}
