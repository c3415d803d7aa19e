/*
 * Shared helpers for the update flow: reading the two stored JSON configs, deriving a package name
 * from a URL path, listing what sits in h5Native, copying an assets file into app storage,
 * unzipping an archive and emptying a folder tree. urlToPackageName yields the key that
 * isPackageInLocal compares with folder names and that config package names are matched against.
 * packageNameToUrlPath turns that key's _ into / so it can be found again in a URL.
 */
package com.callazo.wanka.h5.hotfix.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.callazo.wanka.h5.hotfix.entity.response.ConfigHotfixH5Resp;
import com.callazo.wanka.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 *  一些可以公用的IO处理
 *
 */

public class UpdateH5Utils {
    public static final String TAG="ZIP";




    /**
     *
     * @param zipName assets中的zip文件名
     */
    public static File getAssetsCacheFile(Context context, String zipName) {
        // The zip is copied to the root of app storage under its asset name, and null comes back
        // when copying fails.
        return moveAssetsFileToTarget(context,zipName,UpdateH5PackageDelegate.getInternalPath(context).getAbsolutePath());
    }


    public static boolean isPackageInLocal(Context context,String packagename){
        String[] list = UpdateH5Utils.getNativePackageArray(context);
        if (list!= null)
            for (int i = 0; i < list.length; i++) {
                // list is null when h5Native cannot be listed, giving false. The match is exact
                // and covers files as well as folders.
                if (list[i].equals(packagename)){
                    return true;
                }
            }
        return false;
    }

    /**
     * 把包名中的 _ 替换为 / 得到url路径
     */
    public  static String packageNameToUrlPath(String urlStr){
        // Every _ is replaced, so a_b_c becomes a/b/c.
        return urlStr.replace("_","/");
    }

    /**
     * 从url的路径中取出包名
     */
    public static String urlToPackageName(String urlStr){
        String middle = RouterUrlProcessUtils.getRouterPath(urlStr);
        String realmiddle="";
        // Traced on the router path: /pkg/fishcard/index splits into an empty part, pkg, fishcard
        // and index, and gives pkg. Both /fishcard and /fishcard/ split into two parts, since
        // split drops trailing empties, and give fishcard. A path with no / gives an empty name.
        if (middle.contains("/")){
            String [] tmp=middle.split("/");
            if (tmp.length>=3){
                //取路径的第一段
                realmiddle=tmp[1];
            }
            else{
                //路径较短时去掉所有的 /
                realmiddle = middle.replaceAll("/","");
            }
        }

        return realmiddle;
    }

    /**
     * @return h5Native目录下的h5文件
     */
    public static String[] getH5NativeFileList(Context context) {

        File targetDir = UpdateH5PackageDelegate.getH5NativeRootDir(context);
        // list returns bare names rather than paths, and null when the folder cannot be listed.
        return targetDir.list();
    }

    /**
     * 获取本地h5包列表
     */
    public static String[] getNativePackageArray(Context context) {
        return UpdateH5Utils.getH5NativeFileList(context);

    }


    /**
     *
     * @return  取出本地存储的本地配置
     */
    public static ConfigHotfixH5Resp getLocalConfig(){

        String constR= XmlPref.getsInstance().getString("h5LocalConfig");
        LogUtil.logDebugWithTag("getLocalConfig===","==="+XmlPref.getsInstance().getString("h5LocalConfig"));

        // Each call parses a new object, so changes reach storage only when a caller writes the
        // JSON back. A missing or empty stored value gives null.
        if (!TextUtils.isEmpty(constR)){
            Gson gson=new Gson();
            return gson.fromJson(constR,ConfigHotfixH5Resp.class);
        }else{

            return null;
        }
    }

