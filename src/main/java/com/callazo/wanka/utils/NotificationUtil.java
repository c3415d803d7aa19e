/*
 * Guesses whether the system notification background is dark by building an empty notification,
 * inflating its default content layout and reading the title's text color. When the layout has no
 * android title view, a text color is found by a breadth-first walk of the layout instead. A title
 * color far from black is taken to mean light text, and so a dark background.
 */
package com.callazo.wanka.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.util.LinkedList;

public class NotificationUtil {

    /**
     * Breadth-first walk that uses the list as a queue. It returns the color of the last TextView
     * visited whose color is not opaque white, or 0 when there is none.
     */
    private static int findTextColor(ViewGroup view) {
        int backColor = 0;
        LinkedList<ViewGroup> views = new LinkedList<>();
        views.add(view);
        while (views.size() > 0) {
            ViewGroup viewGroup = views.getFirst();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    views.add((ViewGroup) viewGroup.getChildAt(i));
                } else if (viewGroup.getChildAt(i) instanceof TextView) {
                    if (((TextView) viewGroup.getChildAt(i)).getCurrentTextColor() != 0xffffffff) {
                        backColor = ((TextView) viewGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // Removes the group just processed, which is the head of the list, so the loop ends
            // once every nested group has been visited.
            views.remove(viewGroup);
        }
        return backColor;
    }

    public static int getNotificationTitleColor(Context context) {
        Notification notification = new NotificationCompat.Builder(context).build();
        RemoteViews contentView = notification.contentView;
        // On newer platforms contentView can be null, so a platform builder is recovered from the
        // notification to create the view.
        if (contentView == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = Notification.Builder.recoverBuilder(context, notification).createContentView();
        }
        int layoutId = contentView.getLayoutId();
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (rootView.findViewById(android.R.id.title) != null) {
            return ((TextView) rootView.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return findTextColor(rootView);
        }
    }

    public static boolean isDarkBackground(Context context) {
        // Example: a black title, 0xFF000000, gives distance 0, counts as similar and returns
        // false; white, 0xFFFFFFFF, gives about 441.7 and returns true.
        return !isColorSimilar(Color.BLACK, getNotificationTitleColor(context));
    }

    private static boolean isColorSimilar(int color1, int color2) {
        // force both colors to full opacity before comparing
        int baseColors = 0xff000000;
        // A missing color of 0 therefore becomes opaque black, which isDarkBackground reads as a
        // light background.
        color1 = baseColors | color1;
        color2 = baseColors | color2;
        int r = Color.red(color1) - Color.red(color2);
        int g = Color.green(color1) - Color.green(color2);
        int b = Color.blue(color1) - Color.blue(color2);
        // Euclidean distance over RGB with alpha ignored; the largest possible value is about
        // 441.7, reached by black against white.
        double distance = Math.sqrt((r*r) + (g*g) + (b*b));
        return distance < 180;
    }
}
