// Stand-in for the MSA OAID SDK's com.bun.miitmdid.core.IIdentifierListener (MIIT mobile device
// identifier SDK, in the older two-argument form the app implements), written from the app's
// callers.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

/** Receives the outcome of {@link MdidSdkHelper#InitSdk}. */
public interface IIdentifierListener {

    void OnSupport(boolean isSupported, IdSupplier supplier);
}
