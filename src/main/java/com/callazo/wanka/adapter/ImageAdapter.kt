/*
 * Supplies the image pages for a carousel from the Banner library: each page is a full-size
 * ImageView with rounded corners that shows an Info's url through Glide. Taps are passed to the
 * optional listener with that Info and its position, and then recorded for click tracking.
 */
package com.callazo.wanka.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callazo.wanka.R
import com.callazo.wanka.model.bean.Info
import com.callazo.wanka.utils.AbScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class ImageAdapter(
    private val context: Context, lists: List<Info?>,
    private val clickListener: OnBannerClickListener?
) : BannerAdapter<Info, ImageAdapter.ImageHolder>(lists) {

    /**
     * The holder's view is built in code as a plain ImageView, which is what ImageHolder's cast
     * requires.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        //通过裁剪实现圆角
        BannerUtils.setBannerRound(
            imageView,
            AbScreenUtils.dpToPx(
                context,
                5.0f
            ).toFloat()
        )
        return ImageHolder(imageView)
    }

    /**
     * A null Info binds nothing, so the page keeps whatever image and click handler it had before.
     */
    override fun onBindView(holder: ImageHolder, data: Info?, position: Int, size: Int) {
        if (data != null) {
            // DATA caches the original downloaded image on disk; the same default banner drawable
            // is shown while loading and when loading fails.
            Glide.with(holder.itemView)
                .load(data.url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.home_deful_banner)
                .placeholder(R.drawable.home_deful_banner)
                .into(holder.imageView)
            // The listener is optional; a tap is tracked even when none was given.
            holder.itemView.setOnClickListener { v ->
                if (null != clickListener) {
                    clickListener.onBannerClick(data, position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * 图片
         */
        var imageView: ImageView
            private set

        /**
         * 构造器
         *
         * @param view 传入的view
         */
        init {
            // This cast only holds because onCreateHolder always creates the holder around an
            // ImageView.
            imageView = view as ImageView
        }
    }


}
