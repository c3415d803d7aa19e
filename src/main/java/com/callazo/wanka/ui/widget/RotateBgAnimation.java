/*
 * An animation that tilts its view by a fixed 2 degrees around the X axis through a Camera,
 * pivoting at the bottom centre. initialize records the view size. applyTransformation and reset
 * read that size for the pivot translations.
 */
package com.callazo.wanka.ui.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotateBgAnimation extends Animation {

    private Camera camera = new Camera();
    private Matrix matrix = new Matrix();
    private int width;
    private int height;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // The view size is kept for the bottom-centre pivot used by each frame and by reset.
        this.width = width;
        this.height = height;
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Camera camera = this.camera;
        // The camera result is written into the Transformation's own matrix, so the framework
        // applies it. interpolatedTime is not read, so every frame gets the same 2-degree tilt.
        matrix = t.getMatrix();
        //保存当前相机状态
        camera.save();
        //绕x轴旋转2度
        camera.rotateX(2.0f);
        //将相机的变换写入矩阵
        camera.getMatrix(matrix);
        //恢复相机状态
        camera.restore();

        //以(width/2, height)为中心进行变换
        matrix.preTranslate(-width / 2, -height);
        // preTranslate moves the pivot (width/2, height) to the origin before the rotation, and
        // postTranslate moves it back. For example, a 200x100 view pivots at (100, 100).
        matrix.postTranslate(width / 2, height);
    }

    @Override
    public void reset() {
        super.reset();
        final Camera camera = this.camera;
        //保存当前相机状态
        camera.save();
        //旋转角度归零
        camera.rotateX(0);
        //将相机的变换写入矩阵
        camera.getMatrix(matrix);
        //恢复相机状态
        camera.restore();
        //以(width/2, height)为中心进行变换
        matrix.preTranslate(-width / 2 , -height);
        // reset writes an unrotated camera matrix, with the same pivot, into whichever matrix the
        // field currently holds.
        matrix.postTranslate(width / 2 , height);
    }

}
