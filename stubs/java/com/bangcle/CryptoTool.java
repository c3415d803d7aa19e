// Stand-in for Bangcle's white-box crypto (com.bangcle.CryptoTool, a native library not in the repo).
// The app encrypts its login/register payloads with it and decrypts the Megvii token the backend sends;
// the backend stand-in (stubs/server) uses this same class for the other side.
// Real cipher: AES/CBC/PKCS5Padding, random IV prepended, Base64 (no line breaks). The key below is a
// PLACEHOLDER, not the vendor's key.
package com.bangcle;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoTool {
    /** Placeholder secret; the AES-128 key is the first 16 bytes of its SHA-256. */
    private static final String PLACEHOLDER_KEY = "BANGCLE_KEY_PLACEHOLDER";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(PLACEHOLDER_KEY.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    /** Returns Base64(iv + ciphertext), or null when the input is null or encryption fails. */
    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return null;
        }
    }

    /** Reverses encrypt; returns null for null, malformed or tampered input. */
    public static String decrypt(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            byte[] all = Base64.getMimeDecoder().decode(encoded.trim());
            if (all.length < 32) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
