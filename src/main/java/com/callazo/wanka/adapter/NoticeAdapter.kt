/*
 * Shows a RecyclerView list of SYS-category notices from a caller-supplied mutable list, which it
 * appends to and clears in place. Each row is bound like the platform messages, but the detail row
 * is always visible. A tap always opens NoticeDetailActivity with the bean. It then posts a
 * read-status update that, on success, marks the bean read, hides the dot and makes the hosting
 * NoticeMessageActivity reload. The row's binding, not its holder, is what carries the dot to the
 * network callback.
 */
package com.callazo.wanka.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.callazo.wanka.databinding.ItemNoticeMessageBinding
import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.model.bean.MessageDetails
import com.callazo.wanka.model.bean.MessageDetails.DataBean.SysDetailsBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.ui.activity.NoticeDetailActivity
import com.callazo.wanka.ui.activity.NoticeMessageActivity
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.SensorUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import okhttp3.Call

/**
 * 通知消息适配器
 */
class NoticeAdapter(private val context: Context, private val sysDetails: MutableList<MessageDetails.DataBean.SysDetailsBean>?) :
    RecyclerView.Adapter<NoticeAdapter.ViewHolder>() {

    /**
     * 追加通知消息的数据
     *
     * @param sysDetailsBeanList
     */
    fun appendData(sysDetailsBeanList: List<SysDetailsBean>) {
        // With a null list nothing is added, yet notifyDataSetChanged still triggers a rebind.
        sysDetails?.addAll(sysDetailsBeanList)
        notifyDataSetChanged()
    }

    /**
     * 清除数据
     */
    fun clearData() {
        // No notify here; the view refreshes on the next notifyDataSetChanged, for example from
        // appendData.
        sysDetails?.clear()
    }

    class ViewHolder(val binding: ItemNoticeMessageBinding) : RecyclerView.ViewHolder(
        binding.root)

    override fun onBindViewHolder(holder: NoticeAdapter.ViewHolder, position: Int) {
        val binding = holder.binding
        sysDetails?.let {
            // A null entry skips binding, leaving the recycled row's previous content in place.
            val sysDetailsBean = it[position] ?: return@let
            binding.tvMesTitle.paint.isFakeBoldText = true  // 加粗
            binding.tvMesTitle.text = sysDetailsBean.msgTitle
            binding.tvMesTime.text = sysDetailsBean.msgTime
            binding.tvMesContent.text = sysDetailsBean.msgInfo
            binding.tvMesContent.maxLines = 4
            // Unlike MessageAdapter, every notice shows the detail row, since every tap opens
            // NoticeDetailActivity.
            binding.llNoticeDetail.visibility = View.VISIBLE
            // handleItemClick recovers the bean from this tag, so the click always acts on the
            // bean last bound to the row.
            binding.noticeDetail.tag = sysDetailsBean
            val readStatus = sysDetailsBean.readStatus
            // Values other than "Y" or "N" leave the dot as the recycled row had it.
            when (readStatus) {
                "Y" -> binding.ivMsgUnreadStatus.visibility = View.GONE
                "N" -> binding.ivMsgUnreadStatus.visibility = View.VISIBLE
            }
            // Passing the binding lets the network callback hide this row's dot without a position
            // lookup.
            binding.noticeDetail.setOnClickListener{ v -> handleItemClick(this@NoticeAdapter,binding, v) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeAdapter.ViewHolder {
        val binding = ItemNoticeMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sysDetails?.size ?: 0
    }



    @SensorsDataInstrumented
    private fun handleItemClick(adapter: NoticeAdapter,binding: ItemNoticeMessageBinding, v: View) {  // 通知消息详情
        // The bean is passed to NoticeDetailActivity under the "sysMessageDetail" key before the
        // read request is sent. That request runs asynchronously, so the activity opens whether or
        // not the server accepts it.
        val sysDetailsBean = v.tag as SysDetailsBean
        SensorUtils.trackWithProperties(context, "messageCenter", arrayOf("message_choice", "系统公告"), arrayOf(
            "message_center_title",
            sysDetailsBean.msgTitle
        ))
        val intent = Intent(context, NoticeDetailActivity::class.java)
        intent.putExtra("sysMessageDetail", sysDetailsBean)
        context.startActivity(intent)
        adapter.markAsRead(binding, sysDetailsBean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 通知消息状态设置已读
     *
     * @param binding
     * @param sysDetailsBean
     */
    private fun markAsRead(binding: ItemNoticeMessageBinding, sysDetailsBean: SysDetailsBean) {
        // The form sends category "SYS" and the bean's tableId to the same endpoint the platform
        // messages use.
        val params: MutableMap<String, String> = HashMap()
        params["msgCategory"] = "SYS"
        params["tableId"] = sysDetailsBean.tableId
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.saveReadStatusUrl,
            context.javaClass.simpleName).params(params).contentType(1).build().execute(object : GenericsCallback<CommonBean>() {
            override fun onResponse(response: CommonBean, id: Int) {
                // handleErrorCode returning false ends handling without touching the bean or the
                // dot.
                if (!CommonUtils.handleErrorCode(response.status, response.message, context)) {
                    return
                }
                // On success readStatus becomes "Y" so future binds hide the dot. The cast
                // requires the context to be a NoticeMessageActivity before loadData can refetch.
                if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                    sysDetailsBean.readStatus = "Y"
                    binding.ivMsgUnreadStatus.visibility = View.GONE
                    notifyDataSetChanged()

                    //重新请求数据
                    (context as NoticeMessageActivity).loadData()
                }
            }

            // A failure only shows a toast; the bean stays "N" and its dot stays visible.
            override fun onError(call: Call, e: Exception, id: Int) {
                Toast.makeText(context, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
