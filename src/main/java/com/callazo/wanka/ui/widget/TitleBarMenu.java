/*
 * A title-bar menu button inflated from title_bar_menu. It shows either a text view or an image
 * view, chosen by configure from string fields for the button type, text, colour and image. Each
 * click switches the visible view, passes the constructor's position to an OnMenuClickListener and
 * reports to Sensors Data tracking. configure also installs the listener, so clicks before that
 * call only change visibility and tracking.
 */
package com.callazo.wanka.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.GlideUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TitleBarMenu extends FrameLayout {
    private OnMenuClickListener menuClickListener;
    TextView textView;
    ImageView imageView;

    public TitleBarMenu(int position, Context context) {
        super(context);
        setupViews(position);
    }

    /**
     * The anonymous text listener calls this when clicked, so it sees whatever listener configure
     * set most recently.
     */
    static OnMenuClickListener getMenuClickListener(TitleBarMenu titleBarMenu) {
        return titleBarMenu.menuClickListener;
    }

    /**
     * Maps "share" and "more" to bundled drawables. Any other key gets the launcher icon, and a
     * null key throws, because switch on a String dereferences it.
     */
    private int getIconResource(String iconDefaultPic) {
        int picRes;
        switch (iconDefaultPic) {
            case "share":
                picRes = R.drawable.optionmenu_share;
                break;
            case "more":
                picRes = R.drawable.mine_card_more_n;
                break;
            default:
                picRes = R.mipmap.ic_launcher;
                break;
        }

        return picRes;
    }

    @SuppressLint("WrongViewCast")
    private void setupViews(int position) {
        LayoutInflater.from(getContext()).inflate(R.layout.title_bar_menu, this);
        textView = findViewById(R.id.tv_title_bar_menu);
        imageView = findViewById(R.id.iv_title_bar_menu);

        // Clicking the text keeps the text visible and hides the image, matching what
        // onMenuItemClicked does for the image.
        textView.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                if (getMenuClickListener(TitleBarMenu.this) != null) {
                    getMenuClickListener(TitleBarMenu.this).onTextClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The lambda captures position from setupViews and hands the click to the annotated method
        // below.
        imageView.setOnClickListener(view -> onMenuItemClicked(position,view));
    }

    @SensorsDataInstrumented
    private void onMenuItemClicked(int position, View view) {

        // An image click hides the text and shows the image before notifying the listener.
        textView.setVisibility(GONE);
        imageView.setVisibility(View.VISIBLE);

        if (menuClickListener != null) {
            menuClickListener.onImageClick(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }


    /**
     * btnType "text" shows the text view, and "image" or "icon" shows the image view. Any other
     * value leaves visibility as it was.
     */
    public void configure(String btnText, String btnType, String btnTextColor, String btnDefaultPic, String iconDefaultPic, OnMenuClickListener onMenuClickListener) {

        if ("text".equals(btnType)) {
            textView.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
        }

        if ("image".equals(btnType)||"icon".equals(btnType)) {
            textView.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
        }
        if ("text".equals(btnType)) {
            //下方隐藏二次判断 防止空字符串
            if (!TextUtils.isEmpty(btnText)) {
                textView.setText(btnText);
            }

            // An empty text or colour leaves the current values. parseColorOrDefault is given
            // "#000000" as its fallback.
            if (!TextUtils.isEmpty(btnTextColor)) {
                textView.setTextColor(CommonUtils.parseColorOrDefault(btnTextColor, "#000000"));
            }
        }

        // For the "icon" type, a bundled drawable is set first. A non-empty btnDefaultPic then
        // loads into the image view through Glide for any btnType.
        if ("icon".equals(btnType)) {
            imageView.setImageResource(getIconResource(iconDefaultPic));
        }
        if (!TextUtils.isEmpty(btnDefaultPic)) {
            GlideUtils.loadImage(getContext(), btnDefaultPic, imageView);
        }

        // Assigned last, this replaces any earlier listener for all later clicks.
        this.menuClickListener = onMenuClickListener;
    }

    public interface OnMenuClickListener {
        void onImageClick(int position);

        void onTextClick(int position);
    }


}
