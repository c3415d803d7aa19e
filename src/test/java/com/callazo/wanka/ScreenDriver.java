package com.callazo.wanka;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callazo.wanka.ui.activity.LoginByPwdActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives screens for the area tests: bounded waits on the main looper, started activities, input on views. */
public final class ScreenDriver {

    private ScreenDriver() {
    }

    /** Runs the main looper until cond holds (HTTP callbacks arrive there), at most 15 s; its clock stays put. */
    public static void waitFor(String what, BooleanSupplier cond) {
        waitFor(what, 0, 20, cond);
    }

    /**
     * Runs the main looper until cond holds, at most 15 s: each step moves its clock on by stepMillis
     * (0: not at all) and runs what is due, checks cond, then sleeps pauseMillis.
     */
    public static void waitFor(String what, long stepMillis, long pauseMillis, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            if (stepMillis > 0) {
                idle(stepMillis);
            } else {
                idle();
            }
            if (cond.getAsBoolean()) {
                return;
            }
            sleep(pauseMillis);
        }
        fail("timed out waiting for " + what);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    /** Waits (as waitFor(what, cond) does) for from to start an activity of class cls and returns that intent. */
    public static Intent started(Activity from, Class<?> cls) {
        return started(from, cls, 0, 20);
    }

    /** The same, stepping the looper as waitFor(what, stepMillis, pauseMillis, cond) does; other intents are skipped. */
    public static Intent started(Activity from, Class<?> cls, long stepMillis, long pauseMillis) {
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName() + " started", stepMillis, pauseMillis, () -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** Waits for from to start an activity of class cls and launches it with that intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return launch(cls, started(from, cls));
    }

    public static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        assertNotNull("field " + id, field);
        field.setText(text);
        idle();
    }

    public static void click(View view) {
        assertNotNull("view to click", view);
        view.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out at phone size and returns the view of the row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the password login screen for phone, types pwd and taps confirm; the caller waits for the outcome. */
    public static LoginByPwdActivity submitPassword(String phone, String pwd) {
        LoginByPwdActivity screen = launch(LoginByPwdActivity.class, new Intent().putExtra("phoneNum", phone));
        type(screen, R.id.et_psd_numb, pwd);
        click(screen, R.id.btn_confirm);
        return screen;
    }

    /** Runs the main-thread work that is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets delayed main-thread work (redraw clears, countdown ticks) run. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits out ClickUtils' one-second guard between two taps. */
    public static void pause() {
        sleep(1100);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
