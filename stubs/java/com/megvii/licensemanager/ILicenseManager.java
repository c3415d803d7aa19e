// Stand-in for the Megvii licence manager library: what a licensed SDK offers the licence manager.
package com.megvii.licensemanager;

public interface ILicenseManager {
    /** Expiry of the licence this device holds (greater than 0), or 0 when it holds none. */
    long checkCachedLicense();

    /** The licence request context for this device. */
    String getContext(String uuid);

    String getVersion();

    /** Installs a licence; its expiry when accepted, 0 when not. */
    long setLicense(String licence);
}
