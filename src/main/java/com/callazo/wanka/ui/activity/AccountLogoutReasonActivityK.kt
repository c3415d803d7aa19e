/*
 * Lets the user pick an account-cancellation reason from seven radio buttons and passes it to
 * AccountLogoutAuthActivityK as the "reason" extra. initParams wires the group listener and the
 * continue button, then seeds reason with the rb_type1 label, so continuing without touching the
 * group still sends a value. onCheckedChanged keeps reason in step with the selection and shows
 * the et_type6 text box only while rb_type6 is chosen. The continue handler re-reads that box when
 * rb_type6 is checked, because typing after selecting it does not update reason.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.callazo.wanka.R
import com.callazo.wanka.base.BaseActivity
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.StringUtil
import com.callazo.wanka.utils.ToastUtils

/**
* 描述:  账户注销
*/
class AccountLogoutReasonActivityK : BaseActivity(), RadioGroup.OnCheckedChangeListener {

    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true, R.drawable.houtou_icon, "选择注销原因", "", null, false, 0)
        val radioGroup = findViewById<View>(R.id.rg_group) as RadioGroup
        radioGroup.setOnCheckedChangeListener(this)
        findViewById<TextView>(R.id.tv_going_logout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only the free-text option is validated; for the preset options reason already
                // holds the chosen label from onCheckedChanged or the rb_type1 default.
                if ((findViewById<RadioButton>(R.id.rb_type6)).isChecked) {
                    reason = (findViewById<EditText>(R.id.et_type6)).text.toString()
                    // Text shorter than 5 characters is rejected: "abcd" (length 4) shows the
                    // toast and stays on this screen, while "abcde" passes.
                    if (StringUtil.isEmpty(reason) || reason.length < 5) {
                        ToastUtils.showToastById(R.string.account_loginout_reson_num)
                        return
                    }
                }
                val intent = Intent(this@AccountLogoutReasonActivityK, AccountLogoutAuthActivityK().javaClass)
                intent.putExtra("reason", reason)
                startActivity(intent)
            }
        })
        val rb1 = findViewById<View>(R.id.rb_type1) as RadioButton
        // Default reason before any selection change is the rb_type1 label.
        reason = rb1.text.toString()
    }

    /**
     * Reason text forwarded on continue; written by initParams, by onCheckedChanged and by the
     * continue handler.
     */
    private var reason: String = ""


    override fun onCheckedChanged(group: RadioGroup?, btnId: Int) {
        // Unchecks every option and hides the text box first, so the branch below re-checks just
        // one button and re-shows the box only for rb_type6.
        clearRadioButtons()
        when (btnId) {
            R.id.rb_type1 -> {
                (findViewById<RadioButton>(R.id.rb_type1)).isChecked = true
                reason = (findViewById<RadioButton>(R.id.rb_type1)).text.toString()
            }
            R.id.rb_type2 -> {
                (findViewById<RadioButton>(R.id.rb_type2)).isChecked = true
                reason = (findViewById<RadioButton>(R.id.rb_type2)).text.toString()
            }
            R.id.rb_type3 -> {
                (findViewById<RadioButton>(R.id.rb_type3)).isChecked = true
                reason = (findViewById<RadioButton>(R.id.rb_type3)).text.toString()
            }
            R.id.rb_type4 -> {
                (findViewById<RadioButton>(R.id.rb_type4)).isChecked = true
                reason = (findViewById<RadioButton>(R.id.rb_type4)).text.toString()
            }
            R.id.rb_type5 -> {
                (findViewById<RadioButton>(R.id.rb_type5)).isChecked = true
                reason = (findViewById<RadioButton>(R.id.rb_type5)).text.toString()
            }
            R.id.rb_type6 -> {
                (findViewById<RadioButton>(R.id.rb_type6)).isChecked = true
                // Captures whatever is in the box at selection time, often nothing yet; the
                // continue handler reads it again before validating.
                reason = (findViewById<EditText>(R.id.et_type6)).text.toString()
                (findViewById<EditText>(R.id.et_type6)).visibility = View.VISIBLE
            }
            R.id.rb_type7 -> {
                (findViewById<RadioButton>(R.id.rb_type7)).isChecked = true
                reason = (findViewById<RadioButton>(R.id.rb_type7)).text.toString()
            }
            else -> {
                (findViewById<RadioButton>(R.id.rb_type1)).isChecked = true
                // Any id not listed above falls back to the first option, checking it and using
                // its label.
                reason = (findViewById<RadioButton>(R.id.rb_type1)).text.toString()
            }
        }
    }

    /**
     * 清空RadioButton
     */
    private fun clearRadioButtons() {
        (findViewById<RadioButton>(R.id.rb_type1)).isChecked = false
        (findViewById<RadioButton>(R.id.rb_type2)).isChecked = false
        (findViewById<RadioButton>(R.id.rb_type3)).isChecked = false
        (findViewById<RadioButton>(R.id.rb_type4)).isChecked = false
        (findViewById<RadioButton>(R.id.rb_type5)).isChecked = false
        (findViewById<RadioButton>(R.id.rb_type6)).isChecked = false
        (findViewById<RadioButton>(R.id.rb_type7)).isChecked = false
        (findViewById<EditText>(R.id.et_type6)).visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_logout_reason
    }


}
