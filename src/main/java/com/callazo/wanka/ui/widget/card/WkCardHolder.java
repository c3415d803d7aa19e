/*
 * Holds references to the views of one card item in a RecyclerView, resolved once by id in the
 * constructor so the adapter can update them on each bind. The views fall into groups: the amount
 * header, the bottom hint row, an operation entry, the button row, and the overdue and bill area.
 * Most groups also have a container field: bottomLayout, operationArea, buttonLayout,
 * overdueReminderLayout and billArea. Each of the twenty-eight fields is assigned exactly once,
 * and is null if the inflated layout lacks that id.
 */
package com.callazo.wanka.ui.widget.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.font.DinProMediumTextView;
import com.callazo.wanka.ui.widget.font.DinProRegularTextView;

/**
 * 玩卡  独有item holder
 */
public class WkCardHolder extends RecyclerView.ViewHolder {
    //卡片slogan
    public ImageView cardSlogan;
    //第一个text
    public TextView upperText;
    //逾期天数用
    public TextView upperOverdueDays;
    //额度金额
    public DinProMediumTextView quotaAmount;
    //底部占位布局
    public LinearLayout bottomPlaceholderLayout;
    /**
     * Found under id rl_bottom and typed as RelativeLayout, separately from the LinearLayout
     * bottomPlaceholderLayout above, which has its own id.
     */
    public RelativeLayout bottomLayout;
    public DinProRegularTextView bottomText;
    public ImageView bottomIcon;
    //占位view
    public View placeholderView;
    /*
    运营入口
     */
    public LinearLayout operationArea;
    public ImageView operationIcon;
    public DinProMediumTextView operationTitle;
    public TextView operationSubtitle;
    public TextView operationJump;
    //底部图片占位
    public ImageView bottomImage;
    /**
     * 按钮区域
     */
    public LinearLayout  buttonLayout;
    /**
     * Uses the same ids, btn_small and btn_main, that ByjCardHolder looks up, so both card layouts
     * must keep those names for these fields to resolve.
     */
    public Button smallButton;
    public Button mainButton;
    //占位的 button
    public Button placeholderButton;
    /**
     * 逾期提醒与待还账单区域
     */
    public RelativeLayout overdueReminderLayout;
    public TextView overdueText;
    public ConstraintLayout billArea;
    public DinProMediumTextView pendingBill;
    /**
     * Distinct from upperOverdueDays: this field is found under tv_overdue_days, the other under
     * tv_upper_overdue_days.
     */
    public TextView overdueDays;
    public TextView overdueTitle;
    public TextView overdueSubtitle;
    public TextView pendingBillRepayment;
    public TextView overdueReminder;
    /**
     * Each findViewById result is cast to its field's declared type, so a layout view of another
     * class throws ClassCastException when the holder is built. The lookup order has no effect,
     * because each search is independent of the others.
     */
    public WkCardHolder(@NonNull View itemView) {
        super(itemView);
        cardSlogan = itemView.findViewById(R.id.iv_card_slogan);
        upperText = itemView.findViewById(R.id.tv_upper_text);
        upperOverdueDays = itemView.findViewById(R.id.tv_upper_overdue_days);
        quotaAmount = itemView.findViewById(R.id.tv_quota_amt);
        bottomLayout =itemView.findViewById(R.id.rl_bottom);
        bottomPlaceholderLayout = itemView.findViewById(R.id.ll_bottom_placeholder);
        bottomText = itemView.findViewById(R.id.tv_bottom_text);
        bottomIcon = itemView.findViewById(R.id.iv_bottom_icon);
        placeholderView = itemView.findViewById(R.id.view_placeholder);
        operationArea = itemView.findViewById(R.id.ll_operation_area);
        operationIcon = itemView.findViewById(R.id.iv_operation_icon);
        operationTitle = itemView.findViewById(R.id.tv_operation_title);
        operationSubtitle = itemView.findViewById(R.id.tv_operation_subtitle);
        operationJump = itemView.findViewById(R.id.tv_operation_jump);
        bottomImage = itemView.findViewById(R.id.iv_bottom_image);
        buttonLayout = itemView.findViewById(R.id.ll_button);
        smallButton = itemView.findViewById(R.id.btn_small);
        mainButton = itemView.findViewById(R.id.btn_main);
        placeholderButton = itemView.findViewById(R.id.btn_placeholder);
        overdueReminderLayout = itemView.findViewById(R.id.rl_overdue_reminder);
        overdueText = itemView.findViewById(R.id.tv_overdue_text);
        billArea = itemView.findViewById(R.id.cl_bill_area);
        pendingBill = itemView.findViewById(R.id.tv_pending_bill);
        overdueDays = itemView.findViewById(R.id.tv_overdue_days);
        overdueTitle = itemView.findViewById(R.id.tv_overdue_title);
        overdueSubtitle = itemView.findViewById(R.id.tv_overdue_subtitle);
        pendingBillRepayment = itemView.findViewById(R.id.tv_pending_bill_repayment);
        overdueReminder = itemView.findViewById(R.id.tv_overdue_reminder);
    }
}
