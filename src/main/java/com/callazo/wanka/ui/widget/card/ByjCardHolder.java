/*
 * Holds references to the views of one card item in a RecyclerView. The views are looked up once
 * by resource id when the holder is created, so the adapter can fill them on each bind without
 * searching the view tree again. Each field is assigned through itemView.findViewById and is null
 * if the inflated layout has no view with that id.
 */
package com.callazo.wanka.ui.widget.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.font.DinProMediumTextView;

/**
 * Byj 卡片 item 的 控件
 */
public class ByjCardHolder extends RecyclerView.ViewHolder {
    //第一个text
    public TextView upperText;
    //额度金额
    public DinProMediumTextView quotaAmount;
    // bottom 提示 tv + iv
    public TextView bottomText;
    public ImageView bottomIcon;
    //按钮
    public Button smallButton;
    public Button mainButton;
    //小气泡
    public LinearLayout bubbleLayout;
    public TextView bubbleText;
    //营销布局
    public LinearLayout marketLayout;
    public TextView marketLeftText;
    public TextView marketRightText;
    //底部布局
    public ConstraintLayout bottomLayout;

    /**
     * The declared type of each field fixes the cast, so a layout view whose class does not match
     * its field throws ClassCastException here.
     */
    public ByjCardHolder(@NonNull View itemView) {
        super(itemView);
        upperText = itemView.findViewById(R.id.tv_upper_text);
        quotaAmount = itemView.findViewById(R.id.tv_quota_amt);
        bottomText = itemView.findViewById(R.id.tv_bottom_text);
        bottomIcon = itemView.findViewById(R.id.iv_bottom_icon);
        smallButton = itemView.findViewById(R.id.btn_small);
        mainButton = itemView.findViewById(R.id.btn_main);
        bubbleLayout = itemView.findViewById(R.id.ll_bubble);
        bubbleText = itemView.findViewById(R.id.tv_bubble);
        marketLayout = itemView.findViewById(R.id.ll_market);
        marketLeftText = itemView.findViewById(R.id.tv_market_left);
        marketRightText = itemView.findViewById(R.id.tv_market_right);
        // bottomLayout is typed as ConstraintLayout, so the view with id cl_bottom must be a
        // ConstraintLayout or a subclass of it.
        bottomLayout = itemView.findViewById(R.id.cl_bottom);
        bottomIcon = itemView.findViewById(R.id.iv_bottom_icon);
    }

}
