// Stand-in for the Megvii licence manager library: the manager that licensed SDKs register with.
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the SDKs that want a licence. Licences come only from the licence server (see
 * {@code LicenseCore}), which refuses every request, so no registered SDK is ever licensed.
 */
public class Manager {
    private final Context context;
    private final boolean debug;
    private final List<ILicenseManager> licenseManagers = new ArrayList<>();

    public Manager(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    public void registerLicenseManager(ILicenseManager licenseManager) {
        if (licenseManager != null && !licenseManagers.contains(licenseManager)) {
            licenseManagers.add(licenseManager);
        }
    }
}
