package com.callazo.wanka.adapter

import com.callazo.wanka.model.bean.Info

/**
 * 自定义轮播图点击事件监听器
 */
fun interface OnBannerClickListener {
    /**
     * 轮播图点击事件回调接口
     *
     * @param info
     * @param position
     */
    fun onBannerClick(info: Info, position: Int)
}
