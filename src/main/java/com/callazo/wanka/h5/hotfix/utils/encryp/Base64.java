package com.callazo.wanka.h5.hotfix.utils.encryp;

/**
 * Standard Base64 (RFC 4648 alphabet, with padding, no line breaks) for {@link Crypter}.
 */
public class Base64 {

    public static byte[] decode(String data) {
        return java.util.Base64.getDecoder().decode(data);
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
