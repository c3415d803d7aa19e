/*
 * Turns each Info in the padded cycle list into a tappable image page.
 * BaseCycleViewAdapter.instantiateItem calls createView for a position. createView inflates the
 * page, starts loading the image with a placeholder, and returns the root for the base class to
 * add to the container.
 */
package com.callazo.wanka.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callazo.wanka.R;
import com.callazo.wanka.databinding.CycleImageViewBinding;
import com.callazo.wanka.model.bean.Info;
import com.callazo.wanka.ui.widget.CycleViewPager;
import com.callazo.wanka.utils.GlideUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 首页 Banner 图片轮播适配器: one image page (cycle_image_view) per Info, loaded from Info.url.
 * A tap reports the page index (padding pages included) to the CycleViewListener.
 */
public class CycleImageViewAdapter extends BaseCycleViewAdapter {

    private Activity activity;
    /**
     * May be null; a tap is then only tracked.
     */
    private CycleViewPager.CycleViewListener listener;

    public CycleImageViewAdapter(Activity activity, CycleViewPager.CycleViewListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected View createView(ViewGroup container, Object item, final int position) {
        // attachToParent is false because instantiateItem adds the view to the container itself;
        // attaching here as well would make that second add fail.
        CycleImageViewBinding binding = CycleImageViewBinding.inflate(LayoutInflater.from(activity), container, false);
        // Every item passed to setData must be an Info, or this cast throws.
        final Info info = (Info) item;
        GlideUtils.loadImageWithPlaceholder(activity, info.getUrl(), R.drawable.home_deful_banner, binding.imageView);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the padded page index, so in cycle mode with banners A, B and C
                    // the list is C, A, B, C, A and a tap on A reports 1.
                    listener.onItemClick(new CycleData(info), position, v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return binding.getRoot();
    }
}
