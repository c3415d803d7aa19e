/*
 * Tracks whether the app is in the foreground by counting activities between onActivityStarted and
 * onActivityStopped, and remembers the most recently resumed activity. The listener hears onFront
 * when the count rises from 0 to 1 and onBack when it falls back to 0.
 */
package com.callazo.wanka.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppFrontBackHelper {
    /**
     * 最近一次resume的activity
     */
    private Activity currentActivity;
    /**
     * 活动的activity数量，如果为0则当前应用处于后台
     */
    private int activeCount = 0;



    /**
     * 监听回调
     */
    private OnAppStatusListener listener;


    /**
     * 判断前后台的依据
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counting start and stop rather than resume and pause means switching between two of
            // the app's activities never reaches 0, because the new one starts before the old one
            // stops.
            activeCount++;
            if (activeCount == 1 && listener != null) {

                       listener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activeCount--;
            if (activeCount == 0  && listener != null) {
                listener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    private AppFrontBackHelper() {
    }

    public interface OnAppStatusListener {
        /**
         *应用退到后台
         */
        void onBack();

        /**
         *应用回到前台
         */
        void onFront();
    }
}
