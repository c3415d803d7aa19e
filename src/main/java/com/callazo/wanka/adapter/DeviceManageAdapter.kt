/*
 * Lists the account's devices from a nullable list set through setDeviceList, with each row
 * showing the device name, a location line and a state line. On a long press the row's position
 * and the device uuid go to the listener. listener is lateinit, so setLongItemClickListener must
 * be called before any long press, or reading it throws UninitializedPropertyAccessException.
 */
package com.callazo.wanka.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callazo.wanka.databinding.ItemDeviceManagerBinding
import com.callazo.wanka.model.bean.DeviceInfoListBeanX
import com.callazo.wanka.utils.Rom

class DeviceManageAdapter : RecyclerView.Adapter<DeviceManageAdapter.ViewHolder>() {

    /**
     * Stays null until setDeviceList is called. While it is null the adapter reports zero rows.
     */
    private var deviceList: MutableList<DeviceInfoListBeanX>? = null
    lateinit var listener: OnLongItemClickListener

    class ViewHolder(val binding: ItemDeviceManagerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Does nothing while the list is null. A position outside the list makes removeAt throw.
     */
    fun removeItem(position: Int) {
        deviceList?.removeAt(position)
        notifyDataSetChanged()
    }

    interface OnLongItemClickListener {
        fun onItemLongClick(position: Int, uuid: String)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A missing list or a position out of range leaves the row unbound instead of throwing.
        val deviceInfo = deviceList?.getOrNull(position) ?: return
        holder.binding.apply {
            tvDmName.text = deviceInfo.deviceName
            // For example, loginCity "A" and deviceType "iOS" give "A  iOS客户端", with two spaces. A
            // null or empty city gives only the type part.
            tvDmLocation.text = if (deviceInfo.loginCity.isNullOrEmpty())
                "${deviceInfo.deviceType}客户端"
            else
                "${deviceInfo.loginCity}  ${deviceInfo.deviceType}客户端"
            // Only the device whose name equals this phone's Bluetooth name, as reported by Rom,
            // gets the fixed label. Every other device shows its updatedTime.
            tvDmState.text = if (deviceInfo.deviceName == Rom.getSystemBluetoothName()) "正在使用"
            else deviceInfo.updatedTime

            root.setOnLongClickListener {
                // The position is the one captured at bind time. Returning false leaves the long
                // press unconsumed.
                listener.onItemLongClick(position, deviceInfo.uuid)
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeviceManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setDeviceList(deviceList: MutableList<DeviceInfoListBeanX>?) {
        this.deviceList = deviceList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return deviceList?.size ?: 0
    }

    fun setLongItemClickListener(listener: OnLongItemClickListener) {
        this.listener = listener
    }
}
