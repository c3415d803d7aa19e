/*
 * Creates the download and unpack folders, downloads each package whose stored version differs
 * from its localVersion, and unzips archives through UpdateH5Utils, reporting the outcome through
 * UnZipCallBack. Downloads land in h5ZipDownload/<name><version>/<last URL path segment>, and
 * unpacked files go under h5Native; both folders sit inside DownloadUtil.getParentFile.
 * firstLoadH5 seeds a folder from a bundled assets zip only while that folder is missing.
 */
package com.callazo.wanka.h5.hotfix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.callazo.wanka.h5.hotfix.entity.response.ConfigHotfixH5Resp;
import com.callazo.wanka.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * <p>
 *     每次启动app 就检查是否要更新包文件管理工具类
 *
 */
public class UpdateH5PackageDelegate {
    private static final String TAG="UpdateH5PackageDelegate";
    /**@return h5更新包下载后的存储根目录 h5ZipDownload
     */
    public static File getH5DownloadRootDir(Context context){
        File downloadDir = DownloadUtil.getParentFile(context);
        File rootDir = new File(downloadDir,"h5ZipDownload");
        // mkdir makes only this last level and its result is not checked, so the parent from
        // DownloadUtil must already exist.
        if (!rootDir.exists()){
            rootDir.mkdir();
        }
        return rootDir;
    }


    /**
     * @return 解压完后的 本地 h5文件目录 h5Native
     */
    public static File getH5NativeRootDir(Context context){

        File downloadDir = getInternalPath(context);
        File rootDir = new File(downloadDir,"h5Native");
        if (!rootDir.exists()){
            rootDir.mkdir();
        }
        return rootDir;
    }
    /**
     * 在 parent 下创建 fileName 目录及其中的 childFile 文件
     */
    public static File createFile(File parent,String fileName,String childFile) throws IOException {
        // Existing folders and files are reused as they are; only missing ones are created.
        File file=new File(parent,fileName);
        if (!file.exists()){
            file.mkdir();
        }
        LogUtil.logDebugWithTag("createFile===",file.getAbsolutePath());

        File cf=new File(file,childFile);
        if (!cf.exists()){
            cf.createNewFile();
        }

        return cf;
    }

    /**
     * 下载本地版本与远程版本不一致的包
     */
    public static void downloadH5Package(Context context, DownloadUtil.OnDownloadListener listener){
        ConfigHotfixH5Resp localConfig=UpdateH5Utils.getLocalConfig();
        if (localConfig!=null&&localConfig.packages!=null){
            for (int i = 0; i <localConfig.packages.size() ; i++) {
                // A null localVersion never equals version, so a package that was never unpacked
                // is selected.
                if (!localConfig.packages.get(i).version.equals(localConfig.packages.get(i).localVersion)){
                    // The folder name joins name and version, so fishcard and 1.2 give
                    // fishcard1.2, which is what updateLocalConfigVersion later looks for in a
                    // path.
                    String fileName=localConfig.packages.get(i).name+localConfig.packages.get(i).version;
                    String[] paths=RouterUrlProcessUtils.getRouterPath(localConfig.packages.get(i).downloadUrl).split("/");
                    String md5=localConfig.packages.get(i).md5;
                    String childFile;
                    // A router path of /pkg/fishcard.zip splits into an empty part, pkg and
                    // fishcard.zip, so fishcard.zip becomes the file name. A path without any /
                    // yields one part and is skipped.
                    if (paths.length>1){
                        //取下载地址的最后一段作为文件名
                        childFile=paths[paths.length-1];
                    }else {
                        childFile="";
                    }
                    if (TextUtils.isEmpty(fileName)||TextUtils.isEmpty(childFile)){
                        // This skips only this package; the packages after it are still
                        // downloaded in this pass.
                        continue;
                    }
                    File file;
                    try {
                        file=createFile(getH5DownloadRootDir(context),fileName,childFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        file=null;
                    }
                    // Each package is handed to DownloadUtil with its own md5 and the same shared
                    // listener.
                    if (file!=null&&file.exists()){
                        LogUtil.logDebugWithTag(TAG,"downloadUrl======="+localConfig.packages.get(i).downloadUrl);
                        DownloadUtil.download(localConfig.packages.get(i).downloadUrl,file.getAbsolutePath(),md5,listener);
                    }
                }
            }
        }
    }

    public interface  UnZipCallBack{
        void  unZipSuccess(String path);
        void  unZipFail(String tip);
    }

    /**
     *解压zip文件到 targetDir 下
     */
    public static void upH5(Context context, File zipDir, File targetDir, UnZipCallBack unZipCallBack){
        // Nothing is unpacked and no callback runs when external storage is unavailable. Any
        // exception, including an entry that resolves outside targetDir, reports unZipFail and
        // leaves files already written in place.
        if (context.getExternalFilesDir(null) != null ){
            try {
                UpdateH5Utils.UnZipFolder(zipDir,targetDir.getAbsolutePath());
                unZipCallBack.unZipSuccess(targetDir.getAbsolutePath());

            } catch (Exception e) {
                e.printStackTrace();
                unZipCallBack.unZipFail("解压失败");
            }
        }
    }


    /**
     * 如果本地 不存在 h5资源目录， 从 assets中解压 第一次启动app
     */
    public static void firstLoadH5(Context context, File fileDir, String filename) {
        //如果本地不存在的h5资源文件，从assets中解压
        if (!fileDir.exists()){
            // On failure, including when the asset copy comes back null, the partly unpacked
            // folder is removed, so the next call finds it missing and tries again.
            try {

                UpdateH5Utils.UnZipFolder(UpdateH5Utils.getAssetsCacheFile(context,filename),
                        fileDir.getAbsolutePath());
            } catch (Exception e) {
                LogUtil.logDebugWithTag(TAG, "初始化默认H5文件失败: " + e.getMessage());
                e.printStackTrace();
                UpdateH5Utils.deleteAllFiles(fileDir);
                fileDir.delete();
                //解压失败
            }
        }else {
            //本地文件已经存在
            LogUtil.logDebugWithTag(TAG, "H5文件已经存在: " + fileDir.getAbsolutePath());

        }

    }

    public static boolean isDownload(int progress){
        // True for any progress of 2 or below, negative values included.
        return progress<=2;
    }
    /**
     * @return App专属存储路径
     */
    public static File getInternalPath(Context context){

        // This is the same folder DownloadUtil uses, so h5Native and h5ZipDownload are siblings.
        return DownloadUtil.getParentFile(context);

    }


    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are joined without line breaks. A read error returns whatever was read so far,
            // possibly an empty string.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    public static String getVersionCode(Context context) {// 获取版本号(内部识别号)
        String versionCode = "0";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // Falls back to 0 when the package lookup fails.
            versionCode = String.valueOf(pi.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }





}
