package com.callazo.wanka.h5.jsbridge.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class ColorUtils {

    /**
     * 设置背景色透明度
     *
     * @param v     设置背景色的控件
     * @param alpha 透明度 取值范围0-1，1为不透明，0为完全透明
     */
    public static void setBackgroundAlpha(View v, float alpha) {
        if (v == null) return;
        // The background must be a ColorDrawable. The colour is formatted as eight hex digits,
        // keeping leading zeros, so a small alpha still gives a full ARGB string.
        String color = String.format("%08x", ((ColorDrawable) v.getBackground()).getColor());
        //颜色为八位ARGB时取后六位rgb的值
        if (color.length() == 8) {
            // Only the RGB digits are kept. An alpha of 0.5 becomes (int) 127.5 = 127 = "7f", so
            // ff0000 turns into 7fff0000.
            String subColor = color.substring(2);
            //透明度补齐为两位十六进制
            v.setBackgroundColor(Color.parseColor("#" + String.format("%02x", (int) (alpha * 255)) + subColor));
        }
    }
}
