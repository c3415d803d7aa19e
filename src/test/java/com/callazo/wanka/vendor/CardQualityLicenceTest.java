package com.callazo.wanka.vendor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.card.renlarel.demo.utils.Configuration;
import com.megvii.megcardquality.MegCardQualityLicenseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ID-card photo job (BaseWebFragment.startCardQualityDetection) opens the card-quality screen only
 * when the licence manager holds a licence; without one it stays locked.
 */
@RunWith(RobolectricTestRunner.class)
public class CardQualityLicenceTest {

    @Test
    public void withoutALicenceTheCardQualityCheckStaysLocked() {
        Application app = RuntimeEnvironment.getApplication();
        MegCardQualityLicenseManager manager = new MegCardQualityLicenseManager(app);
        // what BaseWebFragment.registerCardQualityLicense does
        manager.authAndConfig(manager.getContext(Configuration.getOrCreateUuid(app)), "YOUR_CARD_QUALITY_LICENSE_KEY");
        assertEquals(0, manager.checkCachedLicense());

        assertEquals(0, manager.setLicense("a licence from elsewhere"));
        assertEquals(0, manager.checkCachedLicense());
    }
}
