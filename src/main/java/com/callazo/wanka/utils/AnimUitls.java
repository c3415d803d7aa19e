/*
 * Gives a view a quick press effect: it shrinks to half size over 100 ms, then a post delayed by
 * the same 100 ms animates it back to full size.
 */
package com.callazo.wanka.utils;

import android.view.View;

public class AnimUitls {
    public static void animatePress(View view) {
        view.animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(100)
                .start();

        view.postDelayed(() -> restoreScale(view), 100);
    }

    private static void restoreScale(View view) {
        if (view != null) {
            view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .start();
        }
    }
}
