package com.callazo.wanka.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.callazo.wanka.event.AppFrontBackEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tracks whether the app is in the foreground: it is while at least one of its activities is
 * started. Each change between foreground and background posts an AppFrontBackEvent; subscribers
 * read the new state from isForeground().
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    private static ForegroundCallbacks instance;

    private int startedCount;

    /** Registers the tracker once; later calls return the same one. */
    public static synchronized ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /** The tracker, or null before init. */
    public static ForegroundCallbacks get() {
        return instance;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            EventBus.getDefault().post(new AppFrontBackEvent());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                EventBus.getDefault().post(new AppFrontBackEvent());
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
