/*
 * Glide bitmap transformation that center-crops the source to the target aspect ratio and draws it
 * with rounded corners, with optional square corners. The constructor converts the radius from dp
 * to pixels and keeps Glide's bitmap pool. transform picks the crop size, scales the radius to
 * match it, paints the centered crop through a shader into a pooled bitmap, and returns that
 * bitmap wrapped for the pool.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.callazo.wanka.utils.AbScreenUtils;

import java.security.MessageDigest;

public class GlideRoundTransform implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private float radius;

    private boolean squareTopLeft;
    private boolean squareTopRight;
    private boolean squareBottomLeft;
    private boolean squareBottomRight;

    public GlideRoundTransform(Context context) {
        // Defaults to a 4 dp radius.
        this(context, 4);
    }

    public GlideRoundTransform(Context context, float dp) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = AbScreenUtils.dpToPx(context, dp);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        int width;
        int height;

        // Example: a 200x100 target and a 400x400 source give wh 0.5 and a 400x200 crop; a 400x100
        // source would overflow its height, so the crop becomes 100 high and 200 wide.
        if (outWidth > outHeight) {//根据屏幕宽高比和图片宽高比进行切图，保证显示内容更完整
            float wh = (float) outHeight / (float) outWidth;
            width = source.getWidth();
            height = (int) (source.getWidth() * wh);
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float wh = (float) outWidth / (float) outHeight;
            height = source.getHeight();
            width = (int) (source.getHeight() * wh);
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // A square target takes the shorter source side for both sides.
            height = width = Math.min(source.getWidth(), source.getHeight());
        }

        // 按裁切后的尺寸换算圆角半径，不修改字段以便同一实例重复使用
        float radius = this.radius * ((float) height / outHeight);

        // The result is exactly the crop size, not outWidth x outHeight; with a 200-high crop for
        // a 100-high target, the radius computed above doubles.
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);//直接创建或复用,不为结果图裁切

        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);//根据是否裁切设置不同的位移矩阵

        // Centers the crop: for a 400x400 source cropped to 400x200, dx is 0 and dy is 100, so the
        // shader shifts the image up by 100 pixels.
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // Fills the whole canvas with a rounded rectangle painted from the shader.
        canvas.drawRoundRect(rectF, radius, radius, paint);//先画一个圆角矩形

        //根据要要求的角度分别画上正方形即可
        if (squareTopLeft) {
            // Each flag paints over one corner with a radius-sized square from the same shader,
            // which undoes the rounding there.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (squareTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (squareBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (squareBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping with the pool lets Glide put the bitmap back into the pool when the resource is
        // released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
