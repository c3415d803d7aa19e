/*
 * Glide target that saves each loaded splash bitmap in the splashAd folder under a name ending in
 * .jpg, and stores its width and height under preference keys suffixed with index.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class SplashAdTarget extends SimpleTarget<Bitmap> {
    /**
     * context, fileName and index must be set before Glide delivers the bitmap.
     */
    Context context;
    String fileName;
    int  index;
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        FileUtil.saveBitmap(context,resource,"splashAd", StringUtil.getUrlFileName(fileName)+".jpg");
        SPUtils.putPreference(context,"splash_ad_data_size_width"+index,resource.getWidth());
        SPUtils.putPreference(context,"splash_ad_data_size_height"+index,resource.getHeight());
    }
}
