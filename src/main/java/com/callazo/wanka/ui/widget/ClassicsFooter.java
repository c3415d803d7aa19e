/*
 * Load-more footer for a SmartRefreshLayout, built on the library's classics footer layout and
 * restyled with a smaller gray title and wider right margins on the arrow and progress images.
 * onStateChanged turns and hides the arrow as the user pulls, releases and loads. A no-more-data
 * mode, switched by setNoMoreData, shows a fixed message, hides the arrow and skips the start and
 * finish animations; turning it off puts back the previous title and arrow.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.callazo.wanka.R;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * @desc 经典加载
 */
public class ClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {

    /**
     * While true, state changes leave the arrow alone and the overrides below skip their super
     * calls; only setNoMoreData(false) clears it.
     */
    protected boolean noMoreData = false;

    /**
     * Title shown before the switch to no more data, put back when more data is reported.
     */
    private CharSequence titleBeforeNoMoreData;


    //<editor-fold desc="ViewGroup">
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ClassicsAbstract (2.x) makes no child views itself; they come from the classics footer layout.
        View.inflate(context, com.scwang.smart.refresh.footer.classics.R.layout.srl_classics_footer, this);
        this.mTitleText = findViewById(ID_TEXT_TITLE);
        this.mArrowView = findViewById(ID_IMAGE_ARROW);
        this.mProgressView = findViewById(ID_IMAGE_PROGRESS);

        View arrowView = this.mArrowView;
        View progressView = this.mProgressView;

        // The title is drawn in the app's middle gray at size 12, which setTextSize reads as
        // scaled pixels.
        this.mTitleText.setTextColor(getResources().getColor(R.color.gray_middle_color));
        this.mTitleText.setTextSize(12);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // Both images get the same 20 dp right margin, converted to pixels by SmartUtil.
        lpArrow.rightMargin = lpProgress.rightMargin = SmartUtil.dp2px(20);

        // With Translate set here, setPrimaryColors below ignores colors unless the style is later
        // changed to FixedBehind.
        this.mSpinnerStyle = SpinnerStyle.Translate;
    }
    //</editor-fold>


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.mArrowView;
        // With no more data the arrow stays hidden, as setNoMoreData(true) left it.
        if (!noMoreData) {
            switch (newState) {
                case None:
                    arrowView.setVisibility(VISIBLE);
                    // 继续执行 PullUpToLoad 的箭头旋转
                case PullUpToLoad:
                    // Rotated 180 degrees while pulling and back to 0 at ReleaseToLoad, so the
                    // arrow flips at the point where release would start loading.
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    // Loading and refreshing hide the arrow; a later None makes it visible again
                    // before rotating it.
                    arrowView.setVisibility(GONE);
                    break;
                case ReleaseToLoad:
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    arrowView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!noMoreData) {
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change swaps the title, so repeated calls with true do not overwrite the
        // saved title with the no-more-data text. The method returns true either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = this.mArrowView;
            if (noMoreData) {
                this.titleBeforeNoMoreData = this.mTitleText.getText();
                this.mTitleText.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                this.mTitleText.setText(titleBeforeNoMoreData);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            return super.onFinish(refreshLayout, success);
        }
        return 0;
    }

    /**
     * Read by setNoMoreData when no more data is reported.
     */
    private String noMoreDataText = "没有更多数据了";
    /**
     * Takes effect on the next switch into no-more-data mode; a message that is already showing is
     * not updated.
     */
    public void setNoMoreDataText(String noMoreText){
        noMoreDataText=noMoreText;
    }
    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int ... colors) {
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

}
