/*
 * Decides whether a page URL is redirected to an unpacked local copy of its package, and keeps the
 * stored package config in step with the newly fetched one. Both configs are JSON held under
 * XmlPref keys and read through UpdateH5Utils. updateBasicConfig merges h5NewConfig into
 * h5LocalConfig, and updateLocalConfigVersion copies version into localVersion for the packages a
 * given path names. getH5Url rewrites a URL only when checkHost and checkPackageInfo both pass,
 * and the latter needs localVersion to equal version, so a package is served locally only after
 * its new version has been recorded.
 */
package com.callazo.wanka.h5.hotfix.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.callazo.wanka.h5.hotfix.entity.response.ConfigHotfixH5Resp;
import com.callazo.wanka.utils.LogUtil;

import java.io.File;

/**
 * <p>
 *     管理本地 新配置文件的工具类
 *
 */
public class UpdateH5ConfigDelegate {

    private static final String TAG = "UpdateH5ConfigUtils";

    /**
     * 检查数据域名是否在可配置的域列表中
     */
    private static boolean checkHost(ConfigHotfixH5Resp config , String url ) {
        // url must not be null, and file URLs pass without a host lookup. Any other URL passes
        // only when its router host exactly equals the host of some rule; a null config or a null
        // rule list gives false.
        if (url.startsWith("file")){
            return true;
        }
        String realurl = RouterUrlProcessUtils.getRouterHost(url);

        if (config != null && config.matchRules!= null ){
            for (int i = 0; i < config.matchRules.size(); i++) {
                if (!TextUtils.isEmpty(config.matchRules.get(i).host)){
                    if (config.matchRules.get(i).host.equals(realurl)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     *
     * 检测要走本地包的文件的格式是否正确
     *
     */
    private static boolean checkPackageInfo(ConfigHotfixH5Resp config,String url){
        // The URL's package name must exactly equal a package entry's name, and that entry needs
        // useLocal set and a non-empty localVersion equal to version. For example, version 1.2
        // with localVersion 1.1 fails until the new version is recorded.
        String packagename=UpdateH5Utils.urlToPackageName(url);

        if (config!= null && config.packages!= null){
            for (int i = 0; i < config.packages.size(); i++) {
                //如果接口开启了使用本地字段和version和localversion相同
                if (!TextUtils.isEmpty(config.packages.get(i).localVersion)&&
                        config.packages.get(i).useLocal&&
                        config.packages.get(i).name.equals(packagename)&&
                        config.packages.get(i).localVersion.equals(config.packages.get(i).version)){

                    return true;

                }
            }

        }
        return false;
    }


    /**
     * 如果h5改版 原来本地的资源包会丢弃
     */
    public static void deleteH5Native(Context context, String jsonUrl ){
        ConfigHotfixH5Resp config = UpdateH5Utils.getLocalConfig();
        // A package matches when its name appears anywhere in jsonUrl as a substring.
        // deleteAllFiles then empties h5Native/<name> but leaves that folder itself; the parsed
        // config is not written back.
        for (int i = 0; i < config.packages.size(); i++) {
            if (!TextUtils.isEmpty(config.packages.get(i).name)&& jsonUrl.contains(config.packages.get(i).name)){
                String localPath = UpdateH5PackageDelegate.getH5NativeRootDir(context)+ File.separator+config.packages.get(i).name;
                File file = new File(localPath);
                if (file.exists()){
                    UpdateH5Utils.deleteAllFiles(file);
                }

            }
        }
    }

    /**
     * 转换完后要重写进请求中的URl路径
     */
    private static String  exLocalUrl2OnLine(  String url) {
        if ( url.startsWith("file") ){
            if (url.contains("fishcard")){
            }
            else if (url.contains("fc-transition")){
            }
            else if (url.contains("fc-credit")){
            }
        }
        return url;
    }


    /**
     * 开始unZip完从本地读取
     */
    public static String getH5Url(Context context, String url) {
        String dateLocalPath = UpdateH5PackageDelegate.getH5NativeRootDir(context).getAbsolutePath();
        //检测远程配置文件的正确性
        ConfigHotfixH5Resp config= UpdateH5Utils.getLocalConfig();

        // A null config makes checkPackageInfo fail, so no URL is redirected until a config has
        // been stored.
        if (!checkHost(config, url) ||
                !checkPackageInfo(config, url)) {
            return exLocalUrl2OnLine(url);
        }
        if (!url.startsWith(dateLocalPath) && url.startsWith("file")) {
            //未添加包名
            String localUrl=url.replace("file:///","file://"+ dateLocalPath +"/");
            if (localUrl.contains("#")) {
                localUrl = localUrl.replace("#", "index.html#");

            }

            return  localUrl;
        }
        //如果本地有下载好的资源文件就拦截路径，从本地路径下加载
        boolean packageInLocal=UpdateH5Utils.isPackageInLocal(context,UpdateH5Utils.urlToPackageName(url));

        // The package counts as local when a file or folder directly under h5Native has exactly
        // its name.
        if(packageInLocal){
            //如果 localUrl 不包含最原始的路径
            String localUrl=url;
            String split=UpdateH5Utils.packageNameToUrlPath(UpdateH5Utils.urlToPackageName(url));
            // split takes a regex. A url that ends right at the package path gives an empty last.
            String last=localUrl.split(split,-1)[1];
            localUrl= UpdateH5PackageDelegate.getH5NativeRootDir(context).getAbsolutePath()+"/"+ UpdateH5Utils.urlToPackageName(url)+last;
            String seCas;
            String splitQuest;
            // seCas is the index.html this URL would load, and any query string is ignored for the
            // check. With a #, the part before it is used, so /r/fishcard/#/home gives
            // /r/fishcard//index.html.
            if (localUrl.contains("?")){
                splitQuest= localUrl.split("\\?")[0];
            }else {
                splitQuest=localUrl;
            }
            if (splitQuest.contains("index.html#")){
                //访问的是html文件直接赋值
                seCas=localUrl.split("index.html#")[0]+"/index.html";
            }
            else {
                if (splitQuest.contains("#")){
                    //进行检测文件是否存在
                    seCas=localUrl.split("#")[0]+"/index.html";
                }else {
                    // Without a #, the last path segment is dropped, so /r/fishcard/page checks
                    // /r/fishcard/index.html.
                    int ind=splitQuest.lastIndexOf("/");
                    String end=splitQuest.substring(0,ind);
                    seCas=end+"/index.html";
                }

            }
            // Collapses the doubled slash from the # case, giving /r/fishcard/index.html.
            if (seCas.contains("//")){
                seCas=seCas.replaceAll("//","/");

            }
            File file=new File(seCas);
            boolean exist=file.exists()&&file.isFile();
            if (exist){
                LogUtil.logDebugWithTag(TAG,"fileSize======="+file.length());
                localUrl="file:///"+localUrl;

            }else {
                //本地文件不存在时仍使用原始路径
                return url;
            }

            // index.html is inserted where the page is served. Every # gets it in front, so
            // …/fishcard/#/home becomes …/fishcard/index.html#/home. Without a #, it goes before
            // the last segment, so …/fishcard/page becomes …/fishcard/index.html/page.
            if (!localUrl.contains("index.html#")){
                if (localUrl.contains("#")){
                    localUrl=localUrl.replace("#","index.html#");
                }
                else{
                    //在最后一段路径前插入 index.html
                    int pos=localUrl.lastIndexOf("/");
                    String replace=localUrl.substring(pos+1);
                    String head=localUrl.substring(0,pos);
                    localUrl=head+"/index.html"+"/"+replace;

                }
            }
            return  localUrl;
        }
        return  url;
    }

    /**
     * 检查配置中是否有开启了使用本地字段的同名包
     */
    private static boolean isNewVersion(ConfigHotfixH5Resp config, String url){
        // Unlike checkPackageInfo, this compares only useLocal and the name; versions are ignored.
        String packagename=UpdateH5Utils.urlToPackageName(url);

        if (config!= null && config.packages!= null){
            for (int i = 0; i < config.packages.size(); i++) {
                //如果接口开启了使用本地字段且包名相同
                if (config.packages.get(i).useLocal&&
                        config.packages.get(i).name.equals(packagename)){
                    return  true;

                }
            }

        }
        return false;
    }

    /**
     * 本地配置文件和远程配置文件对于 domain 和 packages 进行初始化和版本同步
     */
    public static void updateBasicConfig(){
        // Without a fetched config nothing changes. Without a local config or a local package
        // list, the fetched config is stored whole, just as it came.
        ConfigHotfixH5Resp localConfig=UpdateH5Utils.getLocalConfig();
        //远程获取的json对象
       ConfigHotfixH5Resp remoteConfig=UpdateH5Utils.getNewConfig();
        Gson gson=new Gson();
        //防止报错
        if (remoteConfig==null) return;

        if (localConfig==null||localConfig.packages==null){
            //如果本地配置文件还没创建直接创建
            XmlPref.getsInstance().putString("h5LocalConfig",gson.toJson(remoteConfig));

        }
        else {
            // matchRules always come from the fetched config, even when it has none.
            localConfig.matchRules=remoteConfig.matchRules;
            //开始把远程配置文件和本地配置文件进行合并merge
            if (remoteConfig.packages!=null&& localConfig.packages!=null){
                // Packages are matched by name. A matching local entry takes the fetched useLocal,
                // downloadUrl, md5, patchList, priority and version but keeps its own
                // localVersion, so version 1.2 against localVersion 1.1 is then picked up by
                // downloadH5Package. Fetched packages with no local match are appended, and
                // local-only packages stay.
                for (int i = 0; i <remoteConfig.packages.size() ; i++) {
                    boolean isExist=false;
                    for (int j = 0; j <localConfig.packages.size() ; j++) {
                        //判断是否已经包含该包
                        if (remoteConfig.packages.get(i).name.equals(localConfig.packages.get(j).name)){
                            //远程有需要更新本地包
                            localConfig.packages.get(j).useLocal=remoteConfig.packages.get(i).useLocal;
                            localConfig.packages.get(j).downloadUrl=remoteConfig.packages.get(i).downloadUrl;
                            localConfig.packages.get(j).md5=remoteConfig.packages.get(i).md5;
                            localConfig.packages.get(j).patchList=remoteConfig.packages.get(i).patchList;
                            localConfig.packages.get(j).priority=remoteConfig.packages.get(i).priority;
                            localConfig.packages.get(j).version=remoteConfig.packages.get(i).version;
                            localConfig.packages.get(j).patchList=remoteConfig.packages.get(i).patchList;
                            isExist=true;
                            // Only the first local entry with that name is updated.
                            break;
                        }

                    }
                    if (!isExist){
                        //如果本地不包含远程文件的包 直接加入就行
                        localConfig.packages.add(remoteConfig.packages.get(i));
                    }
                }
            }

            // The config is saved whether or not the remote has a package list, so the new
            // matchRules are always written.
            String jsonString1=gson.toJson(localConfig);
            XmlPref.getsInstance().putString("h5LocalConfig",gson.toJson(localConfig));
            LogUtil.logDebugWithTag(TAG,"updateBasicConfig======="+jsonString1);
        }

    }



    /**
     *
     * @param path 本地包路径，包含包名和版本号时更新本地版本
     */
    public static void updateLocalConfigVersion(String path) {
        LogUtil.logDebugWithTag(TAG,"updateLocalConfigVersion======="+path);

        ConfigHotfixH5Resp localConfig=UpdateH5Utils.getLocalConfig();

        if (localConfig==null) return;
        // A package is marked unpacked when path contains both its name and its version as
        // substrings. For example, a path through folder fishcard1.2 sets localVersion to 1.2 for
        // package fishcard at version 1.2. The config is written back even when nothing matched.
        for (int i = 0; i <localConfig.packages.size() ; i++) {
            if (path.contains(localConfig.packages.get(i).name)&&
                    path.contains(localConfig.packages.get(i).version)){
                //更新本地版本和远程版本相同
                localConfig.packages.get(i).localVersion=localConfig.packages.get(i).version;
            }
        }
        Gson gson=new Gson();
        XmlPref.getsInstance().putString("h5LocalConfig",gson.toJson(localConfig));
        LogUtil.logDebugWithTag(TAG,"updateLocalConfigVersionlocalConfig======="+ gson.toJson(localConfig));

    }
}
