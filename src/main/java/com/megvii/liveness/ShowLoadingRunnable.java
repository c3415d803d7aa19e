/*
 * Runnable that makes a LoadingActivity's progress bar and loading text VISIBLE. Because it
 * changes views, it must run on the UI thread.
 */
package com.megvii.liveness;

import android.view.View;

import com.evvemex.csg.lv5.sdk.loading.LoadingActivity;

public class ShowLoadingRunnable implements Runnable {

    public final LoadingActivity activity;

    public ShowLoadingRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.loadingText.setVisibility(View.VISIBLE);
    }
}
