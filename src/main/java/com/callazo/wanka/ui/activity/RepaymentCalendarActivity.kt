/*
 * Shows and changes whether the repayment plan syncs to the system calendar, using three state
 * codes. onResume recomputes the state each time, through refreshCalendarState, from the calendar
 * permissions and the "suspend_sync_repayment" preference. That method also chooses which of two
 * panels is visible. The button panel runs handleSyncAction. In the not-open state it requests
 * permission through CalendarController. In the suspended state it reloads the sync, clears the
 * flag and closes. The remind link, shown only in the open state, opens a confirm dialog.
 * Confirming removes the calendar events, stores the flag as true and closes the screen. Each
 * action logs a SensorUtils event under "repayPlanCalendar".
 */
package com.callazo.wanka.ui.activity

import android.Manifest
import android.app.Dialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.controller.CalendarController
import com.callazo.wanka.databinding.ActivityRepaymentCalendarBinding
import com.callazo.wanka.databinding.DialogCalendarRemindBinding
import com.callazo.wanka.manager.DialogManager
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.PermissionUtil
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.SensorUtils
import com.callazo.wanka.utils.ToastUtils

/**
 * 把我的还款计划同步到系统日历中
 */
class RepaymentCalendarActivity : BaseViewActivity<ActivityRepaymentCalendarBinding>(),
    View.OnClickListener {

    /**
     * Holds one of the three codes below. It is set only by refreshCalendarState and by the
     * dialog's confirm handler.
     */
    private var syncState: String? = null
    private var remindDialog: Dialog? = null
    private var dialogManager: DialogManager? = null

    override fun getViewBinding(): ActivityRepaymentCalendarBinding {
        return ActivityRepaymentCalendarBinding.inflate(layoutInflater)
    }


    /**
     * State codes: "1" not open (permission missing), "2" open (syncing), "3" suspended.
     */
    private val stateNotOpen: String = "1"
    private val stateOpen: String = "2"
    private val stateSuspended: String = "3"

    override fun getLayoutId(): Int {
        return R.layout.activity_repayment_calendar
    }

    override fun initParams() {
        CommonUtils.setupTopBar(
            this, true, null,
            "",
            null, true,
            false, true, R.drawable.houtou_icon,
            getString(R.string.calendar_title),
            "", null, false, 0
        )
        dialogManager = DialogManager()
        // The calendar URIs are prepared at setup, before any click handler or resume calls into
        // CalendarController.
        CalendarController.getInstance().initCalendarUris(this)
    }

    override fun setListener() {
        binding.tvCalendarBtn.setOnClickListener(this)
        binding.tvCalendarRepaymentRemind.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            //重新开启同步/去开启
            R.id.tv_calendar_btn -> {
                handleSyncAction()
            }

            //不想再收到还款提醒
            R.id.tv_calendar_repayment_remind -> {
                SensorUtils.trackWithProperties(
                    this,
                    "repayPlanCalendar",
                    arrayOf("repayCalendar_check", "不想再收到还款提醒")
                )
                showRemindDialog()
            }
        }
    }

    private fun handleSyncAction() {
        // Only the not-open and suspended states act here. In state "2" the button panel is hidden
        // and no branch matches.
        when (syncState) {
            stateNotOpen -> {
                SensorUtils.trackWithProperties(
                    this,
                    "repayPlanCalendar",
                    arrayOf("repayCalendar_check", "去开启")
                )
                // Granting permission is not handled here. The new state is read from the
                // permissions the next time onResume runs.
                CalendarController.getInstance().requestCalendarPermission(true)
            }

            stateSuspended -> {
                SensorUtils.trackWithProperties(
                    this,
                    "repayPlanCalendar",
                    arrayOf("repayCalendar_check", "重新同步")
                )
                resumeSync()
            }
        }
    }

    private fun hasCalendarPermission(): Boolean {
        // Both read and write access are needed. If either is missing, the state is not open.
        return PermissionUtil.hasPermissions(
            this,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    }

    private fun refreshCalendarState() {
        if (hasCalendarPermission()) {
            //日历权限开启了
            //判断是否已暂停同步
            if (isSyncSuspended()) {
                syncState = stateSuspended
                binding.tvCalendarContent.text =
                    resources.getString(R.string.calendar_suspend_sync_txt)
                binding.rlCalendarRemind.visibility = View.GONE
                binding.rlCalendarBtn.visibility = View.VISIBLE
                binding.tvCalendarBtn.text = resources.getString(R.string.calendar_again_sync)
            } else {
                syncState = stateOpen
                binding.tvCalendarContent.text = resources.getString(R.string.calendar_open_txt)
                binding.rlCalendarRemind.visibility = View.VISIBLE
                binding.rlCalendarBtn.visibility = View.GONE
                // The link text is underlined by wrapping it in HTML `<u>` tags.
                binding.tvCalendarRepaymentRemind.text =
                    Html.fromHtml("<u>" + resources.getString(R.string.calendar_no_receive) + "</u>")
            }
        } else {
            syncState = stateNotOpen
            binding.tvCalendarContent.text = resources.getString(R.string.calendar_not_open_txt)
            binding.rlCalendarRemind.visibility = View.GONE
            binding.rlCalendarBtn.visibility = View.VISIBLE
            binding.tvCalendarBtn.text = resources.getString(R.string.calendar_to_open_it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputing on every resume updates the panels, for example after returning from a
        // permission prompt or from settings.
        refreshCalendarState()
    }

    private fun isSyncSuspended(): Boolean {
        // The default is true. With permissions granted but no stored flag, the screen shows the
        // suspended state with its re-sync button, not the open state.
        val aBoolean = SPUtils.getPreference(this, "suspend_sync_repayment", true) as Boolean
        return aBoolean
    }

    private fun showRemindDialog() {
        val dialog = Dialog(this, R.style.DepositCardDialog)
        val dialogRemindSuspendBinding =
            DialogCalendarRemindBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.setContentView(dialogRemindSuspendBinding.root)
        // A non-cancelable dialog can be closed only by its two buttons, not by back or an outside
        // tap.
        dialog.setCancelable(false)
        dialogRemindSuspendBinding.tvCalendarClose.setOnClickListener {
            SensorUtils.trackWithProperties(
                this,
                "repayPlanCalendar",
                arrayOf("repayCalendar_check", "继续关闭")
            )
            dialog.dismiss()
            // Events are removed first, then the flag is stored as true. A later visit with
            // permissions therefore reads the suspended state.
            CalendarController.getInstance().removeOldEvents()
            SPUtils.putPreference(this, "suspend_sync_repayment", true)
            syncState = stateSuspended
            ToastUtils.showToast("您的还款计划已暂停同步")
            finish()
        }
        dialogRemindSuspendBinding.tvCalendarCancel.setOnClickListener {
            SensorUtils.trackWithProperties(
                this,
                "repayPlanCalendar",
                arrayOf("repayCalendar_check", "再想想")
            )
            dialog.dismiss()
        }
        remindDialog = dialog
        dialogManager?.show(dialog, 1)
    }

    private fun resumeSync() {
        // The controller reloads before the flag is cleared. On the next refresh, with permissions
        // still granted, the state is open.
        CalendarController.getInstance().reload()
        SPUtils.putPreference(this, "suspend_sync_repayment", false)
        ToastUtils.showToast("还款日历开启成功")
        finish()
    }

}