    /**
     *
     * @return 只负责取出远程存储的json文件
     */
    public static ConfigHotfixH5Resp getNewConfig(){
        String json=XmlPref.getsInstance().getString("h5NewConfig");
        LogUtil.logDebugWithTag("getNewConfig===","==="+XmlPref.getsInstance().getString("h5NewConfig"));

        // Works like getLocalConfig but reads the h5NewConfig key; updateBasicConfig does nothing
        // when this returns null.
        if (!TextUtils.isEmpty(json)){
            Gson gson =new Gson();
            return gson.fromJson(json,ConfigHotfixH5Resp.class);
        }
        else {
            return  null;
        }
    }


    /**
     * 把Assets中的文件copy到指定目录中
     */
    public static File moveAssetsFileToTarget(Context context, String name,
                                               String targetPath) {

        //创建该文件对象 创建文件父路径
        File file = new File(targetPath);

        // mkdir creates only the last level of targetPath.
        if (!file.exists()) {
            //创建该文件夹对象
            file.mkdir();
        }
        File target = new File(file, name);

        // The target is recreated empty before copying. Null is returned if recreating or copying
        // fails; a partial copy is deleted.
        if (target.exists()){
            target.delete();
            try {
                target.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        InputStream open = null;
        try {
            open = context.getAssets().open(name);

            FileOutputStream os = new FileOutputStream(target);
            try {
                int length = -1;
                byte[] bytes = new byte[1024];
                // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                while ((length = open.read(bytes)) > 0) {
                    os.write(bytes, 0, length);
                }
            } finally {
                os.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return null;
        }finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return target;
    }

/**
     * 解压到指定目录
     */
    public static void UnZipFolder(File zipPath, String descDir) throws Exception {

            ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipPath));
            try {
            ZipEntry zipEntry;
            String szName = "";
            // Resolved once so that each entry's canonical path can be compared against it.
            String canonicalDescDir = new File(descDir).getCanonicalPath();

            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();

                // Folder entries end in /, which is cut off, so img/ becomes img.
                if (zipEntry.isDirectory()) {
                    //去掉末尾的分隔符得到文件夹名
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(descDir + File.separator + szName);
                    checkInsideDir(canonicalDescDir, folder, szName);
                    folder.mkdirs();
                } else {
                    LogUtil.logDebugWithTag(TAG,descDir + File.separator + szName);
                    File file = new File(descDir + File.separator + szName);
                    checkInsideDir(canonicalDescDir, file, szName);
                    // An existing file is overwritten, because the output stream below truncates
                    // it.
                    if (!file.exists()) {
                        LogUtil.logDebugWithTag(TAG, "Create the file:" + descDir + File.separator + szName);
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    else{
                        LogUtil.logDebugWithTag(TAG,"Create the file  文件已存在:");

                    }
                    // 写出解压后的文件内容
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                    int len;
                    byte[] buffer = new byte[1024];
                    // inZip.read returns -1 at the end of the current entry rather than the whole
                    // archive, so each file gets only its own bytes.
                    while ((len = inZip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    } finally {
                        out.close();
                    }
                }
            }
            } finally {
                inZip.close();
            }


    }

    /**
     * 确认解压目标位于 canonicalDir 目录内
     */
    private static void checkInsideDir(String canonicalDir, File target, String entryName) throws IOException {
        String targetPath = target.getCanonicalPath();
        // The separator suffix keeps a sibling such as /data/h5Native2 from passing for
        // /data/h5Native. An entry like ../x resolves outside and stops the whole unzip with an
        // IOException.
        if (!targetPath.equals(canonicalDir) && !targetPath.startsWith(canonicalDir + File.separator)) {
            throw new IOException("Zip entry is outside of the target dir: " + entryName);
        }
    }

    public static void deleteAllFiles(File root){
        // Empties root but leaves root itself. listFiles returns null for a plain file, so the
        // recursive call on a file does nothing, and failed deletions are ignored.
        File files[] = root.listFiles();
        if(files != null) {
            for(File f : files){
                    if (f.isDirectory()) { // 判断是否为文件夹
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }else {
                        if(f.exists()) { // 判断是否存在
                            deleteAllFiles(f);
                            try {
                                f.delete();
                            } catch (Exception e) {
                            }
                        }
                    }
            }
        }
    }


}
