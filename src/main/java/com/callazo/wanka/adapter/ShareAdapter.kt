/*
 * Feeds share-platform choices to an AdapterView, pairing each icon in platformIcons with the name
 * at the same index in the share_plat_name string array. getCount returns five entries, or four
 * when includeMessage is false. The count alone hides the message option, so it must stay last in
 * both arrays.
 */
package com.callazo.wanka.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.callazo.wanka.R
import com.callazo.wanka.databinding.ItemShareBinding

/**
 * 自定义分享适配器
 */
class ShareAdapter(private val context: Context, private val includeMessage: Boolean) : BaseAdapter() {
    // 成员域 ------------------------------------
    private val showIcons = true
    // 默认的分享平台总数
    private val platformCount = 5
    // 默认的分享平台名称
    private val platformNames: Array<String> = context.resources.getStringArray(R.array.share_plat_name)
    // 默认的分享平台图标集合
    private val platformIcons = intArrayOf(
        R.drawable.ic_share_wechat_h,  // 微信
        R.drawable.ic_share_wechatmements_h,  // 微信朋友圈
        R.drawable.ic_share_qq_h,  // QQ
        R.drawable.ic_share_weibo_h,  // 微博
        R.drawable.ic_share_message_h // 短信息
    )

    // 公共方法 ----------------------------------
    override fun getCount(): Int {
        // For example, with includeMessage false the count is 5 - 1 = 4, so index 4 (the message
        // icon) is never requested.
        return if (includeMessage) {
            platformCount
        } else {
            platformCount - 1
        }
    }

    override fun getItem(position: Int): String {
        return platformNames[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val binding: ItemShareBinding
        val convertView: View
        // A new row stores its binding in the view tag, which later calls read back when the view
        // is recycled.
        if (view == null) {
            binding = ItemShareBinding.inflate(LayoutInflater.from(context), parent, false)
            convertView = binding.root
            convertView.tag = binding
        } else {
            binding = view.tag as ItemShareBinding
            convertView = view
        }
        // The same position indexes both arrays, so the string array needs at least getCount names
        // in icon order.
        binding.tvShareIcon.setImageResource(platformIcons[position])
        binding.tvShareName.text = platformNames[position]
        return convertView
    }
}
