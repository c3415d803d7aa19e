/*
 * Edits four push-notice switches, each tied to a type code: cbNotice to SYS, cbMsg to PUM,
 * cbChoice to ACTIVITY and cbBoon to BONUS. initParams attaches this activity as the shared change
 * listener and then asks the presenter for the current status. showPushNoticeStatus sets each box
 * from the returned values. Because the listeners are attached first, each box whose state
 * changes, whether by the user or by the status response, goes through onCheckedChanged. From
 * there saveSetting sends the type code with "1" or "0" to updatePushNoticeStatus.
 */
package com.callazo.wanka.ui.activity

import android.widget.CompoundButton
import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityRemindSettingBinding
import com.callazo.wanka.model.bean.QueryPushNoticeStatusBean
import com.callazo.wanka.presenter.remindsetting.RemindSettingContract
import com.callazo.wanka.presenter.remindsetting.RemindSettingPresenterImpl
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.ToastUtils

class RemindSettingActivity : BaseViewActivity<ActivityRemindSettingBinding>(), RemindSettingContract.View,
    CompoundButton.OnCheckedChangeListener {
    override fun getViewBinding(): ActivityRemindSettingBinding {
        return ActivityRemindSettingBinding.inflate(layoutInflater)
    }

    override fun showPushNoticeStatus(response:QueryPushNoticeStatusBean) {
        // If the status check fails, the server message is shown and the boxes keep their current
        // state.
        if(CommonUtils.isSuccessStatus(response.status,true, response.data)){
            val obj = response.data
           // Only the string "1" checks a box. Any other value, including null, leaves it
           // unchecked.
           binding.cbNotice.isChecked = obj.getSYS()=="1"
            binding.cbMsg.isChecked=obj.getPUM()=="1"
            binding.cbChoice.isChecked=obj.getACTIVITY()=="1"
            binding.cbBoon.isChecked=obj.getBONUS()=="1"
        }else{
            ToastUtils.showToast(response.message)
        }
    }

    override fun getActivity(): RemindSettingActivity
        = this

    lateinit var presenter: RemindSettingPresenterImpl
    override fun getTag(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_remind_setting
    }

    override fun initParams() {
        CommonUtils.setupTopBar(
            this, true, null, "", null, true,
            false, true, 0, "消息中心设置", "", null, false, 0
        )
        presenter=RemindSettingPresenterImpl(this)
        binding.cbMsg.setOnCheckedChangeListener(this)
        binding.cbNotice.setOnCheckedChangeListener(this)
        binding.cbChoice.setOnCheckedChangeListener(this)
        binding.cbBoon.setOnCheckedChangeListener(this)
        presenter.queryPushNoticeStatus()
    }


    /**
     * One listener serves all four boxes. It picks the type code by comparing the button's
     * identity with each binding view, and ignores any other button.
     */
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        // Assigning the state the button already has does nothing in CompoundButton, so this does
        // not call the listener again.
        button?.isChecked=checked
        if(button==binding.cbMsg){
            saveSetting( binding.cbMsg,"PUM")

        }else if(button==binding.cbNotice){
            saveSetting( binding.cbNotice,"SYS")
        }else if(button==binding.cbChoice){
            saveSetting( binding.cbChoice,"ACTIVITY")
        }else if(button==binding.cbBoon){
            saveSetting( binding.cbBoon,"BONUS")
        }

    }

    private fun saveSetting(cb: CompoundButton, t: String) {
        // For example, checking cbBoon leads to updatePushNoticeStatus("BONUS", "1").
        val isChecked = if(cb.isChecked) "1" else "0"
        presenter.updatePushNoticeStatus(t,isChecked)
    }
}
