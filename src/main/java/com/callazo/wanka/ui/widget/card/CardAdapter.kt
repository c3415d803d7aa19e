/*
 * Builds the swipeable card carousel for a banner widget, picking one of three card layouts per
 * item and filling it from a CardInfo. getItemViewType reads the item's cardType, onCreateHolder
 * inflates the matching binding inside a holder, and onBindView sends each holder to the bind
 * function for its layout. The bind functions write texts, colors, margins, images and visibility,
 * and attach click listeners that route through ActivityRouterUtils, sometimes after checking
 * login state through UserController. Holders are recycled, so most optional sections are set to
 * either VISIBLE or GONE on every bind. All binding shares the constructor's activity for resource
 * lookups, image loading and navigation.
 */
package com.callazo.wanka.ui.widget.card

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.callazo.wanka.R
import com.callazo.wanka.databinding.LayoutByjCardBinding
import com.callazo.wanka.databinding.LayoutCardNBinding
import com.callazo.wanka.databinding.LayoutWkCardBinding
import com.callazo.wanka.model.card.CardInfo
import com.callazo.wanka.model.newuser.UserController
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.GlideUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

import java.util.regex.Pattern

/**
 * The activity is kept for color and drawable lookups, Glide image loads and link routing. datas
 * is handed to BannerAdapter, which exposes it as mDatas.
 */
