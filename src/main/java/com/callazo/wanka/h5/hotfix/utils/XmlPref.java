/*
 * Stores typed values in a private SharedPreferences file under a hashed name, and encrypts every
 * key and every value with Crypter, so the file holds only Base64 ciphertext. Every type is
 * written as text: numbers through string concatenation and booleans as "true" or "false". Getters
 * encrypt the key the same way to look it up, then decrypt the result and parse it back. The
 * default is passed in encrypted form too, so a missing key decrypts to the default's own text.
 * All access goes through the lazy singleton, and every accessor is synchronized on it.
 */
package com.callazo.wanka.h5.hotfix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.h5.hotfix.utils.encryp.Crypter;

/**
 * Key/value storage in SharedPreferences with encrypted keys and values.
 */
public class XmlPref {
    public  static  final  String            KEY_ASSETS_DISPLAY="key_assets_display";
    private      SharedPreferences mSharedPreferences;

    private       static XmlPref sInstance;
    /**
     * Replaced in the constructor by an MD5 hash of a fixed string, so once an instance exists
     * this literal is never used as the file name.
     */
    private       static String  XML_NAME="jfsc_cache";

    private       XmlPref ()
    {

        setupXmlName ();
        mSharedPreferences = CustomApplication.getInstance().getSharedPreferences(XML_NAME, Context.MODE_PRIVATE);
    }

    public synchronized static XmlPref getsInstance()
    {
        if(sInstance==null)sInstance=new XmlPref();
        return sInstance;
    }

    private void setupXmlName()
    {
        XML_NAME = MD5Util.getStringMd5 ( "jfscdeviceIdmall" );
    }

    public  synchronized  boolean  getBoolean(String key, boolean defValue) {
        // Anything other than the exact decrypted text "true" yields false, including a null from
        // a failed decryption.
        String value=Crypter.decrypt(mSharedPreferences.getString(Crypter.encrypt(key), Crypter.encrypt(defValue?"true":"false")));
        boolean rtnValue= "true".equals ( value );
        return  rtnValue;
    }

    public  synchronized  float getFloat(String key, float defValue) {
        String rtn=Crypter.decrypt(mSharedPreferences.getString(Crypter.encrypt(key), Crypter.encrypt(defValue+"")));
        // A stored value that does not decrypt to a float makes this throw rather than return
        // defValue.
        return Float.parseFloat ( rtn );
    }

    public  synchronized  int getInt(String key, int defValue) {
        String rtn=Crypter.decrypt(mSharedPreferences.getString(Crypter.encrypt(key), Crypter.encrypt(defValue+"")));
        return Integer.parseInt ( rtn );
    }

    public  synchronized  long getLong(String key, long defValue) {
        String rtn=Crypter.decrypt(mSharedPreferences.getString(Crypter.encrypt(key), Crypter.encrypt(defValue+"")));
        return Long.parseLong ( rtn );
    }

    public  synchronized  String getString(String key) {
        return getString(key, null);
    }


    public  synchronized  void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor= mSharedPreferences.edit();
        if(value)
            editor.putString(Crypter.encrypt(key),Crypter.encrypt("true"));
        else
            editor.putString(Crypter.encrypt(key),Crypter.encrypt("false"));
        editor.commit();
    }

    public  synchronized  void putFloat(String key, float value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(Crypter.encrypt(key),Crypter.encrypt(value + ""));
        editor.commit();
    }

    public  synchronized  void putInt(String key, int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(Crypter.encrypt(key),Crypter.encrypt(value + ""));
        editor.commit();
    }

    public  synchronized  void putLong(String key, long value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(Crypter.encrypt(key),Crypter.encrypt(value + ""));
        editor.commit();
    }

    public synchronized  void putString(String key, String value) {
        putString(key,value,false);
    }

    public synchronized  String getString(String key,String defaultString)
    {
        // Example: a null defaultString becomes the text "null", goes through encryption and back,
        // and is turned into null below; a value written by putString(key, null) reads back as
        // null the same way.
        String  rtnResult=Crypter.decrypt(mSharedPreferences.getString(Crypter.encrypt(key), Crypter.encrypt(defaultString+"")));
        if(rtnResult.equalsIgnoreCase("null"))
            rtnResult=null;
        return  rtnResult;
    }

    public synchronized  void putString(String key,String value,boolean fastApply)
    {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(Crypter.encrypt(key),Crypter.encrypt(value + ""));

        // apply updates memory at once and writes to disk in the background, while commit writes
        // synchronously.
        if(fastApply) {
            editor.apply();
        }else {
            editor.commit ();
        }

    }
}
