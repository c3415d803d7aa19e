/*
 * A row of five SingleSquaredLayout cells from squared_layout, stored in layoutMap by 1-based
 * position. bindData fills each cell from a list of home tab items. It chooses each corner tag
 * from a date saved per position in SPUtils preferences: a saved date that is today hides the tag,
 * and otherwise the item's cornerMark shows. setItemClickListener also clears that cell's tag.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.callazo.wanka.R;
import com.callazo.wanka.model.bean.DeployHomeBean;
import com.callazo.wanka.utils.DateUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.StringUtil;

import java.util.HashMap;
import java.util.List;

public class SquaredLayout extends LinearLayout {

    /**
     * Keys are the positions 1 to 5, where key i holds the view for squaredIds[i - 1].
     */
    private HashMap<Integer, SingleSquaredLayout> layoutMap = new HashMap<>();
    private int[] squaredIds = new int[]{
            R.id.ll_squared1, R.id.ll_squared2, R.id.ll_squared3,
            R.id.ll_squared4, R.id.ll_squared5};

    public SquaredLayout(Context context) {
        super(context);
        initView(context);

    }

    public SquaredLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SquaredLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.squared_layout, this);
        // The loop starts at 1 so that map key i pairs with the i-th id.
        for (int i = 1; i <= squaredIds.length; i++) {
            SingleSquaredLayout singleSquaredLayout = view.findViewById(squaredIds[i - 1]);
            layoutMap.put(i, singleSquaredLayout);
        }
    }

    public void bindData(Context context, List<DeployHomeBean.DataBean.HomeTabBean> dataList) {
        // Runs over the whole list. Items past the fifth find no cell, so binding is skipped for
        // them, and setItemCorner does nothing for them.
        for (int i = 1; i <= dataList.size(); i++) {
            SingleSquaredLayout singleSquaredLayout = layoutMap.get(i);
            if (singleSquaredLayout != null) {
                singleSquaredLayout.bindData(context, dataList.get(i - 1));
            }

            // The key is home_top_pos_ plus the position, such as home_top_pos_3 for the third
            // cell. The default is an empty string when nothing is stored.
            String timeTag = (String) SPUtils.getPreference(context, "home_top_pos_" + i, "");

            if (StringUtil.isNotEmpty(timeTag) && DateUtils.isToday(timeTag)) {
                //有记录 且是今天 则 不显示
                setItemCorner(i, "");
            } else {
                setItemCorner(i,dataList.get(i-1).cornerMark);
            }

        }

    }

    /**
     * index is the 1-based cell position. An index outside 1 to 5 does nothing.
     */
    public void setItemClickListener(int index, OnClickListener listener) {
        SingleSquaredLayout singleSquaredLayout = layoutMap.get(index);
        if (singleSquaredLayout != null) {
            singleSquaredLayout.setOnClickListener(listener);
            //设置后清空标签
            singleSquaredLayout.setTagCorner("");
        }

    }

    /**
     * 设置label
     *
     * @param index
     */
    public void setItemCorner(int index, String LabelText) {
        // Empty or null text hides the tag through SingleSquaredLayout.setTagCorner.
        SingleSquaredLayout singleSquaredLayout = layoutMap.get(index);
        if (singleSquaredLayout != null) {
            singleSquaredLayout.setTagCorner(LabelText);
        }
    }
}
