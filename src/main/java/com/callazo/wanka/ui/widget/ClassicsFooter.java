package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.callazo.wanka.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * @desc 经典加载
 */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    /**
     * While true, state changes leave the arrow alone and the overrides below skip their super
     * calls; only d(false) clears it.
     */
    protected boolean noMoreData = false;


    //<editor-fold desc="ViewGroup">
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View arrowView = this.d;
        View progressView = this.e;

        DensityUtil density = new DensityUtil();
        this.c.setTextColor(getResources().getColor(R.color.gray_middle_color));
        this.c.setTextSize(12);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // Arrow and progress views share the same right margin.
        lpArrow.rightMargin = lpProgress.rightMargin = density.a(20);

        this.b = SpinnerStyle.Translate;
    }
    //</editor-fold>


    @Override
    public void a(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.d;
        // With no more data the arrow stays hidden, as d(true) left it.
        if (!noMoreData) {
            switch (newState) {
                case None:
                    arrowView.setVisibility(VISIBLE);
                    // 继续执行 PullUpToLoad 的箭头旋转
                case PullUpToLoad:
                    arrowView.animate().rotation(180);
                    break;
                // The arrow is hidden while loading or refreshing and shown again on None.
                case Loading:
                case LoadReleased:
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
    public void b(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!noMoreData) {
            super.b(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public boolean d(boolean noMoreData) {
        // Acts only on a change, so repeated calls with the same value leave the text alone; the
        // result is always true.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = this.d;
            if (noMoreData) {
                // Text is read at the moment of the switch; setNoMoreDataText afterwards does not
                // change what is shown.
                this.c.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public int i(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            return super.i(refreshLayout, success);
        }
        // Returns 0 rather than super's value once there is no more data.
        return 0;
    }

    /**
     * Read by d when no more data is reported.
     */
    private String noMoreDataText = "没有更多数据了";
    public void setNoMoreDataText(String noMoreText){
        noMoreDataText=noMoreText;
    }
    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int ... colors) {
        // The constructor sets this field to Translate, so by default colour changes are ignored.
        if (b == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

}
