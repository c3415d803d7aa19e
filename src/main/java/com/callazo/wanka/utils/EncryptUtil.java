/*
 * Computes a keyed HMAC of a string and returns it Base64-encoded; hmacMd5 is the public entry
 * point and fixes the algorithm to HmacMD5.
 */
package com.callazo.wanka.utils;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    public static EncryptUtil instance = new EncryptUtil();

    public EncryptUtil() {
    }

    private String toBase64(byte[] bytes) {
        return Base64Utils.encodeBytes(bytes);
    }

    public static EncryptUtil getInstance() {
        return instance;
    }

    /**
     * The key string becomes UTF-8 bytes used directly as the MAC key. Any failure, such as an
     * unavailable algorithm, is printed and yields null, so callers must handle a null result.
     */
    private String hmacEncrypt(String content, String encrypt, String publicKey) {
        try {
            SecretKey secretKey;
            if (publicKey == null) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(encrypt);
                secretKey = keyGenerator.generateKey();
            } else {
                byte[] keyBytes = publicKey.getBytes("UTF-8");
                secretKey = new SecretKeySpec(keyBytes, encrypt);
            }
            Mac mac = Mac.getInstance(encrypt);
            mac.init(secretKey);
            byte[] contentBytes = content.getBytes();
            byte[] digestBytes = mac.doFinal(contentBytes);
            return this.toBase64(digestBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first argument is the message and the second is the key; HmacMD5 produces a 16-byte
     * digest before encoding.
     */
    public String hmacMd5(String digest, String encrypt) {
        return this.hmacEncrypt(digest, "HmacMD5", encrypt);
    }
}
