package com.callazo.wanka.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of values only the backend may read (the password-login certSign).
 */
public class RsaUtils {

    /**
     * PLACEHOLDER public key (RSA 1024, X.509, Base64), generated for this build; the backend's
     * real key takes its place. Nothing in this tree holds the private half.
     */
    private static final String PUBLIC_KEY_PLACEHOLDER =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDhjwJW1fuU5Op/DyZCWnh4/x5geASydvVLLnqcDLeAqVeIlxI7"
                    + "VuAPatiAuRwGJ1EwoaknubVku7jjD2X1pQdi2vjlsVN67OLd1WH3rGNaU3xZjQGFsTE7e/yEH8QyjH/2DDyF"
                    + "20VLe8Nv8JZgbI0VVQZofSx5ePVMoMA3+TtnZwIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** The UTF-8 bytes of data encrypted with the public key, Base64 without line breaks. */
    public static String encrypt(String data) throws Exception {
        byte[] keyBytes = Base64.decode(PUBLIC_KEY_PLACEHOLDER, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
