/*
 * Glide target that wraps each loaded bitmap in a BitmapDrawable and sets it as the background of
 * its view.
 */
package com.callazo.wanka.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BackgroundTarget extends SimpleTarget<Bitmap> {
    /**
     * Must be assigned before Glide delivers the bitmap, because onResourceReady uses it directly.
     */
    View view;
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        BitmapDrawable db = new BitmapDrawable(resource);
        view.setBackground(db);
    }
}
