package com.callazo.wanka.ui.widget.gesture_lock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 手势密码容器: a square holding the {@link GestureDrawline}. setParentView adds it to the screen's
 * container; the square is as wide as that container.
 */
public class GestureContentView extends ViewGroup {

    private final GestureDrawline gestureDrawline;

    /**
     * @param isVerify true to check a gesture against passWord, false to enter a new one
     * @param passWord the stored gesture code (only used when isVerify)
     * @param callBack receives the result of each gesture
     */
    public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallBack callBack) {
        super(context);
        gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        addView(gestureDrawline);
    }

    /**
     * 添加到父布局
     */
    public void setParentView(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = getResources().getDisplayMetrics().widthPixels;
        }
        // A square: narrowed to the height the container allows, if that is smaller.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        gestureDrawline.measure(childSpec, childSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = gestureDrawline;
        child.layout(0, 0, r - l, b - t);
    }

    /**
     * 延时清除手势绘制
     *
     * @param delayTime 毫秒
     */
    public void clearDrawline(long delayTime) {
        gestureDrawline.clearDrawline(delayTime);
    }
}
