/*
 * Shows bonus messages the same way ChoiceActivitiesAdapter shows activities: title, time, body,
 * an optional image and an unread marker for each bean. The image uses the message_squal_defult
 * placeholder. Tapping a row with a non-empty msgUrl routes to it, then posts a read-status update
 * with category "BONUS". A successful reply marks the bean read, hides the marker, redraws the
 * list and reloads a NoticeMessageActivity context. The constructor's list is shared with the
 * caller and changed in place by appendBonuses and clearBonuses.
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
import com.callazo.wanka.databinding.ItemMsgType2Binding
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

class ExclusiveBoonAdapter(private val context: Context, private val bonusList: MutableList<MessageDetails.DataBean.BonusDetailsBean>) : RecyclerView.Adapter<ExclusiveBoonAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMsgType2Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Adds the bonus items after the existing ones and redraws every row.
     */
    fun appendBonuses(listActivityDetails: List<MessageDetails.DataBean.BonusDetailsBean>) {
        bonusList.addAll(listActivityDetails)
        notifyDataSetChanged()
    }

    fun clearBonuses() {
        bonusList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bonus = bonusList[position]
        holder.binding.apply {
            tvMesTitle.text = bonus.msgTitle
            // Null or empty imgUrl collapses the image view; otherwise the image loads over the
            // placeholder.
            if (TextUtils.isEmpty(bonus.imgUrl)) {
                ivImgType2.visibility = View.GONE
            } else {
                ivImgType2.visibility = View.VISIBLE
                GlideUtils.loadImageWithPlaceholder(context, bonus.imgUrl, R.drawable.message_squal_defult, ivImgType2)
            }
            tvMesTime.text = bonus.msgTime
            tvMesContent.text = bonus.msgInfo

            // Any readStatus other than exactly "Y", null included, shows the unread marker.
            ivMsgUnreadStatus.visibility = if (bonus.readStatus != "Y") View.VISIBLE else View.GONE

            // An empty msgUrl makes the tap do nothing, so such bonuses never get marked read from
            // this list.
            root.setOnClickListener {
                if (bonus.msgUrl.isNotEmpty()) {
                    ActivityRouterUtils.routeWankaUri(context, bonus.msgUrl)
                    markMessageRead(holder, bonus)
                }
            }
        }
    }

    private fun markMessageRead(holder: ViewHolder, bonus: MessageDetails.DataBean.BonusDetailsBean) {
        val params = HashMap<String, Any>().apply {
            put("msgCategory", "BONUS")
            put("tableId", bonus.tableId)
        }
        // The POST carries this bonus's tableId and is tagged with the context's simple class
        // name.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.saveReadStatusUrl, context.javaClass.simpleName)
            .params(params)
            .contentType(1)
            .build()
            .execute(object : GenericsCallback<CommonBean>() {
                override fun onResponse(response: CommonBean, id: Int) {
                    // A false from handleErrorCode ends processing. Success then also requires
                    // isSuccessStatus.
                    if (!CommonUtils.handleErrorCode(response.status, response.message, context)) return
                    if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                        // Setting the bean's flag makes later binds keep the marker hidden after
                        // notifyDataSetChanged.
                        bonus.readStatus = "Y"
                        holder.binding.ivMsgUnreadStatus.visibility = View.GONE
                        notifyDataSetChanged()
                        if (context is NoticeMessageActivity) {
                            context.loadData()
                        }
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    // A failed request only shows a toast, and the bonus stays unread.
                    Toast.makeText(context, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with the adapter's context rather than the parent's.
        val binding = ItemMsgType2Binding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bonusList.size
    }
}
