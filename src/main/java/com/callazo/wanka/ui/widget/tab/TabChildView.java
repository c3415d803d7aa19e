/*
 * Single tab cell that shows an icon, a label and an optional badge. bind stores the tab data,
 * optionally inflates the child views, then calls refresh, which draws the current state.
 * setSelectedState only records the flag, so callers follow it with refresh. The selected flag
 * picks the icon URL, placeholder and label colour. When UserController reports no login, the
 * label uses the guest colour in either state.
 */
package com.callazo.wanka.ui.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.callazo.wanka.R;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.utils.AnimUitls;
import com.callazo.wanka.utils.GlideUtils;
import com.callazo.wanka.utils.StringUtil;

/**
 * Tab项View
 */
public class TabChildView extends LinearLayout {
    private ImageView iconView;
    private TextView textView;
    private TextView badgeView;
    private boolean selected;
    /***normal tab-icon***/
    private String normalIconUrl;
    /***selected tab-icon***/
    private String selectedIconUrl;
    /*** selected textcolor  ***/
    private String selectedTextColor = "#2A2A2A";
    private String text;/*** tab-text ***/
    private int position;/***tab位置***/
    private String badgeText;/***tab-text badge***/
    /*** normal textcolor ***/
    private String normalTextColor = "#2A2A2A";
    /**
     * Nothing in this class changes the guest colour from its initial value.
     */
    private String guestTextColor = "#2A2A2A";
    private int normalPlaceholder;
    private int selectedPlaceholder;
    private Context context;

    public TabChildView(Context context) {
        super(context);
        this.context = context;
    }

    public TabChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TabChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Inflates the layout with this view as root, adding its children to this view. It must run
     * before refresh, or the icon, badge and text fields are null.
     */
    private void initViews() {
        View v = View.inflate(context, R.layout.tab_child_view, this);
        iconView = (ImageView) v.findViewById(R.id.tab_child_icon);
        badgeView = (TextView) v.findViewById(R.id.tab_child_icon_red);
        textView = (TextView) v.findViewById(R.id.tab_child_text);
    }

    public TabChildView setSelectedState(boolean selected) {
        this.selected = selected;
        return this;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public void bind(boolean inflateViews, String text, int selectedPlaceHolder, int normalPlaceHolder, String selectedIconUrl, String normalIconUrl, String badgeText,String selectedTextColor, String normalTextColor) {
        this.selectedPlaceholder = selectedPlaceHolder;
        this.normalPlaceholder = normalPlaceHolder;
        this.text = text;
        this.selectedIconUrl = selectedIconUrl;
        this.normalIconUrl = normalIconUrl;
        this.badgeText = badgeText;
        // A colour is accepted only when it is exactly 7 characters long, such as "#2A2A2A".
        // Values like "#F00" or "#802A2A2A" keep the previous colour.
        if(!TextUtils.isEmpty(selectedTextColor) && selectedTextColor.length() == 7){
            this.selectedTextColor = selectedTextColor;
        }
        if(!TextUtils.isEmpty(normalTextColor) && normalTextColor.length() == 7){
            this.normalTextColor = normalTextColor;
        }
        // Pass true only on the first bind. Passing true again inflates another set of children
        // into this view.
        if (inflateViews) {
            initViews();
        }
        refresh();
    }

    public void refresh() {
        if (selected) {
            GlideUtils.loadImageWithPlaceholder(this.context.getApplicationContext(), selectedIconUrl, selectedPlaceholder, iconView);
            // The press animation plays on every refresh while the tab is selected, even when the
            // selection did not change.
            AnimUitls.animatePress(iconView);
            if(UserController.isLogin()){
                textView.setTextColor(Color.parseColor(selectedTextColor));
            }else{
                textView.setTextColor(Color.parseColor(guestTextColor));
            }
        } else {
            GlideUtils.loadImageWithPlaceholder(this.context.getApplicationContext(), normalIconUrl, normalPlaceholder, iconView);
            if(UserController.isLogin()){
                textView.setTextColor(Color.parseColor(normalTextColor));
            }else{
                textView.setTextColor(Color.parseColor(guestTextColor));
            }
        }
        textView.setSelected(selected);
        textView.setText(text);
        // A badge set through setBadgeText appears only on the next refresh.
        if (StringUtil.isNotEmpty(badgeText)) {
            badgeView.setVisibility(VISIBLE);
            badgeView.setText(badgeText);
        } else {
            badgeView.setVisibility(GONE);
        }
    }

    /**
     * tab位置
     */
    public int getPosition() {
        return position;
    }

    /**
     * Reads the displayed label, so the views must already be inflated.
     */
    public String getText() {
        return textView.getText().toString();
    }

    public void setPosition(int pos) {
        this.position = pos;
    }
}
