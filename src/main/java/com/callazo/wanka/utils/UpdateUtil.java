/*
 * Prepares the place for a downloaded update APK: a konkaUpdateApplication folder under the app
 * directory holding "<updateFileName>.apk", creating both if needed. Results stay in static
 * fields, and callers should check storageReady, which turns false when external storage is not
 * mounted or the file cannot be created.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class UpdateUtil {
    public static boolean storageReady = false;
    public static File updateDir;
    public static File apkFile;

    public static void prepareUpdateFile(Context mContext,String updateFileName) {
        // When storage is not mounted, updateDir and apkFile are not reassigned and keep the
        // values from any earlier call.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 存储空间可用
            storageReady = true;
            updateDir = new File(FileUtil.getAppDirPath(mContext) + "/konkaUpdateApplication/");
            apkFile = new File(updateDir + "/" + updateFileName + ".apk");
            if (!updateDir.exists()) updateDir.mkdirs();
            // An existing file is kept as it is, not emptied; if the folder could not be made,
            // createNewFile throws and storageReady becomes false.
            if (!apkFile.exists()) {
                try {
                    apkFile.createNewFile();
                } catch (IOException e) {
                    //	创建文件失败
                    storageReady = false;
                    e.printStackTrace();
                }
            }
        } else {
            //	存储空间不可用
            storageReady = false;
        }
    }
}
