/*
 * Builds text in which every occurrence of each keyword gets a colour and a click action, and
 * applies that text to a TextView. buildRichText scans the text once per KeywordStyle with indexOf
 * and adds a colour span and a click span to each match. setRichText installs LinkMovementMethod
 * so those click spans receive taps, then sets the text.
 */
package com.callazo.wanka.ui.widget

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * 构建带关键词样式的 SpannableString 工具函数
 */
fun buildRichText(text: String, vararg styles: KeywordStyle): SpannableString {
    val spannable = SpannableString(text)

    // 遍历每个 KeywordStyle，为每个关键词设置样式
    styles.forEach { keywordStyle ->
        var currentIndex = 0
        while (true) {
            // The search resumes at the end of the previous match, so matches never overlap: "aa"
            // in "aaaa" matches at 0 and 2 only. Different styles may still span the same
            // characters.
            val startIndex = text.indexOf(keywordStyle.keyword, currentIndex)
            if (startIndex == -1) break

            // Color.parseColor below throws IllegalArgumentException for a colour string it cannot
            // parse.
            val endIndex = startIndex + keywordStyle.keyword.length

            // 设置颜色 Span
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor(keywordStyle.color)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置点击 Span
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        keywordStyle.onClick()
                    }

                    // 按配置设置是否显示下划线
                    override fun updateDrawState(ds: TextPaint) {
                        // super is not called, so the default link colour is not applied and the
                        // ForegroundColorSpan colour shows.
                        ds.isUnderlineText = keywordStyle.underline
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 移动到下一个开始位置
            currentIndex = endIndex
        }
    }

    return spannable
}

/**
 * 为 TextView 设置带关键词样式文本的扩展函数
 */
fun TextView.setRichText(text: String, vararg styles: KeywordStyle) {
    this.movementMethod = LinkMovementMethod.getInstance() // 允许点击事件生效
    this.text = buildRichText(text, *styles)
    // Removes the background tint shown on a clicked span.
    this.highlightColor = Color.TRANSPARENT // 去除点击时的背景色
}