class CardAdapter(private val activity: Activity, datas: List<CardInfo>) :
    BannerAdapter<CardInfo, RecyclerView.ViewHolder>(datas) {

    override fun getItemViewType(position: Int): Int {
        // The banner can report more positions than there are items, so the position is first
        // mapped through getRealPosition before indexing. The card's cardType then becomes the
        // view type that onCreateHolder switches on.
        return mDatas[getRealPosition(position)].cardType
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        
        // Type 0 gets the Wk layout and type 1 the Byj layout. Every other value, including
        // unknown ones, falls back to the CardN layout, so a cardType of 7 yields a V4CardHolder.
        return when (viewType) {
            0 -> {
                val binding = LayoutWkCardBinding.inflate(inflater, parent, false)
                WkCardHolder(binding)
            }
            1 -> {
                val binding = LayoutByjCardBinding.inflate(inflater, parent, false)
                ByjCardHolder(binding)
            }
            else -> {
                val binding = LayoutCardNBinding.inflate(inflater, parent, false)
                V4CardHolder(binding)
            }
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, data: CardInfo, position: Int, size: Int) {
        // Dispatch goes by holder class rather than by cardType, so each card is always bound by
        // the function that matches the layout its holder inflated.
        when (holder) {
            is WkCardHolder -> bindWkCard(holder.binding, data)
            is ByjCardHolder -> bindByjCard(holder.binding, data)
            is V4CardHolder -> bindV4Card(holder.binding, data)
        }
    }

    /**
     * Fills a Wk-layout card from the top text down to the overdue reminder. A section whose data
     * is missing is hidden so that a recycled view does not keep an earlier card's content.
     */
    private fun bindWkCard(binding: LayoutWkCardBinding, info: CardInfo) {
        // A card with this code shows only the placeholder button and skips every other step
        // below.
        if (info.cardCode == "233") {
            binding.btnPlaceholder.visibility = View.VISIBLE
            return
        }

        binding.ivCardSlogan.visibility = View.VISIBLE

        // 上方文字
        binding.tvUpperText.text = info.upperText

        // 逾期天数
        if (info.overdueDays > 0 && info.cardCode == "m6") {
            binding.tvQuotaAmt.setTextColor(ContextCompat.getColor(activity, R.color.upper_text_red))
            binding.tvUpperOverdueDays.visibility = View.VISIBLE
            binding.tvUpperOverdueDays.text = "逾期${info.overdueDays}天"
        } else {
            binding.tvQuotaAmt.setTextColor(ContextCompat.getColor(activity, R.color.upper_text_black))
            binding.tvUpperOverdueDays.visibility = View.GONE
        }

        // 额度金额
        applyAmountTextSize(binding.tvQuotaAmt, info.quotaAmt)
        binding.tvQuotaAmt.text = info.quotaAmt

        // 底部内容
        binding.llBottomPlaceholder.visibility = View.GONE
        binding.rlBottom.visibility = View.VISIBLE

        //文案中的数字添加颜色
        info.bottomText.let { text ->
            if (!text.isNullOrEmpty()) {
                // The whole text first gets the translucent base color. Each digit group the
                // pattern finds then gets its own red span on top of it.
                val spannable = SpannableString(text)
                val baseColor = Color.parseColor("#80000000")
                spannable.setSpan(ForegroundColorSpan(baseColor), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Matches one to three digits followed by any number of comma-plus-three-digit
                // groups. In "save 12,000 in 30 days" the matches are "12,000" and "30". A longer
                // plain run such as "12345" is found as "123" and then "45", and both parts are
                // still colored red.
                val pattern = Pattern.compile("(\\d{1,3}(?:,\\d{3})*)")
                val matcher = pattern.matcher(text)
                while (matcher.find()) {
                    val numberRed = Color.parseColor("#FF113E")
                    spannable.setSpan(ForegroundColorSpan(numberRed), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.tvBottomText.text = spannable
            } else {
                binding.tvBottomText.text = ""
            }
        }

        // The icon_welfare drawable is the placeholder while the bottom icon loads.
        GlideUtils.loadImageWithPlaceholder(activity, info.bottomIcon, R.drawable.icon_welfare, binding.ivBottomIcon)

        // 底部图片
        info.bottomUrl.let { bottomUrl ->
            if (!bottomUrl.isNullOrEmpty()) {
                binding.ivBottomImage.visibility = View.VISIBLE
                GlideUtils.loadImageWithPlaceholder(activity, info.bottomUrl, R.drawable.icon_newcomer_benefits, binding.ivBottomImage)
            }else {
                binding.ivBottomImage.visibility = View.GONE
            }
        }

        // 运营区域
        info.operations?.let { operations ->
            binding.llOperationArea.visibility = View.VISIBLE
            binding.tvOperationTitle.text = operations.title
            binding.tvOperationSubtitle.text = operations.subTitle
            binding.tvOperationJump.text = operations.jumpText
            binding.llOperationArea.setOnClickListener {
                ActivityRouterUtils.routeLink(activity, operations.jumpUrl)
            }
            GlideUtils.loadImageWithPlaceholder(activity, operations.icon, R.drawable.icon_operation, binding.ivOperationIcon)
        }  ?: run {
            binding.llOperationArea.visibility = View.GONE
        }

        // 按钮区域
        binding.btnPlaceholder.visibility = View.GONE
        // When the user is logged in and there is no jump target, the main button is styled as
        // inactive and disabled. Logged-out users always get the enabled red style, so a tap can
        // still reach the login screen.
        info.buttonTextJump.let { buttonJump ->
            if (buttonJump.isNullOrEmpty() && UserController.isLogin()) {
                binding.btnMain.setBackground(activity.getDrawable(R.drawable.card_button_rect_bg_8c3030))
                binding.btnMain.setTextColor(Color.parseColor("#8C3030"))
                binding.btnMain.isEnabled = false
            }else {
                binding.btnMain.setTextColor(Color.parseColor("#FFFFFF"))
                binding.btnMain.setBackground(activity.getDrawable(R.drawable.card_button_red_bg))
                binding.btnMain.isEnabled = true
            }
        }

        // Login state is checked again at tap time, not at bind time. A tap routes to
        // buttonTextJump if the user is logged in and opens the login activity if not.
        info.buttonText.let { buttonText ->
            if (!buttonText.isNullOrEmpty()) {
                binding.btnMain.visibility = View.VISIBLE
                binding.btnMain.text = info.buttonText
                binding.btnMain.setOnClickListener {
                    if (UserController.isLogin()) {
                        ActivityRouterUtils.routeLink(activity, info.buttonTextJump)
                    }else {
                        ActivityRouterUtils.startLoginActivity(activity)
                    }
                }
            } else {
                binding.btnMain.visibility = View.GONE
            }
        }

        // Whether the small button is present changes the button row's side margins: 15dp per side
        // with it and 20dp without it, both converted to int pixels by dp2px.
        info.buttonSmallText.let { buttonSmallText ->
            if (!buttonSmallText.isNullOrEmpty()) {
                binding.btnSmall.visibility = View.VISIBLE
                binding.btnSmall.text = info.buttonSmallText
                binding.btnSmall.setOnClickListener {
                    ActivityRouterUtils.routeLink(activity, info.buttonSmallTextJump)
                }

                val layoutParams = binding.llButton.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(BannerUtils.dp2px(15f), 0, BannerUtils.dp2px(15f),0) // 像素  dp2px返回的是int类型像素，单位为px
                binding.llButton.layoutParams = layoutParams


            } else {
                binding.btnSmall.visibility = View.GONE
                val layoutParams = binding.llButton.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(BannerUtils.dp2px(20f), 0, BannerUtils.dp2px(20f),0) // 像素  dp2px返回的是int类型像素，单位为px
                binding.llButton.layoutParams = layoutParams
            }
        }

        // 还款信息
        info.billLeftText.let { billLeftText ->
            if (!billLeftText.isNullOrEmpty()) {
                info.billRightText.let { billRightText ->
                    if (!billRightText.isNullOrEmpty()) {
                        info.billJumpUrl.let { billJumpUrl ->
                            if (!billJumpUrl.isNullOrEmpty()) {
                                binding.clBillArea.visibility = View.VISIBLE
                                binding.tvPendingBill.text = info.billLeftText
                                binding.tvPendingBillRepayment.text = info.billRightText
                                
                                // billOverdueDays drives this label separately from overdueDays,
                                // which only affects the amount and the upper label.
                                if (info.billOverdueDays > 0) {
                                    binding.tvOverdueDays.visibility = View.VISIBLE
                                    binding.tvOverdueDays.text = "逾期${info.billOverdueDays}天"
                                } else {
                                    binding.tvOverdueDays.visibility = View.GONE
                                }
                                
                                info.overdueDaysText.let { overdueDaysText ->
                                    if (!overdueDaysText.isNullOrEmpty()) {
                                        binding.tvOverdueReminder.visibility = View.VISIBLE
                                        binding.tvOverdueReminder.text = info.overdueDaysText
                                    } else {
                                        binding.tvOverdueReminder.visibility = View.GONE
                                    }
                                }
                                
                                binding.clBillArea.setOnClickListener {
                                    ActivityRouterUtils.routeLink(activity, info.billJumpUrl)
                                }
                            }else {
                                binding.clBillArea.visibility = View.GONE
                            }
                        }
                    }else {
                        binding.clBillArea.visibility = View.GONE
                    }
                }
            }else {
                binding.clBillArea.visibility = View.GONE
            }
        }

        // 逾期提醒
        info.overdueText1.let { overdueText1 ->
            if (!overdueText1.isNullOrEmpty() && info.cardCode == "m6") {
                binding.rlOverdueReminder.visibility = View.VISIBLE
                binding.tvOverdueTitle.text = info.overdueText1
                binding.tvOverdueSubtitle.text = info.overdueText2
                binding.tvOverdueText.text = info.overdueText3?.replace("###", "\n")
            }else {
                binding.rlOverdueReminder.visibility = View.GONE
            }
        }
    }

    /**
     * Fills a Byj-layout card. For the same card code as above, it returns without touching any
     * view.
     */
    private fun bindByjCard(binding: LayoutByjCardBinding, info: CardInfo) {
        if (info.cardCode == "233") {
            return
        }
        // 上方文字
        binding.tvUpperText.text = info.upperText

        // 额度金额
        applyAmountTextSize(binding.tvQuotaAmt, info.quotaAmt)
        binding.tvQuotaAmt.text = info.quotaAmt

        // 按钮
        info.buttonTextJump.let { buttonJump ->
            if (buttonJump.isNullOrEmpty()) {
                binding.btnMain.setBackground(activity.getDrawable(R.drawable.card_button_rect_bg_a76632))
                binding.btnMain.isEnabled = false
            }else {
                binding.btnMain.setBackground(activity.getDrawable(R.drawable.card_button_golden_bg))
                binding.btnMain.isEnabled = true
            }
        }

        binding.btnMain.text = info.buttonText
        binding.btnMain.setOnClickListener {
            ActivityRouterUtils.routeLink(activity, info.buttonTextJump)
        }

        // 气泡
        info.buttonBubble.let { buttonBubble ->
            if (!buttonBubble.isNullOrEmpty()) {
                binding.llBubble.visibility = View.VISIBLE
                binding.tvBubble.text = info.buttonBubble
            }else {
                binding.llBubble.visibility = View.GONE
            }
        }

        // 小按钮
        info.buttonSmallText.let { buttonSmallText ->
            if (!buttonSmallText.isNullOrEmpty()) {
                binding.btnSmall.visibility = View.VISIBLE
                binding.btnSmall.text = info.buttonSmallText
                binding.btnSmall.setOnClickListener {
                    ActivityRouterUtils.routeLink(activity, info.buttonSmallTextJump)
                }

                val layoutParams = binding.btnMain.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(BannerUtils.dp2px(5f), BannerUtils.dp2px(25f), BannerUtils.dp2px(5f),BannerUtils.dp2px(30f)) // 像素  dp2px返回的是int类型像素，单位为px
                binding.btnMain.layoutParams = layoutParams


            } else {
                binding.btnSmall.visibility = View.GONE

                val layoutParams = binding.btnMain.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(BannerUtils.dp2px(10f), BannerUtils.dp2px(25f), BannerUtils.dp2px(10f),BannerUtils.dp2px(30f)) // 像素  dp2px返回的是int类型像素，单位为px
                binding.btnMain.layoutParams = layoutParams
            }
        }

        // 市场区域
        info.marketLeftText.let { marketLeftText ->
            if (!marketLeftText.isNullOrEmpty()) {
                info.marketRightText.let { marketRightText ->
                    if (!marketRightText.isNullOrEmpty()) {
                        binding.llMarket.visibility = View.VISIBLE
                        binding.tvMarketLeft.text = info.marketLeftText
                        binding.tvMarketRight.text = info.marketRightText
                        binding.llMarket.setOnClickListener {
                            ActivityRouterUtils.routeLink(activity, info.marketJump)
                        }
                    }else {
                        binding.llMarket.visibility = View.GONE
                    }
                }
            }else {
                binding.llMarket.visibility = View.GONE
            }
        }

        // 底部
        info.bottomText.let { bottomText ->
            if (!bottomText.isNullOrEmpty()) {
                binding.clBottom.visibility = View.VISIBLE
                GlideUtils.loadImageWithPlaceholder(activity, info.bottomUrl, R.drawable.icon_brown_exclamation_mark, binding.ivBottomIcon)
                binding.tvBottomText.text = info.bottomText
            }else {
                binding.clBottom.visibility = View.GONE
            }
        }
    }

    /**
     * Fills a CardN-layout card, sharing the early exit, amount sizing and main-button rules with
     * the Wk card.
     */
    private fun bindV4Card(binding: LayoutCardNBinding, info: CardInfo) {
        if (info.cardCode == "233") {
            binding.btnPlaceholder.visibility = View.VISIBLE
            return
        }

        binding.ivCardSlogan.visibility = View.VISIBLE

        // 上方文字
        binding.tvUpperText.text = info.upperText

        // 额度金额
        applyAmountTextSize(binding.tvQuotaAmt, info.quotaAmt)
        binding.tvQuotaAmt.text = info.quotaAmt

        // 底部
        binding.llBottomPlaceholder.visibility = View.GONE
        binding.llBottom.visibility = View.VISIBLE

        // The bottom text is written only when it is non-empty. An empty value leaves the view as
        // it was.
        info.bottomText.let { bottomText ->
            if (!bottomText.isNullOrEmpty()) {
                binding.tvBottomText.text = bottomText
            }
        }

        GlideUtils.loadImageWithPlaceholder(activity, info.bottomIcon, R.drawable.icon_welfare, binding.ivBottomIcon)

        // 按钮
        binding.btnPlaceholder.visibility = View.GONE
        // Same rule as the Wk card: the button is disabled only for a logged-in user with no jump
        // target.
        info.buttonTextJump.let { buttonJump ->
            if (buttonJump.isNullOrEmpty() && UserController.isLogin()) {
                binding.btnMain.setBackground(activity.getDrawable(R.drawable.card_button_rect_bg_8c3030))
                binding.btnMain.setTextColor(Color.parseColor("#8C3030"))
                binding.btnMain.isEnabled = false
            }else {
                binding.btnMain.setTextColor(Color.parseColor("#FFFFFF"))
                binding.btnMain.setBackground(activity.getDrawable(R.drawable.card_button_red_bg))
                binding.btnMain.isEnabled = true
            }
        }

        info.buttonText.let { buttonText ->
            if (!buttonText.isNullOrEmpty()) {
                binding.btnMain.visibility = View.VISIBLE
                binding.btnMain.text = info.buttonText
                binding.btnMain.setOnClickListener {
                    if (UserController.isLogin()) {
                        ActivityRouterUtils.routeLink(activity, info.buttonTextJump)
                    }else {
                        ActivityRouterUtils.startLoginActivity(activity)
                    }
                }
            } else {
                binding.btnMain.visibility = View.GONE
            }
        }

        // 提额归集信息
        info.firstTitle.let { firstTitle ->
            if (!firstTitle.isNullOrEmpty()) {
                info.firstJumpText.let { firstJumpText ->
                    if (!firstJumpText.isNullOrEmpty()) {
                        binding.clQuotaCollection.visibility = View.VISIBLE
                        val text = info.firstTitle
                        val spannable = SpannableString(text)
                        val color = Color.parseColor("#FF113E")
                        // The red span covers the first nine characters, clipped by minOf for
                        // shorter titles, so a 5-character title is colored from 0 to 5. The
                        // spanned version is shown only when the title contains the given phrase,
                        // and any other title is shown as plain text.
                        spannable.setSpan(ForegroundColorSpan(color), 0, minOf(9, text.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        if (info.firstTitle.contains("最高200000元")) {
                            binding.tvQuotaCollection.text = spannable
                        }else {
                            binding.tvQuotaCollection.text = text
                        }
                        binding.tvQuotaCollectionCheck.text = info.firstJumpText
                        binding.clQuotaCollection.setOnClickListener {
                            ActivityRouterUtils.routeLink(activity, info.firstJumpUrl)
                        }
                    }else {
                        binding.clQuotaCollection.visibility = View.GONE
                    }
                }
            }else {
                binding.clQuotaCollection.visibility = View.GONE
            }
        }

        // 征信查询信息
        info.secondTitle.let { secondTitle ->
            if (secondTitle.isNullOrEmpty()) {
                binding.clCreditReview.visibility = View.GONE
                return
            }
            info.secondJumpText.let { secondJumpText ->
                if (secondJumpText.isNullOrEmpty()) {
                    binding.clCreditReview.visibility = View.GONE
                    return
                }
                binding.clCreditReview.visibility = View.VISIBLE
                binding.tvCreditReview.text = info.secondTitle
                binding.tvCreditReviewCheck.text = info.secondJumpText
                binding.clCreditReview.setOnClickListener {
                    ActivityRouterUtils.routeLink(activity, info.secondJumpUrl)
                }
            }
        }
    }

    /**
     * Each holder keeps its generated binding so the bind functions can reach the views without
     * lookups.
     */
    class WkCardHolder(val binding: LayoutWkCardBinding) : RecyclerView.ViewHolder(binding.root)

    class ByjCardHolder(val binding: LayoutByjCardBinding) : RecyclerView.ViewHolder(binding.root)

    class V4CardHolder(val binding: LayoutCardNBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        // 复用的辅助函数
        fun applyAmountTextSize(textView: TextView, amountStr: String?) {
            // matches must cover the whole string, so the surrounding .* makes this true for a
            // digit anywhere. "5,000" gets 45sp, while "--", an empty string or null gets 40sp.
            if (amountStr != null && amountStr.matches(Regex(".*\\d.*"))) {
                // 包含数字，使用较大字号45sp
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f)
            } else {
                // 不包含数字（或空），使用较小字号40sp
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
            }
        }
    }
}
