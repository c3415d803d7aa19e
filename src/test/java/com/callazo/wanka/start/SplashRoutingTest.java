/*
 * Checks which single source SplashActivity passes to MainActivity when a start carries push
 * extras, a link, or both, by reading distributionType and the extras on the started Main intent.
 * Each test builds a splash intent with optional JSON push extras under "extras" and an optional
 * data URI, then starts it through AppLauncher with consent stored. It then either taps the ad or
 * lets AppLauncher.settle return the next started intent.
 */
package com.callazo.wanka.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.callazo.wanka.AppLauncher;
import com.callazo.wanka.R;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.SplashActivity;
import com.callazo.wanka.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash hands Main one source: a tapped ad before push extras before a deep link (distributionType 1 / 2 / 5). */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest extends StartSupport {

    /**
     * An h5 push whose linkUrl is a relative route.
     */
    static final String H5_PUSH = "{\"pageType\":\"h5\",\"linkUrl\":\"#/billList\"}";
    static final Uri LINK = Uri.parse("wanka://www.lender.example/openwith?pageId=feedback");

    @Before
    public void consentGiven() {
        // Stored consent makes the splash route to Main instead of the privacy screen.
        SPUtils.putPreference(RuntimeEnvironment.getApplication(), "first_privcy", true);
    }

    static SplashActivity splash(String pushExtras, Uri link) {
        // With a null link, setData leaves the intent without data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).setData(link);
        if (pushExtras != null) {
            intent.putExtra("extras", pushExtras);
        }
        // The cast fails the test if the start lands on another activity.
        return (SplashActivity) AppLauncher.start(intent);
    }

    static Intent mainIntent() {
        // settle returns null when nothing was started, hence the not-null check.
        Intent next = AppLauncher.settle();
        assertNotNull("Main started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void tappedAdComesBeforePushAndLink() {
        SplashActivity splash = splash(H5_PUSH, LINK);
        View ad = splash.findViewById(R.id.splash_button);
        // The ad button is only clickable once it becomes visible, so the test polls for that.
        waitFor("the splash ad", () -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();

        // The click starts Main at once, so its intent is taken straight from the application's
        // started-activity queue.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, main.getIntExtra("distributionType", -1));
        assertNotNull(main.getBundleExtra("adBean").getSerializable("adBean"));
        assertNull(main.getBundleExtra("push_extra"));
        assertNull(main.getData());
    }

    @Test
    public void pushComesBeforeLinkWhenTheAdRunsOut() {
        // With no tap, settle carries on until the splash itself starts Main.
        splash(H5_PUSH, LINK);
        Intent main = mainIntent();
        assertEquals(2, main.getIntExtra("distributionType", -1));
        assertNotNull(main.getBundleExtra("push_extra"));
        assertNull(main.getData());
    }

    @Test
    public void linkAloneIsForwarded() {
        splash(null, LINK);
        Intent main = mainIntent();
        assertEquals(5, main.getIntExtra("distributionType", -1));
        assertEquals(LINK, main.getData());
    }

    @Test
    public void nativePushPicksTheTab() {
        // A native push whose linkUrl is "user" gives distributionType 0 and tabIndex 3, the Mine
        // tab.
        splash("{\"pageType\":\"native\",\"linkUrl\":\"user\"}", null);
        Intent main = mainIntent();
        assertEquals(0, main.getIntExtra("distributionType", -1));
        assertEquals(3, main.getIntExtra("tabIndex", -1));
    }
}
