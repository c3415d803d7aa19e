/*
 * Collects a real name and ID number, checks them on the device and submits them through
 * AuthenticationPresenterImpl, which answers through showVerifyIdentify. Two text watchers keep
 * userName and idNumber current, uppercase a trailing 'x' on an 18-character ID, and mark the
 * continue button selected once both fields look complete. A response with status "2050" opens a
 * bottom dialog, where the user must tick a checkbox before the same data is sent again with
 * agreed set to true. On success the screen posts RefreshUserInfo and then either closes or, for a
 * multi-account result, hands off to ConfirmSelectionActivity.
 */
package com.callazo.wanka.ui.activity

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityAuthenticationBinding
import com.callazo.wanka.model.RefreshUserInfo
import com.callazo.wanka.model.bean.VerifyIdentify
import com.callazo.wanka.presenter.authentication.AuthenticationContract
import com.callazo.wanka.presenter.authentication.AuthenticationPresenterImpl
import com.callazo.wanka.ui.widget.MyClickableSpan
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.SensorUtils
import com.callazo.wanka.utils.StringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.greenrobot.eventbus.EventBus

/**
 * 描述:认证信息类
 */
class AuthenticationActivity : BaseViewActivity<ActivityAuthenticationBinding>(), View.OnClickListener, AuthenticationContract.View {

    /**
     * Trimmed field contents, refreshed on every text change and again on submit; both onClick and
     * the license dialog pass them to verifyIdentity.
     */
    private var userName: String? = null
    private var idNumber: String? = null
    /**
     * Agreement flag sent with each verification; it starts false and is reset to false each time
     * the license dialog opens. Only the dialog's checkbox sets it true, and it then stays true
     * for later submissions.
     */
    private var agreed = false
    private lateinit var presenter: AuthenticationPresenterImpl

