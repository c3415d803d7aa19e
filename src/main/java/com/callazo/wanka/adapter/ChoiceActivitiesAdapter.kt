/*
 * Shows activity messages in a RecyclerView and binds each row's title, time, body, optional image
 * and unread marker from the bean at that position. Tapping a row with a non-empty msgUrl first
 * routes to that URI and then posts a read-status update. A successful reply marks the bean read,
 * hides the marker, redraws the list and, when the context is a NoticeMessageActivity, calls its
 * loadData. appendActivities and clearActivities change the list passed to the constructor in
 * place, so the caller's list and the adapter share that state.
 */
package com.callazo.wanka.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.callazo.wanka.R
import com.callazo.wanka.databinding.ItemMsgType1Binding
import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.model.bean.MessageDetails
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.ui.activity.NoticeMessageActivity
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.GlideUtils

import okhttp3.Call

class ChoiceActivitiesAdapter(
    private val context: Context,
    private val activityList: MutableList<MessageDetails.DataBean.ActivityDetailsBean>
) : RecyclerView.Adapter<ChoiceActivitiesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMsgType1Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Adds the new items after the existing ones and redraws every row, not only the inserted
     * range.
     */
    fun appendActivities(listActivityDetails: List<MessageDetails.DataBean.ActivityDetailsBean>) {
        activityList.addAll(listActivityDetails)
        notifyDataSetChanged()
    }

    fun clearActivities() {
        activityList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val activity = activityList[position]
        holder.binding.apply {
            tvMesTitle.text = activity.msgTitle
            // TextUtils.isEmpty is true for both null and "", so in either case the image view is
            // collapsed and takes no space.
            if (TextUtils.isEmpty(activity.imgUrl)) {
                ivImgType1.visibility = View.GONE
            } else {
                ivImgType1.visibility = View.VISIBLE
                // The message_defult drawable shows while the image loads.
                GlideUtils.loadImageWithPlaceholder(
                    context,
                    activity.imgUrl,
                    R.drawable.message_defult,
                    ivImgType1
                )
            }
            tvMesTime.text = activity.msgTime
            tvMesContent.text = activity.msgInfo

            // Any readStatus other than exactly "Y", including null, counts as unread.
            ivMsgUnreadStatus.visibility = if (activity.readStatus != "Y") View.VISIBLE else View.GONE

            // Rows whose msgUrl is empty ignore taps and are never marked read. Routing is not
            // held back until the read-status request answers.
            root.setOnClickListener {
                if (activity.msgUrl.isNotEmpty()) {
                    ActivityRouterUtils.routeWankaUri(context, activity.msgUrl)
                    markMessageRead(holder, activity)
                }
            }
        }
    }

    /**
     * Sends a form POST with category "ACTIVITY" and the bean's tableId. The request is tagged
     * with the context's simple class name.
     */
    private fun markMessageRead(holder: ViewHolder, activity: MessageDetails.DataBean.ActivityDetailsBean) {
        val params = HashMap<String, Any>().apply {
            put("msgCategory", "ACTIVITY")
            put("tableId", activity.tableId)
        }
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.saveReadStatusUrl, context.javaClass.simpleName)
            .params(params)
            .contentType(1)
            .build()
            .execute(object : GenericsCallback<CommonBean>() {
                override fun onResponse(response: CommonBean, id: Int) {
                    // Processing stops when handleErrorCode returns false. Otherwise the bean is
                    // marked read only if the status also counts as success.
                    if (!CommonUtils.handleErrorCode(response.status, response.message, context)) return
                    if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                        // Changing the bean keeps the marker hidden on later binds, and the direct
                        // view change below hides it at once.
                        activity.readStatus = "Y"
                        holder.binding.ivMsgUnreadStatus.visibility = View.GONE
                        notifyDataSetChanged()
                        if (context is NoticeMessageActivity) {
                            context.loadData()
                        }
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    // On a network failure a short toast appears and the bean stays unread, so a
                    // later tap sends the request again.
                    Toast.makeText(context, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with the adapter's own context, not the parent's.
        val binding = ItemMsgType1Binding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return activityList.size
    }
}
