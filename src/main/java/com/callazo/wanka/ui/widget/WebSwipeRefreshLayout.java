/*
 * SwipeRefreshLayout starts a pull-to-refresh only when canChildScrollUp returns false; this
 * subclass lets a registered callback give that answer and uses the default check when none is
 * set.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebSwipeRefreshLayout extends SwipeRefreshLayout {

    public WebSwipeRefreshLayout(Context context) {
        super(context,null);
    }

    public WebSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CanChildScrollUpCallback callback;

    public interface CanChildScrollUpCallback {

        boolean canChildScrollUp();

    }

    @Override
    public boolean canChildScrollUp() {

        // Setting the callback to null restores the default check.
        if (callback != null) {

            return callback.canChildScrollUp();

        }
        return super.canChildScrollUp();
    }

    public void setCanChildScrollUpCallback(CanChildScrollUpCallback callback) {

        this.callback = callback;

    }
}
