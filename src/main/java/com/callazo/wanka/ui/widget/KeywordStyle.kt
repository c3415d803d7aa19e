package com.callazo.wanka.ui.widget

// 关键词样式数据类
data class KeywordStyle(
    val keyword: String, // 要匹配的关键词
    val color: String,    // 颜色值（如 "#FF0000"）
    val underline: Boolean = false, // 是否显示下划线
    val onClick: () -> Unit // 点击事件回调
)
