/*
 * Shows a RecyclerView list of PUM-category messages, backed by a caller-supplied mutable list
 * that the adapter appends to and clears in place. Binding fills in the title, time, body (capped
 * at four lines) and unread dot. It also stores the bean in the detail view's tag and wires that
 * view to handleItemClick. A click records an analytics event and, when the detail page is
 * enabled, opens PumMessageDetailsActivity or routes the bean's msgUrl. It then posts a
 * read-status update. On success that update marks the bean read, hides the dot, rebinds the list
 * and asks the hosting NoticeMessageActivity to reload.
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
import com.callazo.wanka.model.bean.MessageDetails.DataBean.PumDetailsBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.ui.activity.NoticeMessageActivity
import com.callazo.wanka.ui.activity.PumMessageDetailsActivity
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.SensorUtils
import com.callazo.wanka.utils.StringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import okhttp3.Call

/**
 * 平台消息适配器
 */
class MessageAdapter(private val context: Context, private val pumDetails: MutableList<MessageDetails.DataBean.PumDetailsBean>?) :
    RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    /**
     * 追加平台消息的数据
     *
     * @param pumDetailsBeanList
     */
    fun appendData(pumDetailsBeanList: List<PumDetailsBean>) {
        // A null list makes the append a no-op, but notifyDataSetChanged still runs so the view
        // rebinds from whatever it holds.
        pumDetails?.addAll(pumDetailsBeanList)
        notifyDataSetChanged()
    }

    /**
     * 清除数据
     */
    fun clearData() {
        // Does not notify the RecyclerView; rows are redrawn on the next notifyDataSetChanged,
        // such as the one in appendData.
        pumDetails?.clear()
    }

    class ViewHolder(val binding: ItemNoticeMessageBinding) : RecyclerView.ViewHolder(
        binding.root)

    override fun onBindViewHolder(holder: MessageAdapter.ViewHolder, position: Int) {
        val binding = holder.binding
        pumDetails?.let {
            // A null entry at this position skips all binding, so the recycled holder keeps its
            // earlier content.
            val pumDetailsBean = it[position] ?: return@let
            binding.tvMesTitle.paint.isFakeBoldText = true  // 加粗
            binding.tvMesTitle.text = pumDetailsBean.msgTitle
            binding.tvMesTime.text = pumDetailsBean.msgTime
            binding.tvMesContent.text = pumDetailsBean.msgInfo
            binding.tvMesContent.maxLines = 4
            // The detail row is shown only when isShowDetailPage is exactly "1", the same test
            // handleItemClick uses before opening any page.
            binding.llNoticeDetail.visibility = if ("1" == pumDetailsBean.isShowDetailPage) View.VISIBLE else View.GONE
            // The tag carries the bean to handleItemClick, which reads it back from the clicked
            // view instead of looking it up by position.
            binding.noticeDetail.tag = pumDetailsBean
            val readStatus = pumDetailsBean.readStatus
            // Only "Y" and "N" change the dot; any other value leaves the visibility the recycled
            // holder already had.
            when (readStatus) {
                "Y" -> binding.ivMsgUnreadStatus.visibility = View.GONE
                "N" -> binding.ivMsgUnreadStatus.visibility = View.VISIBLE
            }
            // The holder is captured so markAsRead can hide this row's dot directly once the
            // server confirms.
            binding.noticeDetail.setOnClickListener { v -> handleItemClick(this@MessageAdapter, holder, v) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageAdapter.ViewHolder {
        val binding = ItemNoticeMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pumDetails?.size ?: 0
    }

    /**
     * Without a msgUrl the bean itself goes to PumMessageDetailsActivity as the "pumMessageDetail"
     * extra; with one, the URI is routed instead. The read-status request is sent on every click,
     * even when isShowDetailPage is not "1" and nothing opens.
     */
    @SensorsDataInstrumented
    private fun handleItemClick(adapter: MessageAdapter,holder: MessageAdapter.ViewHolder, v: View) { // 平台消息详情
        val pumDetailsBean = v.tag as PumDetailsBean
        SensorUtils.trackWithProperties(context, "messageCenter", arrayOf("message_choice", "服务通知"), arrayOf(
            "message_center_title",
            pumDetailsBean.msgTitle
        ))
        if ("1" == pumDetailsBean.isShowDetailPage) {  // 是否展示详情页
            if (StringUtil.isEmpty(pumDetailsBean.msgUrl)) {
                val intent = Intent(context, PumMessageDetailsActivity::class.java)
                intent.putExtra("pumMessageDetail", pumDetailsBean)
                context.startActivity(intent)
            } else {
                ActivityRouterUtils.routeWankaUri(context, pumDetailsBean.msgUrl)
            }
        }
        // 平台消息状态设置已读
        adapter.markAsRead(holder, pumDetailsBean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 平台消息状态设置已读
     *
     * @param holder
     * @param pumDetailsBean
     */
    private fun markAsRead(holder: ViewHolder, pumDetailsBean: PumDetailsBean) {
        // Posts the form to saveReadStatusUrl with category "PUM" and the bean's tableId;
        // NoticeAdapter sends the same form with "SYS".
        val params: MutableMap<String, String> = HashMap()
        params["msgCategory"] = "PUM"
        params["tableId"] = pumDetailsBean.tableId
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.saveReadStatusUrl,
            context.javaClass.simpleName).params(params).contentType(1).build().execute(object : GenericsCallback<CommonBean>() {
            override fun onResponse(response: CommonBean, id: Int) {
                // If handleErrorCode returns false, handling stops here with the bean and dot
                // unchanged.
                if (!CommonUtils.handleErrorCode(response.status, response.message, context)) {
                    return
                }
                // Only a success status marks the bean "Y", so later rebinds keep the dot hidden.
                // The context must be a NoticeMessageActivity, or the cast before loadData throws.
                if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                    pumDetailsBean.readStatus = "Y"
                    holder.binding.ivMsgUnreadStatus.visibility = View.GONE
                    notifyDataSetChanged()

                    //重新请求数据
                    (context as NoticeMessageActivity).loadData()
                }
            }

            // A network failure only shows a toast; the bean stays unread, so the dot remains.
            override fun onError(call: Call, e: Exception, id: Int) {
                Toast.makeText(context, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
