/*
 * License manager for card quality that implements ILicenseManager by forwarding to the
 * LicenseCore singleton or to static CardQualityLicense methods. The constructor rejects a null
 * context and hands the context to the shared LicenseCore before any other call can reach it.
 * Cached-license checks and the version come from CardQualityLicense directly.
 */
package com.megvii.megcardquality;

import android.content.Context;

import com.renlarel.finauthcardquality.CardQualityLicense;
import com.megvii.licensemanager.ILicenseManager;
import com.megvii.megcardquality.internal.LicenseCore;

public class MegCardQualityLicenseManager implements ILicenseManager {
    private LicenseCore manager = LicenseCore.getInstance();

    public MegCardQualityLicenseManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null");
        }
        manager.setContext(context);
    }

    public void authAndConfig(String publicKey, String urls) {
        manager.authAndConfig(publicKey, urls);
    }

    @Override
    public long checkCachedLicense() {
        return CardQualityLicense.checkCachedLicense();
    }

    @Override
    public String getContext(String licence) {
        // Locks on the class rather than the instance because all instances share one LicenseCore.
        synchronized (MegCardQualityLicenseManager.class) {
            return manager.getContext(licence);
        }
    }

    @Override
    public String getVersion() {
        return CardQualityLicense.getVersion();
    }

    //设置License
    @Override
    public long setLicense(String key) {
        return manager.setLicense(key);
    }
}
