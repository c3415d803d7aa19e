package com.callazo.wanka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callazo.wanka.server.Server;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README "Start the app"), kept out of surefire's default includes:
 * {@code mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dconsent=true]}.
 * Starts the backend stand-in, then the app through the manifest's launcher entry, follows the
 * activities it starts and prints the screen it reaches. With -Dconsent=true it taps "agree" on the
 * privacy screen and goes on. The application is made when first asked for, after the stand-in is up,
 * so its start-up calls (the app config) reach it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppLauncher {

    /** Every activity class started by {@link #start(Intent)}, in order, and its controller. */
    public static final List<Class<?>> STARTED = new ArrayList<>();
    public static final List<ActivityController<?>> CONTROLLERS = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Server.start(Server.configuredPort());
        try {
            Activity screen = follow(launcherIntent(), null);
            View agree = screen.findViewById(R.id.btn_positive);
            if (Boolean.getBoolean("consent") && agree != null) {
                System.out.println("[start] tap \"" + ((TextView) agree).getText() + "\" on " + screen.getClass().getSimpleName());
                agree.performClick();
                screen = follow(null, screen);
            }
            System.out.println(describe(screen));
        } finally {
            Server.stop();
        }
    }

    /** The manifest's launcher entry (ACTION_MAIN / CATEGORY_LAUNCHER) as the package manager resolves it. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo entry = app.getPackageManager().resolveActivity(launcher, 0);
        return launcher.setClassName(app, entry.activityInfo.name);
    }

    /** Starts intent (if any) and every activity started after it; returns the last one (current if none). */
    public static Activity follow(Intent intent, Activity current) {
        for (int hop = 0; hop < 10; hop++) {
            if (intent != null) {
                current = start(intent);
            }
            intent = settle();
            if (intent == null) {
                return current;
            }
        }
        return current;
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("[start] " + cls.getName());
            STARTED.add(cls);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            CONTROLLERS.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper (its clock moves 100 ms a step, so delays and countdowns pass) and waits for
     * the HTTP calls in flight, at most 20 s; returns the next activity the app started, or null once
     * nothing happened for 5 s of looper time (longer than the splash's fetch delay and countdown).
     */
    public static Intent settle() {
        Application app = RuntimeEnvironment.getApplication();
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 20_000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            boolean busy = calls.runningCallsCount() + calls.queuedCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** The activity's class and the texts of its visible views, then those of each dialog on show. */
    public static String describe(Activity screen) {
        StringBuilder out = new StringBuilder("\n=== screen: " + screen.getClass().getName() + " ===\n");
        texts(screen.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                out.append("--- dialog ---\n");
                texts(dialog.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    public static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            out.append("  ").append(((TextView) view).getText().toString().trim().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            for (View child : children) {
                texts(child, out);
            }
        }
    }
}
