/*
 * Plays a short card-switch hint when a guide is shown: the holder's card banner jumps to the
 * other page, then returns to the holder's saved card index.
 */
package com.callazo.wanka.ui.widget;

import com.callazo.wanka.ui.widget.guideview.GuideBuilder;

class CardGuideVisibilityListener implements GuideBuilder.OnVisibilityChangedListener {
    FirstHeadViewHolder holder;

    // 切到另一张卡片
    private void showOtherCardPage() {
        int currentCardIndex = FirstHeadViewHolder.getCurrentCardIndex(holder);
        if(currentCardIndex == 0){
            FirstHeadViewHolder.getBinding(holder).cardBanner.setCurrentItem(1);

        }else {
            FirstHeadViewHolder.getBinding(holder).cardBanner.setCurrentItem(0);
        }

    }

    private void restoreCardPage() {
        FirstHeadViewHolder.getBinding(holder).cardBanner.setCurrentItem(FirstHeadViewHolder.getCurrentCardIndex(holder));
    }

    @Override
    public void onShow() {
        // Both delays count from onShow, not from each other. Restore reads currentCardIndex,
        // which the switch does not change, so index 0 goes 0 → 1 → 0 within one second.
        FirstHeadViewHolder.getBinding(holder).cardBanner.postDelayed(() -> {
            showOtherCardPage();
        }, 500);

        FirstHeadViewHolder.getBinding(holder).cardBanner.postDelayed(() -> {
            restoreCardPage();
        }, 1000);
    }

    @Override
    public void onDismiss() {

    }
}
