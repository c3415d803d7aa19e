package com.callazo.wanka.ui.widget.gesture_lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码绘制层: draws the 3x3 points and the line through the points touched, and turns a gesture
 * into a code. Points are numbered "1" to "9" row by row; a gesture's code is the numbers of the
 * points in the order they were reached, each point at most once.
 * <p>
 * When the finger lifts, an entry (isVerify false) reports the code with onGestureCodeInput; a
 * check (isVerify true) compares it with the stored code and calls checkedSuccess or checkedFail,
 * and a failed check is drawn in the error colour. The drawing then stays and touches are ignored
 * until {@link #clearDrawline(long)} clears it.
 */
public class GestureDrawline extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#FE664F");
    private static final int COLOR_ERROR = Color.parseColor("#FF1F1F");

    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;

    private final float[][] centers = new float[9][2];
    private float pointRadius;
    private final List<Integer> selected = new ArrayList<>();
    private float fingerX;
    private float fingerY;
    private boolean drawing = false;
    private boolean touchEnabled = true;
    private boolean error = false;

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            selected.clear();
            drawing = false;
            error = false;
            touchEnabled = true;
            invalidate();
        }
    };

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cellWidth = w / 3f;
        float cellHeight = h / 3f;
        pointRadius = Math.min(cellWidth, cellHeight) / 4f;
        linePaint.setStrokeWidth(pointRadius / 4f);
        for (int i = 0; i < 9; i++) {
            centers[i][0] = cellWidth * (i % 3) + cellWidth / 2f;
            centers[i][1] = cellHeight * (i / 3) + cellHeight / 2f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                drawing = true;
                selectPointAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                selectPointAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                if (!selected.isEmpty()) {
                    finishGesture();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void selectPointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centers[i][0];
            float dy = y - centers[i][1];
            if (dx * dx + dy * dy <= pointRadius * pointRadius && !selected.contains(i)) {
                selected.add(i);
                return;
            }
        }
    }

    private void finishGesture() {
        touchEnabled = false;
        StringBuilder code = new StringBuilder();
        for (int index : selected) {
            code.append(index + 1);
        }
        if (isVerify) {
            if (code.toString().equals(passWord)) {
                callBack.checkedSuccess();
            } else {
                error = true;
                invalidate();
                callBack.checkedFail();
            }
        } else {
            callBack.onGestureCodeInput(code.toString());
        }
    }

    /**
     * 延时清除绘制, then accept a new gesture.
     *
     * @param delayTime 毫秒
     */
    public void clearDrawline(long delayTime) {
        removeCallbacks(clearTask);
        postDelayed(clearTask, delayTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int activeColor = error ? COLOR_ERROR : COLOR_SELECTED;
        if (!selected.isEmpty()) {
            linePaint.setColor(activeColor);
            for (int i = 1; i < selected.size(); i++) {
                float[] from = centers[selected.get(i - 1)];
                float[] to = centers[selected.get(i)];
                canvas.drawLine(from[0], from[1], to[0], to[1], linePaint);
            }
            if (drawing) {
                float[] last = centers[selected.get(selected.size() - 1)];
                canvas.drawLine(last[0], last[1], fingerX, fingerY, linePaint);
            }
        }
        for (int i = 0; i < 9; i++) {
            boolean isSelected = selected.contains(i);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setStrokeWidth(pointRadius / 12f + 1);
            pointPaint.setColor(isSelected ? activeColor : COLOR_NORMAL);
            canvas.drawCircle(centers[i][0], centers[i][1], pointRadius, pointPaint);
            if (isSelected) {
                pointPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centers[i][0], centers[i][1], pointRadius / 3f, pointPaint);
            }
        }
    }

    /**
     * 手势结果回调
     */
    public interface GestureCallBack {

        /**
         * 设置手势时, the code drawn
         */
        void onGestureCodeInput(String inputCode);

        /**
         * 校验手势: the code matches the stored one
         */
        void checkedSuccess();

        /**
         * 校验手势: the code does not match
         */
        void checkedFail();
    }
}
