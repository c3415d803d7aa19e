/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding and exchanges ciphertext
 * as Base64 text. The key is the first eight characters of the Base64-decoded CryptoKeys.key, and
 * the IV is fixed. Because key and IV never change, the same input always encrypts to the same
 * output, and XmlPref relies on that to look up encrypted keys. Both methods swallow every
 * exception and return null instead.
 */
package com.callazo.wanka.h5.hotfix.utils.encryp;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypter
{
    /**
     * Eight bytes, the DES block size.
     */
    private static byte[] IV = new byte[]{1, 3, 8, 119, 115, 119, 99, 108};

    public static String decrypt(String data)
    {
        String result = null;
        if (data == null) return null;
        try
        {
            String keyString = new String(Base64.decode(CryptoKeys.key)).substring(0,8);
            byte[] bytes = Base64.decode(data);
        
            IvParameterSpec ivSpec = new IvParameterSpec(IV);
            SecretKeySpec keySpec = new SecretKeySpec(keyString.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // 2 is Cipher.DECRYPT_MODE; encrypt passes 1, which is Cipher.ENCRYPT_MODE.
            cipher.init(2, keySpec, ivSpec);
            bytes = cipher.doFinal(bytes);
            result = new String(bytes);
        } catch (Exception e)
        {
        }
        return result;
    }

    public static String encrypt(String data)
    {
        String result = null;
        try
        {
            String keyString = new String(Base64.decode(CryptoKeys.key)).substring(0,8);
            IvParameterSpec ivSpec = new IvParameterSpec(IV);        
            SecretKeySpec keySpec = new SecretKeySpec(keyString.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(1, keySpec, ivSpec);
            byte[] bytes = data.getBytes();
            bytes = cipher.doFinal(bytes);
            result = Base64.encode(bytes);
        } catch (Throwable e)
        {
        }
        return result;
    }
}
