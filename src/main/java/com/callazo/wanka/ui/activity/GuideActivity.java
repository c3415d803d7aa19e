/*
 * Shows four intro pages in a ViewPager, each with a button that moves on to MainActivity.
 * initParams records an app_first_start analytics event, inflates the pages, gives them to the
 * adapter and attaches one shared listener to all four buttons. That listener clears the
 * first_start preference, passes any intent data on to MainActivity and finishes this screen. Back
 * presses are ignored, so a button is the only way to leave this screen.
 */
package com.callazo.wanka.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.callazo.wanka.R;
import com.callazo.wanka.adapter.MyPagerAdapter;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    ViewPager viewPager;
    MyPagerAdapter pagerAdapter;
    /**
     * The order of views in this list is the order the pager shows the pages.
     */
    List<View> pageViews = new ArrayList<View>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initParams() {
        SensorUtils.trackWithProperties(this, "app_first_start",
                new String[][]{{"app_first_start_record", "APP首次启动"}});
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The pages are inflated without a parent and handed to MyPagerAdapter as whole views.
        RelativeLayout view1 = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.guide_item_1, null, false);
        RelativeLayout view2 = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.guide_item_2, null, false);
        RelativeLayout view3 = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.guide_item_3, null, false);
        RelativeLayout view4 = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.guide_item_4, null, false);

        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);

        pagerAdapter = new MyPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // Each button is found inside its own page view rather than through the activity, since
        // the pages are inflated separately from the activity layout.
        Button btn_1 = (Button) view1.findViewById(R.id.guide_btn_1);
        Button btn_2 = (Button) view2.findViewById(R.id.guide_btn_2);
        Button btn_3 = (Button) view3.findViewById(R.id.guide_btn_3);
        Button btn_4 = (Button) view4.findViewById(R.id.guide_btn_4);
        View.OnClickListener listener = new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Writes false only when the stored value is still true, and true is also the
                // default when nothing is stored. Later taps therefore do not write again.
                if ((Boolean) SPUtils.get(GuideActivity.this, "first_start", true)) {
                    SPUtils.put(GuideActivity.this, "first_start", false);
                }
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                // A data URI on the launching intent is passed on to MainActivity together with
                // distributionType 5.
                if (getIntent().getData() != null) {
                    intent.setData(getIntent().getData());
                    intent.putExtra("distributionType", 5);
                }
                GuideActivity.this.startActivity(intent);
                // Finished right after starting MainActivity, so going back from there does not
                // return to the guide.
                GuideActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        btn_1.setOnClickListener(listener);
        btn_2.setOnClickListener(listener);
        btn_3.setOnClickListener(listener);
        btn_4.setOnClickListener(listener);
        //隐私政策置为不可见
        findViewById(R.id.ll_yinsi).setVisibility(View.GONE);
    }

    /**
     * Left empty without calling super, so the back key does not close the guide.
     */
    @Override
    public void onBackPressed() {
        //引导页屏蔽返回键
    }
}