    /**
     * Appends a plain lead-in followed by the agreement title wrapped in a MyClickableSpan. The
     * span runs from 0 to 12, which is the full length of the 12-character title.
     * LinkMovementMethod is needed for the TextView to pass taps on to the span.
     */
    private fun appendAgreement(view: TextView) {
        val spanString = SpannableString("《征信及信息披露授权书》")
        val span = MyClickableSpan(this, "《征信及信息披露授权书》")
        spanString.setSpan(span, 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        view.append("我已查看同意并遵守")
        view.append(spanString)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Kept only so onDestroy can dismiss a dialog that is still open; each call to
     * showLicenseDialog replaces it.
     */
    private var licenseDialog: Dialog? = null

    /**
     * Builds a non-cancellable dialog placed at the bottom centre, offset 40 pixels up from the
     * edge; neither back nor an outside touch closes it. The confirm row is the only control that
     * closes it, and it stays disabled until the checkbox is ticked.
     */
    private fun showLicenseDialog() {
        val dialog = Dialog(this, R.style.style_register_authorize_dialog)
        val inflater = LayoutInflater.from(this)
        val content = inflater.inflate(R.layout.dialog_identification_license, null)
        dialog.setContentView(content)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val params: WindowManager.LayoutParams?
        val window = dialog.window
        if (window != null) {
            params = window.attributes
        } else {
            params = null
        }
        if (params != null) {
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        }
        if (params != null) {
            params.y = 40
        }
        if (window != null) {
            window.attributes = params
        }
        val closeBtn = content.findViewById<LinearLayout>(R.id.ll_agree_authorize)
        val checkboxImg = content.findViewById<ImageButton>(R.id.btn_dialog_check)
        val agreeTv = content.findViewById<TextView>(R.id.tv_credit_authorize)

        appendAgreement(agreeTv)

        // Every opening starts unchecked with the confirm row disabled, whatever was agreed
        // before.
        checkboxImg.isSelected = false
        closeBtn.isSelected = false
        closeBtn.isEnabled = false
        agreed = false

        // Sends the last entered ID and name again; this relies on onClick or the text watchers
        // having set both before the server asked for the authorization.
        closeBtn.setOnClickListener { v ->
            dialog.dismiss()
            presenter.verifyIdentity(idNumber!!, userName!!, agreed)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Toggles agreed and copies it onto the checkbox and the confirm row, so confirm is
        // enabled exactly while the box is ticked.
        checkboxImg.setOnClickListener { v ->
            if (agreed) {
                agreed = false
                checkboxImg.isSelected = agreed
                closeBtn.isSelected = agreed
                closeBtn.isEnabled = agreed
            } else {
                agreed = true
                checkboxImg.isSelected = agreed
                closeBtn.isSelected = agreed
                closeBtn.isEnabled = agreed
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        licenseDialog = dialog
        dialog.show()
    }

    /**
     * Routes the verification result: success is decided by CommonUtils.isSuccessStatus, status
     * "2050" opens the authorization dialog, and any other status shows the server message as an
     * error.
     */
    override fun showVerifyIdentify(response: VerifyIdentify) {
        if (CommonUtils.isSuccessStatus(response.status, false, null)) {
            // 认证成功
            EventBus.getDefault().post(RefreshUserInfo())
            val data = response.data
            if (data != null) {
                val mutilAccountBean = data.mutilAccount
                // A multi-account result forwards the account bean and the name to
                // ConfirmSelectionActivity; the return skips the second finish below.
                if (mutilAccountBean != null && mutilAccountBean.isMulti()) {
                    val intent = Intent(this, ConfirmSelectionActivity::class.java)
                    intent.putExtra("mutilAccountBean",mutilAccountBean)
                    intent.putExtra("userName",userName)
                    startActivity(intent)
                    finish()
                    return
                }
            }
            // Success with null data, or with a result that is not multi-account, simply closes
            // the screen.
            finish()
        } else if (response.status == "2050") {
            showLicenseDialog()
        } else {
            // Selected is set true here for an error; showAuthInfoPrompt sets it back to false on
            // the next keystroke or submit.
            binding.tvError.setText(response.message)
            binding.tvError.isSelected = true
        }
    }

    override fun setListener() {
        binding.realnameAuthContinue.setOnClickListener(this)
    }

    override fun getActivity(): AuthenticationActivity = this

    override fun getViewBinding(): ActivityAuthenticationBinding {
        return ActivityAuthenticationBinding.inflate(layoutInflater)
    }

    /**
     * Resets tvError to the auth_info text with selection cleared; called on every text change and
     * just before each submission.
     */
    fun showAuthInfoPrompt() {
        binding.tvError.setText(R.string.auth_info)
        binding.tvError.isSelected = false
    }

    override fun getTag(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_authentication
    }

    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "",null, true, false, false, 0, "", "",null,false,0)
        // The presenter must exist before any click or dialog callback, since both call it without
        // checks.
        presenter = AuthenticationPresenterImpl(this)
        binding.etRealNameName.addTextChangedListener(MyTextWatcher(1))
        binding.etRealNameIdNumber.addTextChangedListener(MyTextWatcher(2))
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.realname_auth_continue -> {
                SensorUtils.trackWithProperties(this, "Credit1_submit_sm_ylc", arrayOf("Credit1_submit_click_sm", "是"))
                // The fields are read again here, so the checks use exactly what is on screen at
                // submit time.
                userName = binding.etRealNameName.getText().toString().trim()
                idNumber = binding.etRealNameIdNumber.getText().toString().trim()
                // Each failed check records the click itself before returning, because the early
                // return skips the tracking call at the end of onClick.
                if (TextUtils.isEmpty(userName)) {
                    binding.tvError.setText(R.string.toast_auth_name_error)
                    binding.tvError.isSelected = true
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                } else if (!StringUtil.validateIdCard(idNumber, binding.tvError)) {
                    // 非法身份证
                    binding.tvError.isSelected = true
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                SensorUtils.trackRealNameStatus(this, userName, true, false)
                showAuthInfoPrompt()
                // The continue button's selected state is not consulted here. On a first attempt
                // agreed is still false.
                presenter.verifyIdentity(idNumber!!, userName!!, agreed)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Dismisses a dialog that is still open so its window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (licenseDialog != null) {
            licenseDialog!!.dismiss()
            licenseDialog = null
        }
    }

    private inner class MyTextWatcher(private val inputType: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // 输入事件
            showAuthInfoPrompt()
            // Example: for an 18-character ID made of 17 digits followed by 'x', the text becomes
            // the first 17 characters plus 'X', and the cursor moves to position 18, the end.
            // setText fires this watcher again, but the last character is then 'X', so it does not
            // repeat.
            if (inputType == 2 && s.toString().length == 18 && s.toString()[17] == 'x') {
                var realIdNumber = binding.etRealNameIdNumber.text.toString()
                realIdNumber = realIdNumber.substring(0, 17)
                realIdNumber = realIdNumber + "X"
                binding.etRealNameIdNumber.setText(realIdNumber)
                binding.etRealNameIdNumber.setSelection(18)
            }
        }

        /**
         * Selects the continue button only when the name is non-blank and the trimmed ID has 15 or
         * 18 characters; a 17-character ID, for example, leaves it unselected. This only changes
         * the button's look, since onClick runs its own checks.
         */
        override fun afterTextChanged(s: Editable) {
            userName = binding.etRealNameName.getText().toString().trim()
            idNumber = binding.etRealNameIdNumber.getText().toString().trim()
            if (!TextUtils.isEmpty(idNumber) && (idNumber!!.length == 15 || idNumber!!.length == 18)
                    && !TextUtils.isEmpty(userName)) {
                binding.realnameAuthContinue.setSelected(true)
            } else {
                binding.realnameAuthContinue.setSelected(false)
            }
        }
    }
}
