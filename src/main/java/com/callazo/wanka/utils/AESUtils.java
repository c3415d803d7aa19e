/*
 * Decrypts hex-encoded AES/CBC ciphertext with a key and IV both derived from one passphrase.
 * decrypt hashes the passphrase with MD5 and splits the hex digest in two. It hands both halves to
 * aesDecrypt, which hex-decodes the ciphertext with hexToBytes and returns the UTF-8 plaintext.
 */
package com.callazo.wanka.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    private static final Object ALGORITHM = "AES";

    /**
     * 解密
     * @param content 待解密内容
     * @param decKey  解密秘钥，其MD5的前16位作为key，后16位作为iv
     * @return 解密后的内容
     * @throws Exception
     */
    public static String decrypt(String content, String decKey) throws Exception {
        String md5Hex = md5Hex(decKey);
        // The MD5 hex digest is always 32 characters, so characters 0–15 become the key and 16–31
        // the IV; each gives 16 UTF-8 bytes, which makes this AES-128.
        return aesDecrypt(content, md5Hex.substring(0, 16), md5Hex.substring(16));
    }


    /**
     * AES/CBC 解密
     *
     * @param cipherText 16进制的密文
     * @param key        16位秘钥
     * @param iv         向量
     * @return 解密后的内容，密文为空时返回null
     * @throws Exception
     */
    private static String aesDecrypt(String cipherText, String key, String iv) throws Exception {
        try {
            // Null or empty ciphertext yields null rather than an exception, so callers of decrypt
            // must handle a null result.
            if (cipherText == null || cipherText.length() == 0) {
                return null;
            }
            if (key == null) {
                throw new Exception("decrypt key is null");
            }
            if (key.length() != 16) {
                throw new Exception("decrypt key length error");
            }
            byte[] byteMi = hexToBytes(cipherText);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes("UTF-8"), (String) ALGORITHM);
            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes("UTF-8"));
            // Mode 2 is Cipher.DECRYPT_MODE; doFinal also strips the PKCS5 padding and throws if
            // the padding or block length does not fit.
            cipher.init(2, aesKey, iv1);
            return new String(cipher.doFinal(byteMi), "UTF-8");
        } catch (Exception e) {
            throw new Exception("decrypt errot", e);
        }
    }

    /**
     * 16进制字符串转换为字节数组
     * @param hexString  16进制
     * @return
     */
    private static byte[] hexToBytes(String hexString) {
        if (hexString == null)
            return null;

        char[] hexChars = hexString.toCharArray();
        byte[] bytes = new byte[hexString.length() / 2];
        int k = 0;
        for (int i = 0; i < bytes.length; i++) { // 因为是16进制，最多只会占用4位，转换成字节需要两个16进制的字符，高位在先
            int hi = Character.digit(hexChars[k++], 16);
            int lo = Character.digit(hexChars[k++], 16);
            int a = (hi << 4) | lo;
            // Values 128–255 are moved into the signed byte range, e.g. "ff" gives 255, stored as
            // -1.
            if (a > 127) {
                a = a - 256;
            }
            bytes[i] = (byte) a;
        }
        return bytes;
    }

    private static String md5Hex(String data) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(data.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                            // Bytes below 0x10 get a leading zero so each byte takes exactly two
                            // characters and the digest stays 32 long, e.g. 0x0a becomes "0a".
                            if ((b & 0x000000FF) < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString((b & 0xFF)));
        }
        return sb.toString();
    } catch (NoSuchAlgorithmException e) {
        throw new RuntimeException("NoSuchAlgorithmException", e);
    } catch (UnsupportedEncodingException e) {
        throw new RuntimeException("UnsupportedEncodingException", e);
    }
    }
}
