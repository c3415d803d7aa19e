// Stand-in for the MSA OAID SDK's com.bun.miitmdid.supplier.IdSupplier (MIIT mobile device
// identifier SDK), written from the app's callers.
package com.bun.miitmdid.supplier;

/**
 * The device's advertising identifiers as the MSA service reports them; empty when the device
 * supports none.
 */
public interface IdSupplier {

    String getOAID();

    String getVAID();

    String getAAID();

    boolean isSupported();
}
