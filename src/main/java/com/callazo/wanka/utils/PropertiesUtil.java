package com.callazo.wanka.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Reads .properties files shipped in the app's assets.
 */
public class PropertiesUtil {

    /**
     * Never returns null: a missing or unreadable asset gives empty Properties, so every key is
     * then absent.
     */
    public static Properties loadAssetProperties(Context context, String assetName) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(assetName);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            LogUtil.logErrorWithTag("PropertiesUtil", "cannot read asset " + assetName + ": " + e);
        }
        return properties;
    }
}
