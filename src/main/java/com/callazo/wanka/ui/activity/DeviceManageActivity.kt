/*
 * Lists devices in a RecyclerView and lets the user remove them through a confirmation dialog.
 * initParams sets up the top bar, the presenter and the adapter, and then asks the presenter for
 * the list. The presenter fills the adapter later by calling showDeviceList. A long press on any
 * row except the first opens the dialog. Its confirm button tells the presenter to remove that
 * device and drops the row from the adapter straight away.
 */
package com.callazo.wanka.ui.activity

import android.view.LayoutInflater

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.callazo.wanka.R
import com.callazo.wanka.adapter.DeviceManageAdapter
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.databinding.ActivityDeviceManageBinding
import com.callazo.wanka.model.bean.DeviceInfoListBean
import com.callazo.wanka.presenter.devicemanage.DeviceManageContract
import com.callazo.wanka.presenter.devicemanage.DeviceManagePresenterImpl
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.ToastUtils

/**
 * 设备管理
 */
class DeviceManageActivity : BaseViewActivity<ActivityDeviceManageBinding>(), DeviceManageContract.View {

    /**
     * Both are lateinit and only assigned in initParams, so showDeviceList and the dialog rely on
     * initParams having run first.
     */
    private lateinit var presenter: DeviceManagePresenterImpl
    private lateinit var adapter: DeviceManageAdapter
    override fun getViewBinding() = ActivityDeviceManageBinding.inflate(layoutInflater)

    override fun getTag(): String {
        return TAG
    }

    override fun getActivity(): DeviceManageActivity {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_manage
    }
    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true, 0, "设备管理", "", null, false, 0)
        presenter = DeviceManagePresenterImpl(this)
        adapter = DeviceManageAdapter()

        // 初始化RecyclerView
        binding.rvDm.apply {
            layoutManager = LinearLayoutManager(this@DeviceManageActivity)
            setHasFixedSize(false)
            itemAnimator = DefaultItemAnimator()
            // The qualified reference is needed because inside apply a bare adapter would resolve
            // to the RecyclerView's own adapter property.
            adapter = this@DeviceManageActivity.adapter
        }
        // 加载设备列表
        presenter.loadDeviceList()
        adapter.setLongItemClickListener(object : DeviceManageAdapter.OnLongItemClickListener {
            override fun onItemLongClick(position: Int, device: String) {
                // Long presses on position 0 are ignored, so the first row can never be deleted
                // from this screen.
                if (position != 0){
                    showDeleteConfirmDialog(position, device)
                }
            }
        })
    }

    override fun showDeviceList(response: DeviceInfoListBean) {
        // Gives the adapter a new mutable list built from response.data.
        adapter.setDeviceList(response.data.toMutableList())
    }

    private fun showDeleteConfirmDialog(position: Int, device: String) {
        val dialogBuilder = CommonDialog.Builder(this, 16)
        dialogBuilder
            .setContentView3(LayoutInflater.from(this).inflate(R.layout.dialog_common_btn2, null))
            .setTitle("删除设备")
            .setMessage("删除后使用该设备登录需要重新验证，您确认删除吗？")
            .setNegativeButton("取消") {
                dialogBuilder.dismiss()
            }
            .setPositiveButton("确定") {
                // The row is removed and the toast shown in this same handler, right after the
                // presenter call, without checking any outcome of that call.
                presenter.removeDevice(device)
                adapter.removeItem(position)
                ToastUtils.showToast("设备已删除")
                dialogBuilder.dismiss()
            }
            .create()
        dialogBuilder.show()
    }

}
