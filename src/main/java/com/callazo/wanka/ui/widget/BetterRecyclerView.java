/*
 * RecyclerView that only takes over a gesture once the finger has moved past the touch slop along
 * an axis its layout manager can scroll, so child views that scroll the other way keep their
 * gestures. Down events record the start point of the tracked pointer, move events compare the
 * travel against the slop, and every other event goes straight to RecyclerView's own interception.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc 只在滑动方向与可滚动方向一致且超过阈值时才拦截触摸事件的RecyclerView
 */
public class BetterRecyclerView extends RecyclerView {
    private int activePointerId = -1;
    private int touchSlop;
    private int downX;
    private int downY;


    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                // Adding 0.5 before the int cast rounds the coordinate to the nearest pixel.
                downX = (int) (event.getX() + 0.5f);
                downY = (int) (event.getY() + 0.5f);
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(event);
                // A newly pressed finger becomes the tracked pointer, and its position becomes the
                // new start point.
                activePointerId = MotionEventCompat.getPointerId(event, index);
                downX = (int) (MotionEventCompat.getX(event, index) + 0.5f);
                downY = (int) (MotionEventCompat.getY(event, index) + 0.5f);
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(event, activePointerId);
                // The tracked pointer is not in this event, so the gesture is not taken.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(event, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(event, index) + 0.5f);

                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - downX;
                    final int dy = y - downY;
                    boolean startScroll = false;
                    final boolean canScrollHorizontal = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertical = getLayoutManager().canScrollVertically();

                    // Horizontal scrolling starts when horizontal travel exceeds the slop and
                    // either outweighs vertical travel or the manager scrolls both ways. In a
                    // vertical-only list with slop 16, dx 30 and dy 10 intercept nothing, leaving
                    // the gesture to the child views.
                    if (canScrollHorizontal && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertical)) {
                        startScroll = true;
                    }
                    if (canScrollVertical && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontal)) {
                        startScroll = true;
                    }
                    // RecyclerView's own interception runs only once a scroll qualifies; while
                    // already dragging, the move falls through to it directly.
                    return startScroll && super.onInterceptTouchEvent(event);
                }
            }
            break;
            default:
                return super.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

}
