/*
 * A single grid cell with an icon, a title and an optional corner tag, inflated from
 * single_squared_layout. XML attributes supply a fallback icon and title. bindData uses the
 * fallback icon as the image placeholder and the fallback title when the item has no title.
 * setTagCorner shows or hides the tag depending on whether its text is empty.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.bean.DeployHomeBean;
import com.callazo.wanka.utils.GlideUtils;

/**
 * Describe:单个自定义的view
 */
public class SingleSquaredLayout extends RelativeLayout {

    /**
     * This fallback icon comes from attribute index 0, or credit_icon if unset. It is passed to
     * Glide as the placeholder.
     */
    private int defaultIconResId;
    /**
     * This fallback title comes from attribute index 1 and is null when the attribute is absent.
     */
    private String defaultTitle;
    private ImageView iconView;
    private TextView titleView;
    private TextView cornerTagView;

    public SingleSquaredLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public SingleSquaredLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {

        // Inflating with this as root attaches the layout, so the lookups below search this view's
        // children.
        View view = View.inflate(context, R.layout.single_squared_layout, this);
        iconView = view.findViewById(R.id.img_single_squared);
        titleView = view.findViewById(R.id.tv_single_squared);
        cornerTagView = view.findViewById(R.id.tag_corner);
        // With attrs null, as from the one-argument constructor, the values come from the theme or
        // from the defaults below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleSquaredLayout);
        defaultIconResId = typedArray.getResourceId(0, R.drawable.credit_icon);

        defaultTitle = typedArray.getString(1);
        typedArray.recycle();

    }

    public SingleSquaredLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void bindData(Context context, DeployHomeBean.DataBean.HomeTabBean dataBean) {
        String iconUrl = dataBean.iconDefaultPicture;
        String text = dataBean.title;
        // The application instance is the Glide context, and defaultIconResId is shown as the
        // placeholder for iconUrl.
        GlideUtils.loadImageWithPlaceholder(CustomApplication.getInstance(), iconUrl, defaultIconResId, iconView);

        // A null or empty item title falls back to the XML title, which may itself be null.
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
        } else {
            titleView.setText(defaultTitle);
        }
    }

    public void setSingleIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setSingleText(String text) {
        titleView.setText(text);
    }

    /**
     * 设置角标
     *
     * @param text 为空代表不显示
     */
    public void setTagCorner(String text) {
        // INVISIBLE keeps the tag's space in the layout, unlike GONE, so the cell does not reflow
        // when the tag hides.
        if (TextUtils.isEmpty(text)) {
            cornerTagView.setVisibility(INVISIBLE);
        } else {
            cornerTagView.setVisibility(VISIBLE);
        }
        // The text is set even when empty, so hiding the tag also clears its old text.
        cornerTagView.setText(text);
    }

}
