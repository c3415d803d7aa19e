/*
 * Holds the Base64 text that Crypter decodes and cuts to eight characters for its DES key; it is
 * built from a byte array with the platform default charset.
 */
package com.callazo.wanka.h5.hotfix.utils.encryp;

/**
 * Base64-encoded DES key, built from bytes (placeholder value).
 */

public class CryptoKeys {
    public  static  String key=new String(new byte[]{
            (byte)0x55,
            (byte)0x45,
            (byte)0x78,
            (byte)0x42,
            (byte)0x51,
            (byte)0x30,
            (byte)0x56,
            (byte)0x49,
            (byte)0x54,
            (byte)0x30,
            (byte)0x78,
            (byte)0x45,
            (byte)0x52,
            (byte)0x56,
            (byte)0x49,
            (byte)0x3d,
    });
}
