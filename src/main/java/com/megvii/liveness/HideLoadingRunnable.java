/*
 * Runnable that hides a LoadingActivity's progress bar and loading text by setting both to GONE.
 * Because it changes views, it must run on the UI thread.
 */
package com.megvii.liveness;

import android.view.View;

import com.evvemex.csg.lv5.sdk.loading.LoadingActivity;

public class HideLoadingRunnable implements Runnable {

    public final LoadingActivity activity;

    public HideLoadingRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.GONE);
        activity.loadingText.setVisibility(View.GONE);
    }
}
