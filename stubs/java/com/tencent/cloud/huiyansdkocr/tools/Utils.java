// Stand-in for the Tencent Cloud (WeBank Huiyan) OCR SDK: its small helpers (only the dp-to-pixel one the app calls, under its shipped name b).
package com.tencent.cloud.huiyansdkocr.tools;

import android.content.Context;

public class Utils {

    /** dp to whole pixels for the screen's density, rounded. */
    public static int b(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
