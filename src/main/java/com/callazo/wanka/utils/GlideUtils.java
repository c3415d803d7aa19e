/*
 * Static helpers that start Glide loads into an ImageView, and every one of them caches the
 * original source data on disk with DiskCacheStrategy.DATA. When the URL is null or empty, the URL
 * loaders do not call Glide at all. The two placeholder variants then show the placeholder
 * drawable directly, and the others leave the view untouched. The cross-fade lasts zero
 * milliseconds unless the caller passes fadeInTime.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.callazo.wanka.ui.widget.GlideRoundTransform;

public class GlideUtils {
    public static void loadImageWithPlaceholder(Context context, String url, int placeholderResId, ImageView imageView) {

        // With no URL, the placeholder is set synchronously and the method returns, so no Glide
        // request is started for this view.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(context.getResources().getDrawable(placeholderResId));
            return;
        }
        // The placeholder shows while the request runs; DATA keeps the downloaded bytes on disk
        // rather than the transformed result.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .transition(DrawableTransitionOptions.withCrossFade(0)).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

    public static void loadImageWithFade(Context context, String url, int placeHolderId, ImageView imageView, int fadeInTime) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(context.getResources().getDrawable(placeHolderId));
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(placeHolderId)
                .transition(DrawableTransitionOptions.withCrossFade(fadeInTime)).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Unlike the placeholder variants, an empty URL leaves whatever the view already shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(0)).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

    public static void loadImageWithListener(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(0))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(listener).into(imageView);
    }

    public static void loadRoundedImage(Context context, int drawableRes, ImageView imageView) {
        Glide.with(context)
                .load(drawableRes)
                .transform(new CenterCrop(), new GlideRoundTransform(context, 10.0F))
                .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

}
