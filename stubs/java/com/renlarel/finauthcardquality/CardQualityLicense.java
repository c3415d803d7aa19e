// Stand-in for the ID-card quality SDK (renlarel build): the licence the device holds.
package com.renlarel.finauthcardquality;

/**
 * The licence cache. Licences are only ever cached when the licence server grants one, and its
 * stand-in ({@code com.megvii.megcardquality.internal.LicenseCore}) grants none, so there is
 * never a licence: 0.
 */
public class CardQualityLicense {

    public static long checkCachedLicense() {
        return 0;
    }

    public static String getVersion() {
        return "MegIDCardQuality 5.4.6A";
    }
}
