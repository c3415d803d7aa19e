/*
 * SmartRefreshLayout set up with its own pull-to-refresh header and a ClassicsFooter. The header
 * holds two images: a pull image that steps through eleven drop-down frames as the user drags, and
 * a frame animation shown while refreshing. A multi-listener drives the swap: moving picks the
 * pull frame from the drag percent and reports the offset to an optional listener, release shows
 * the animation, and finish switches back to the pull image 300 ms later.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.callazo.wanka.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

public class CommonRefreshLayout extends SmartRefreshLayout {


    private Context context;
    private ImageView animImage;
    private ImageView pullImage;
    /**
     * Optional; when set, it receives pull offsets from onHeaderMoving.
     */
    private OnHeaderRefreshingListener headerRefreshingListener;

    public CommonRefreshLayout(Context context) {
        super(context);
        initView(context);
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initView(context);
    }

    private float getOffsetThreshold(int frameIndex) {
        // Upper percent bound of frame k is 0.3 plus 0.07 per frame, so frame 0 ends at 0.3, frame
        // 8 at 0.86, and frame 10 starts at 1.0.
        return frameIndex * 0.07f + 0.3f;
    }


    private void showPullFrame(int drawableId, int frameIndex) {
        pullImage.setImageDrawable(context.getResources().getDrawable(drawableId));
        // Copies the current size so that only the margins change.
        LinearLayout.LayoutParams lpProgress = new LinearLayout.LayoutParams(pullImage.getLayoutParams());
        // Each frame raises the image 6 px: frame 3 gets a top margin of 102 and a bottom margin
        // of 18, and the two always add up to 120.
        int offset = frameIndex * 6;
        lpProgress.setMargins(0, 120 - offset, 0, offset);
        pullImage.setLayoutParams(lpProgress);
    }


    private void setOffsetAnim(float percent) {
        // Neighbouring ranges share their bounds, so exactly one branch runs for any percent.
        // Frame 9 covers 0.86 up to 1.0, twice the width of frames 1 to 8. A drag of 0.5 falls in
        // 0.44 to 0.51 and shows frame 3.
        if (percent < getOffsetThreshold(0)) {
            showPullFrame(R.drawable.drop_down_00000, 0);
        }
        if (percent >= getOffsetThreshold(0) && percent < getOffsetThreshold(1)) {
            showPullFrame(R.drawable.drop_down_00001, 1);
        }
        if (percent >= getOffsetThreshold(1) && percent < getOffsetThreshold(2)) {
            showPullFrame(R.drawable.drop_down_00002, 2);
        }
        if (percent >= getOffsetThreshold(2) && percent < getOffsetThreshold(3)) {
            showPullFrame(R.drawable.drop_down_00003, 3);
        }
        if (percent >= getOffsetThreshold(3) && percent < getOffsetThreshold(4)) {
            showPullFrame(R.drawable.drop_down_00004, 4);
        }
        if (percent >= getOffsetThreshold(4) && percent < getOffsetThreshold(5)) {
            showPullFrame(R.drawable.drop_down_00005, 5);
        }
        if (percent >= getOffsetThreshold(5) && percent < getOffsetThreshold(6)) {
            showPullFrame(R.drawable.drop_down_00006, 6);
        }
        if (percent >= getOffsetThreshold(6) && percent < getOffsetThreshold(7)) {
            showPullFrame(R.drawable.drop_down_00007, 7);
        }
        if (percent >= getOffsetThreshold(7) && percent < getOffsetThreshold(8)) {
            showPullFrame(R.drawable.drop_down_00008, 8);
        }
        if (percent >= getOffsetThreshold(8) && percent < getOffsetThreshold(10)) {
            showPullFrame(R.drawable.drop_down_00009, 9);
        }
        if (percent >= getOffsetThreshold(10)) {
            showPullFrame(R.drawable.drop_down_00010, 10);
        }
    }

    public void initView(Context context) {
        this.context = context;
        // attachToRoot is false: the view is handed to setRefreshHeader instead of being added as
        // a child here.
        View headerView = LayoutInflater.from(context).inflate(R.layout.common_refresh_layout, this, false);
        animImage = (ImageView) headerView.findViewById(R.id.common_refresh_anim);
        pullImage = (ImageView) headerView.findViewById(R.id.common_refresh_anim_pull);

        setRefreshHeader(new RefreshHeaderWrapper(headerView));
        ((AnimationDrawable) animImage.getDrawable()).start();

        setRefreshFooter(new ClassicsFooter(this.context));
        setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                if (headerRefreshingListener != null) {
                    // The second argument is maxDragHeight, passed into the listener's
                    // headerHeight parameter.
                    headerRefreshingListener.onHeaderPulled(offset, maxDragHeight);
                }
                // Refresh is switched back on whenever the header is pulled less than its full
                // height.
                if (percent < 1) {
                    CommonRefreshLayout.this.setEnableRefresh(true);
                }
                setOffsetAnim(percent);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                // On release, the frame animation replaces the pull frame.
                animImage.setVisibility(View.VISIBLE);
                pullImage.setVisibility(View.GONE);
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                // The swap back waits 300 ms; a Handler created here posts to the calling thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animImage.setVisibility(View.GONE);
                        pullImage.setVisibility(View.VISIBLE);
                    }
                }, 300);
            }


            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });

    }

    /**
     * Callback for the header's drag offset while it moves, set through
     * setOnHeaderRefreshingListener.
     */
    public interface OnHeaderRefreshingListener {
        void onHeaderPulled(int offset, int headerHeight);
    }

    public void setOnHeaderRefreshingListener(OnHeaderRefreshingListener listener) {
        this.headerRefreshingListener = listener;
    }

}
