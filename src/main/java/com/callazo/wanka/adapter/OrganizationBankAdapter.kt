/*
 * Lists bound institution cards, showing the account name, application text, a Glide-loaded card
 * image, the status and a masked card number. Each ViewHolder registers itself as the click
 * listener for its root and for tvBankCard. onBindViewHolder writes the row position into both
 * views' tags, so onClick can tell the OnItemClickListener which row and which target was tapped.
 * setOnItemClickListener must be called before any tap, because the listener is lateinit and
 * reading it uninitialised throws.
 */
package com.callazo.wanka.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.callazo.wanka.R
import com.callazo.wanka.databinding.ItemBankCardBinding
import com.callazo.wanka.model.bean.BindcardBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 机构卡列表适配器
 */
class OrganizationBankAdapter(private val context: Context, private val cards: List<BindcardBean.DataBean>) :
    RecyclerView.Adapter<OrganizationBankAdapter.ViewHolder>(), View.OnClickListener {

    /**
     * Tells the item listener whether the whole row or the card action view was tapped.
     */
    enum class ViewName {
        ITEM_VIEW, BANK_CARD_ACTION
    }

    inner class ViewHolder(val binding: ItemBankCardBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // The position comes from the tag set in onBindViewHolder, not from the holder's
            // adapter position.
            val position = v.tag as Int
            val viewId = v.id
            // A tvBankCard tap reports BANK_CARD_ACTION; the root and any other view report
            // ITEM_VIEW.
            when (viewId) {
                R.id.tv_bank_card -> {
                    onItemClickListener.onItemClick(v, ViewName.BANK_CARD_ACTION, position)
                }
                else -> {
                    onItemClickListener.onItemClick(v, ViewName.ITEM_VIEW, position)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        init {
            // Both listeners are set once, when the holder is created; rebinding only refreshes
            // the position tags.
            binding.root.setOnClickListener(this)
            binding.tvBankCard.setOnClickListener(this)
        }
    }

    // 成员变量 ----------------------------------
    private lateinit var onItemClickListener: OnItemClickListener

    /**
     * 掩盖银行卡号码
     * @param bankCardNum   银行卡号
     * @return  掩盖后的银行卡号：**** **** **** 6666
     */
    private fun maskCardNo(bankCardNum: String): String {
        // An empty number yields the fixed placeholder rather than a slice of the input.
        if ("" == bankCardNum || bankCardNum.isEmpty()) {
            return "**** **** **** 6666"
        }
        val numLength = bankCardNum.length
        // Keeps only the last four characters, e.g. "6222021234567890" becomes "**** **** ****
        // 7890".
        val verificationNumber = bankCardNum.substring(numLength - 4)
        return "**** **** **** $verificationNumber"
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val cardsBean = cards[position]
        binding.tvAccountName.text = cardsBean.accountName
        binding.tvAccountDesc.text = cardsBean.application
        // One drawable serves as placeholder, load-error and null-URL image, so a row never shows
        // a blank card.
        Glide.with(holder.itemView)
            .load(cardsBean.cardUrl)
            .placeholder(R.drawable.public_bank_bg)
            .error(R.drawable.public_bank_bg)
            .fallback(R.drawable.public_bank_bg)
            .into(binding.imgBankCard)
        binding.tvCardStatus.text = cardsBean.statusMsg
        binding.tvCardNo.text = maskCardNo(cardsBean.cardNo)
        // Both tags are refreshed on every bind, so recycled holders report their current
        // position.
        binding.tvBankCard.tag = position
        holder.itemView.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBankCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // 成员方法 ----------------------------------
    /**
     * 设置机构卡列表条目点击事件监听
     * @param onItemClickListener   条目点击事件接口对象
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * Only reports the tap to analytics; row taps reach the listener through ViewHolder.onClick.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    interface OnItemClickListener {
        /**
         * 机构卡列表条目点击事件回调接口
         *
         * @param view     被点击的视图对象
         * @param viewName 视图名称
         * @param position 条目位置
         */
        fun onItemClick(view: View, viewName: ViewName, position: Int)
    }
}
