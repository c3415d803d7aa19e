/*
 * Gathers device, network, SIM, package and distribution-channel facts for an Android app, and
 * builds the request-parameter string that the app's server calls carry. Many methods reach the
 * system through the CustomApplication singleton instead of a passed Context, so they need the
 * application instance to exist first. getIpAddress chooses a Wi-Fi lookup or an interface scan
 * from the active network type, and getNetworkType rules out Ethernet through isEthernetConnected
 * before it classifies the active network. For channels, WalleChannelReader reads the packaged
 * channel name, getChannelKey maps it to a key and hands one family of names to getMajiaAppKey,
 * and getRequestParams puts that key beside the version name. Several lookups report failure as a
 * fixed fallback string or number instead of throwing.
 */
package com.callazo.wanka.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.meituan.android.walle.WalleChannelReader;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Holds only static methods and keeps no fields, so no state is shared between calls. Each call
 * queries the system services again, and nothing is cached.
 */
public class AppUtil {

    /**
     * The private constructor throws, so the class cannot be instantiated, not even through
     * reflection.
     */
    private AppUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取当前网络的ip地址（移动网络或wifi）
     */
    public static String getIpAddress() {
        // The context comes from the application singleton, so the answer reflects connectivity
        // for the whole process no matter which component calls.
        Context context = CustomApplication.getInstance().getApplicationContext();
        CustomApplication.getInstance();
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // With no active network, or with one that reports it is not available, control drops to
        // the final return. The same happens for any active type other than mobile or Wi-Fi, such
        // as Ethernet.
        if (networkInfo != null && networkInfo.isAvailable()) {
            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                // No single call returns the cellular address here, so the address comes from
                // scanning every network interface.
                return getMobileIpAddress();
            }
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                return getWifiIpAddress();
            }
        }
        // The four-letter text "NULL" is returned, not a Java null. Callers that check with ==
        // null will never catch this case.
        return "NULL";
    }

    /**
     * 获取wifi ip地址
     */
    private static String getWifiIpAddress() {
        // 获取wifi服务
        WifiManager wifiManager = (WifiManager) CustomApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The connection info comes from the Wi-Fi service. getIpAddress is only routed here when
        // the active network is Wi-Fi.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return Formatter.formatIpAddress(ipAddress);

    }

    /**
     * 获取移动网络ip
     */
    private static String getMobileIpAddress() {

        // This fallback is kept when no interface has a suitable address, or when the interface
        // enumeration throws.
        String ipaddress ="NULL";
        try {
            // Interfaces are visited in the order the platform enumerates them. The address is not
            // filtered by interface name, so with Wi-Fi and cellular both up, the first qualifying
            // address can belong to either one.
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            // 遍历所用的网络接口
            while (en.hasMoreElements()) {
                // 得到每一个网络接口的地址
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                // 遍历每一个接口绑定的所有 ip
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                        LogUtil.logDebug(" 移动网络IP："
                                + ip.getHostAddress());
                        // Returning from inside both loops ends the scan at the first match, and
                        // it is logged at debug level first. Later interfaces are never examined.
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
        }
        // This is reached when the scan finds nothing and also when getNetworkInterfaces throws
        // SocketException, which the empty catch swallows.
        return ipaddress;
    }

    /**
     * 获取当前设备的网络类型
     */
    public static String getNetworkType() {
        // 以太网连接时返回NULL
        if(isEthernetConnected()){
            // Ethernet is checked before the active network. A device whose Ethernet is connected
            // or still connecting reports "NULL" even if Wi-Fi is also up.
            return "NULL";
        }

        // 获取网络服务
        String strNetworkType = "NULL";
        // The application instance itself serves as the Context for the system-service lookup.
        ConnectivityManager connectivityManager = (ConnectivityManager) CustomApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is the only path that returns a real Java null. Every other path returns one of the
        // strings "WIFI", "2G", "3G", "4G", "5G", "NULL" or "NETWORK_NO".
        if (connectivityManager == null)
            return null;

        // 如果网络连接
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing or unavailable active network gives "NETWORK_NO". That is a separate answer
        // from the "NULL" used for Ethernet and for unrecognised types.
        if (networkInfo != null && networkInfo.isAvailable()) {
            // 判断网络连接类型
            int networkType = networkInfo.getType();
            // Active types other than Wi-Fi and mobile, such as Bluetooth tethering, match neither
            // branch and keep the initial "NULL".
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WIFI";
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are bucketed by generation. Several cases are integer literals
                // with the constant name in an inline comment, and they are compared against
                // getSubtype directly.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case /*NETWORK_TYPE_CDMA*/4:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case /*NETWORK_TYPE_1xRTT*/7:
                    case /*NETWORK_TYPE_IDEN*/11:
                    case TelephonyManager.NETWORK_TYPE_GSM:

                        // Example: a subtype equal to TelephonyManager.NETWORK_TYPE_EDGE falls
                        // through the case list to here and yields "2G".
                        strNetworkType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case /*NETWORK_TYPE_EHRPD*/14:
                    case /*NETWORK_TYPE_HSPAP*/15:
                    case /*NETWORK_TYPE_TD_SCDMA*/17:
                        // Example: NETWORK_TYPE_HSPA matches this group, so an HSPA connection
                        // yields "3G".
                        strNetworkType = "3G";
                        break;
                    case /*NETWORK_TYPE_LTE*/13:
                    case /*NETWORK_TYPE_IWLAN*/18:
                        // The two subtypes named LTE and IWLAN in the inline comments both report
                        // "4G".
                        strNetworkType = "4G";
                        break;
                    case 20:
                        strNetworkType = "5G";
                        break;
                    // Any subtype not listed falls back to the subtype name the platform reports.
                    // TD-SCDMA, WCDMA or CDMA2000, in any letter case, counts as 3G, and any other
                    // name gives "NULL".
                    default:
                        // 中国移动 联通 电信 三种3G制式
                        String subtypeName = networkInfo.getSubtypeName();
                        if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA")
                                || subtypeName.equalsIgnoreCase("CDMA2000")) {
                            strNetworkType = "3G";
                        } else {
                            strNetworkType = "NULL";
                        }
                        break;
                }
            }
        } else {
            strNetworkType = "NETWORK_NO";
        }
        return strNetworkType;
    }
    /**
     * 根据SIM卡的MCC+MNC获取运营商名称
     */
    public static String getSimOperatorName(Context context){
        // Unlike most of this class, this method uses the caller's Context and not the application
        // singleton.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The MCC+MNC code is read before the SIM state is checked, but it is only used when the
        // state is SIM_STATE_READY.
        String mccMnc = tm.getSimOperator();
        // Any state other than ready, such as absent or PIN-locked, returns "NULL" before anything
        // is logged.
        if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "NULL";
        }
        // Both the raw code and the platform's own operator name are logged. The platform name is
        // logged only and is never returned.
        LogUtil.logInfo("","getSimOperator()获取的MCC+MNC为：" + mccMnc);
        LogUtil.logInfo("","getSimOperatorName()方法获取的运营商名称为:" + tm.getSimOperatorName() + " ");
        // A null code returns "NULL" here. This also keeps the String switch below from throwing
        // NullPointerException, because switching on a null String throws in Java.
        if (mccMnc == null) {
            return "NULL";
        }
        // Only whole five-digit codes match. For example, "46006" falls through to the same name
        // as "46001", while any unlisted code goes to default and gives "NULL".
        switch (mccMnc){
            //中国联通
            case "46001":
            case "46006":
            case "46009":
                return "中国联通";
            //中国移动
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return "中国移动";
            //中国电信
            case "46003":
            case "46005":
            case "46011":
                return "中国电信";
            case "46020":
                return "中国铁通";

            default:
                return "NULL";
        }
    }

    /**
     * 获取渠道Key
     */
    public static String getChannelKey() {
        // Every path of the switch assigns this. The default branch gives it a starting value at
        // its first if/else, which Java's definite-assignment rule needs before the later reads.
        String channelkey;
        // Reads the channel name written into the installed package. The second argument is what
        // WalleChannelReader returns when no channel is present, and it equals the first case
        // label, so a build without a channel takes that case.
        String cdchannel = WalleChannelReader.getChannel(CustomApplication.getInstance().getApplicationContext(), "guanwang");

        // This switch handles exact names. Each case assigns one fixed key and breaks, so an exact
        // match never reaches the pattern rules in default.
        switch (cdchannel) {
            case "guanwang":
                channelkey = "androidae42a72379f9bd89aae57cba3bc2f290";
                break;
            case "Baidu_1":
                channelkey = "bdsjzs91dba5f4bbf0ceaaa8f27fe52c6a36f6";
                break;
            case "Lenovo_1":
                channelkey = "lxkfptb83686d6ad836e9b9bf19489b938eb12";
                break;
            case "Meizu_1":
                channelkey = "mza2670ab7d6767b37b26a0d3332ebb4a7";
                break;
            case "Paojiao_1":
                channelkey = "pjbf83f397a75bd4e2b807a8386d2c1906";
                break;
            case "Samsung_1":
                channelkey = "sxb71cf956eecdcf35899bc458f423dcd3";
                break;
            case "Sjqq_1":
                channelkey = "txyyb9a18fcf222b03306bf47beb17fe5815e";
                break;
            case "Wandoujia_3":
                channelkey = "wdj93d12825c1d26960ad2168d286dd233d";
                break;
            case "Waptw_1":
                channelkey = "tw867326a668d360c5affbfa3695cac172";
                break;
            case "Easou_1":
                channelkey = "ys9c978537ad6587e5bcb44d315769f1c5";
                break;
            case "360store_2":
                channelkey = "360sjzs8a518bd623ddbecbb2b2a3bb7f640e30";
                break;
            case "huajun":
                channelkey = "huaj9dada7d53b212aaf98286ef7a096029a";
                break;
            case "Gfan_1":
                channelkey = "jfscaa6fca6de7257a2c962c5b29f67de2e9";
                break;
            case "Mumayi_1":
                channelkey = "mmysc8c17682254cbf0a899aa0c74fa4e1cc0";
                break;
            case "lvruan":
                channelkey = "lvra6ef9d0b771c12a7b938f4f183884c4e";
                break;
            case "189store_1":
                channelkey = "wingb141d81ff664dd59838d17dd4a7c6b60";
                break;
            case "huawei":
                channelkey = "huawei9915c53e13cec85aadd6d70980e7432b";
                break;
            case "lexun":
                channelkey = "lx94b3fae02e185216982fd1b04d7c83e8";
                break;
            case "Appchina_1":
                channelkey = "yyhb1010b27c6ecf91da379bc3a783da0eb";
                break;
            case "Crsky_1":
                channelkey = "ffrjzae55148476fe84ac83e07c927859750a";
                break;
            case "googlesd":
                channelkey = "google96b74f487e2c3c9eabb2272c28675498";
                break;
            case "chuizisd":
                channelkey = "chuiz8e36345e5670ffe08e19eb76bb031f46";
                break;
            case "360rjgj":
                channelkey = "360rjgjbc1bf227c14e8874a5eb4a484ce80a35";
                break;
            case "htcsc":
                channelkey = "htcb31d73658a86b1559074e5af3d9430c2";
                break;
            case "Crsky_2":
                channelkey = "feifb1330d2bd9686ec48ea01cc518e73024";
                break;
            case "WOstore_1":
                channelkey = "wobbd0a25c389511e0940f5f0309ea002c";
                break;
            case "xiaomi":
                channelkey = "xmyysd81a9e88f93516432af52f7f5758bb99e";
                break;
            case "leshi_market":
                channelkey = "leyysd92edb6a420c035edbd2da80777b022cf";
                break;
            case "oppo":
                channelkey = "oppob5f15a6e0ba39107bf54c1eeff8bec59";
                break;
            case "sougousjzs":
                channelkey = "sgsjzsb75845d169de0091818b637dc90555ec";
                break;
            case "vivo":
                channelkey = "vivo8896f5801fc4e64ab801ff1565a3e6cf";
                break;
            case "honor":
                channelkey = "honora2c44ef12bf8ffdb87a619e65ec6cb39";
                break;
            case "tiankong":
                channelkey = "tka5dd066ec70363468ede106ba875504a";
                break;
            // In default the checks are separate ifs, not else-ifs, so every one of them runs and
            // the last matching rule decides the key. Adding a rule therefore means choosing its
            // position: a later broad contains check can overwrite an earlier specific one.
            default:
                // The else sets channelkey to empty for every name that does not contain this
                // first pattern, so later rules and the final empty check always read an assigned
                // value.
                if(cdchannel.contains("yjtoutiao"))
                    channelkey = "jryj8aac46d254089c17b9540af733b68e9f";
                else {
                    channelkey = "";
                }

                if(cdchannel.contains("hytoutiao"))
                    channelkey = "jrhyac7a188a74b64f6cb10efa7887b07634";

                if(cdchannel.contains("wstoutiao"))
                    channelkey = "jrwsa54f7e8c1de6043c8e4614972c268914";
                if(cdchannel.contains("yjgdt"))
                    channelkey = "gdtyjacc76a7aff6cc9f199bafa8b602b93c4";
                // Names that only contain this pattern are also caught here. For example,
                // "shltgdt" first takes this key, and a dedicated rule further down then replaces
                // it.
                if(cdchannel.contains("ltgdt"))
                    channelkey = "gdtlta84b4cde64abafff834da36e907b2d94";
                if(cdchannel.contains("qqsport"))
                    channelkey = "qqhb2a8302cb96955f23891fed787bdc5f82c";
                // The three cxdsp rules and the four dsdsp rules are contains checks on distinct
                // prefixes, so none of them overlaps another.
                if(cdchannel.contains("cxdsp_1"))
                    channelkey = "cxdsp1826c3bbda351dfe1869ad47b4e003fed";
                if(cdchannel.contains("cxdsp_2"))
                    channelkey = "cxdsp2a1493a4256a9755a9b951303aa9c658e";
                if(cdchannel.contains("cxdsp_3"))
                    channelkey = "cxdsp3858c83f766ce29b8bdc1709adcd9b92e";
                if(cdchannel.contains("dsdsp_1"))
                    channelkey = "dsdsp1b7d06200a88b2e70a2eb50b33402b45b";
                if(cdchannel.contains("dsdsp_2"))
                    channelkey = "dsdsp28a07bfb6ae160614811a7e3f1d8a793a";
                if(cdchannel.contains("dsdsp_3"))
                    channelkey = "dsdsp3a411ea0a15d1bb639c9acfe3db05d640";
                if(cdchannel.contains("dsdsp_4"))
                    channelkey = "dsdsp49b17a747e6d2d422a4109bdcac0de286";
                if(cdchannel.contains("lf_1"))
                    channelkey = "lf1b26c4247b78e817eb179a74938944960";
                if(cdchannel.contains("lf_2"))
                    channelkey = "lf2ba30f69c508f7435946649c75b4bb835";
                if(cdchannel.contains("lf_3"))
                    channelkey = "lf3aa5a5db5addaaa809b7845786936210f";
                // The dsp_N rules use equals. A name such as "cxdsp_1" contains "dsp_1" but is not
                // caught here, so it keeps the key set by its own contains rule above.
                if(cdchannel.equals("dsp_1"))
                    channelkey = "qcdsp18426e24aca9f2472a7a56dd892ccce99";
                if(cdchannel.equals("dsp_2"))
                    channelkey = "qcdsp297053446345c9e49aaa624bb57005cb0";
                if(cdchannel.equals("dsp_3"))
                    channelkey = "qcdsp39a6f547588939829b9507213ad2e449d";
                if(cdchannel.equals("dsp_4"))
                    channelkey = "qcdsp49bab2ab0bd276943b134bc43313dc0bb";
                if(cdchannel.equals("dsp_5"))
                    channelkey = "qcdsp5837e4e51644233998987fc02106bba94";
                if(cdchannel.equals("dsp_6"))
                    channelkey = "qcdsp6a48bcd3ff60d5734ab758c9feaaea560";
                if(cdchannel.equals("dsp_7"))
                    channelkey = "qcdsp78808a449936599b8b90f858b9f11131f";
                if(cdchannel.equals("dsp_8"))
                    channelkey = "qcdsp8aea843cf8b5e337d8f9aad90ed36dc4e";
                if(cdchannel.equals("dsp_9"))
                    channelkey = "qcdsp98161452cfe7eef2abec2920f0d29075f";
                if(cdchannel.equals("dsp_10"))
                    channelkey = "qcdsp10bc1392ad2ec9459787b108356bdbabbd";
                if(cdchannel.contains("tygdt_3"))
                    channelkey = "tygdt39c09ff8c3f6243e3b735828b2f9fedf6";
                if(cdchannel.contains("tygdt_4"))
                    channelkey = "tygdt4a9417093e6414d4c98121121b3223450";
                if(cdchannel.contains("tygdt_5"))
                    channelkey = "tygdt587a48e9171d9820683d43c97bcd58d17";
                if(cdchannel.contains("tygdt_6"))
                    channelkey = "tygdt6b3dbddaa9da9951086a2cc7a21ef4a15";
                if(cdchannel.contains("tygdt_7"))
                    channelkey = "tygdt7b78fcaea936eabe0abb63540bb5a7703";
                if(cdchannel.contains("xmqll"))
                    channelkey = "xmqllb0611360bdcefc6f900c3a581ed316eb";
                if(cdchannel.contains("prqll"))
                    channelkey = "prqll8def657b05296dc8bc9cd5169bbe2179";
                if(cdchannel.contains("dcqll"))
                    channelkey = "dcqll960fc3e14f8ab0909de35c30c5f1e6f6";
                // This contains check also catches "xmks2". The exact "xmks2" rule further down
                // then overwrites it, so "xmks2" ends with its own key, while a name like "xmks3"
                // would keep this one.
                if(cdchannel.contains("xmks"))
                    channelkey = "xmks9c99a9dfb987109186ce47163aa9e22d";
                if(cdchannel.contains("tqks"))
                    channelkey = "tqks8ae10ceda3cbe483983e605494cdc2b8";
                if(cdchannel.contains("lxhddsp"))
                    channelkey = "lxhddsp8613170d0e0e3115acbd6d685929a89d";
                // This rule is exact, so "yjks1" through "yjks5" are left to their own equals
                // rules below and never take this key.
                if(cdchannel.equals("yjks"))
                    channelkey = "yjks9fcf96fe3444780b9131132213d60b2a";
                // "hjksapp_10" does not contain "hjksapp1" because of the underscore, so only its
                // own rule matches the tenth name. The first nine are kept apart by their digits.
                if(cdchannel.contains("hjksapp1"))
                    channelkey = "hjksapp9687ec610762cf7a8932ce357b4ab7e2";
                if(cdchannel.contains("hjksapp2"))
                    channelkey = "hjksapp29dc91401b70d41a696d994750d8ab630";
                if(cdchannel.contains("hjksapp3"))
                    channelkey = "hjksapp38ab6f20c395d81a28f574a071f6633c4";
                if(cdchannel.contains("hjksapp4"))
                    channelkey = "hjksapp4b6be2c7b4a28ce37937b4101ff7d5544";
                if(cdchannel.contains("hjksapp5"))
                    channelkey = "hjksapp596bd3b1b2b0fa707b81ce72b45ad93c4";
                if(cdchannel.contains("hjksapp6"))
                    channelkey = "hjksapp6bc715a2246770372923209750e690ba0";
                if(cdchannel.contains("hjksapp7"))
                    channelkey = "hjksapp7898b2302ea17a71287a0dfd2b2e46783";
                if(cdchannel.contains("hjksapp8"))
                    channelkey = "hjksapp889b8b01440cc9855bd1db21e39094884";
                if(cdchannel.contains("hjksapp9"))
                    channelkey = "hjksapp9872181416faed8f3baf3d3e451dfcd28";
                if(cdchannel.contains("hjksapp_10"))
                    channelkey = "hjksapp109a5d656305939412a6b2f42ae5096968";
                // The zwks, tygdt8 to tygdt19 and cpa blocks all use equals. "cpa1" and "cpa10"
                // therefore cannot collide, as they would with contains.
                if(cdchannel.equals("zwks0"))
                    channelkey = "zwksbbc9d30d3914f9eabaa843f9756ae9aa";
                if(cdchannel.equals("zwks1"))
                    channelkey = "zwks18013990d1654148eb1271ee6478659e9";
                if(cdchannel.equals("zwks2"))
                    channelkey = "zwks2bc080d3e7ffbe114bfd2d6523c36f957";
                if(cdchannel.equals("zwks3"))
                    channelkey = "zwks39e209373aae83c87ab1b6140f4d489f1";
                if(cdchannel.equals("zwks4"))
                    channelkey = "zwks4bb3404eb02e2951382f45080f2635e38";
                // These unseparated tygdt names are exact matches. The underscored tygdt_3 to
                // tygdt_7 names above are contains checks, so the two groups never match each
                // other's names.
                if(cdchannel.equals("tygdt8"))
                    channelkey = "tygdt890a1074bee5a6ab48ca783850ba2f64a";
                if(cdchannel.equals("tygdt9"))
                    channelkey = "tygdt9903e496a2446bac28dcee352aca9fb6f";
                if(cdchannel.equals("tygdt10"))
                    channelkey = "tygdt1094f044c68879b470b8a843cd05090b48";
                if(cdchannel.equals("wmcs"))
                    channelkey = "wmcsbc4d6b5ef8871f2b8cd3ec48c3ead09c";
                if(cdchannel.equals("yjks1"))
                    channelkey = "yjks191ca20dbc57ed23bb06a8996cbc752a8";
                if(cdchannel.equals("yjks2"))
                    channelkey = "yjks2898a9b7391a03db094c7fe011f5eaa70";
                if(cdchannel.equals("yjks3"))
                    channelkey = "yjks3b41e1ddc58b884e49a22f5d38eacbff7";
                if(cdchannel.equals("yjks4"))
                    channelkey = "yjks48c28dd11ed9a33d88f40af5aad2ef62d";
                if(cdchannel.equals("yjks5"))
                    channelkey = "yjks5970e7f603cb91faba28a6a82dac636d2";
                if(cdchannel.equals("qcdsp11"))
                    channelkey = "qcdsp11b5539f5682b0aec1a6d80246ce4c93eb";
                if(cdchannel.equals("qcdsp12"))
                    channelkey = "qcdsp12bf73184eab48fac08b60346d898b9e0a";
                if(cdchannel.equals("qcdsp13"))
                    channelkey = "qcdsp13956c50bb5ca598dfb742f76807aa01f0";
                if(cdchannel.equals("qcdsp14"))
                    channelkey = "qcdsp14a516f6fd995da8a09b0b80ab1b0fab18";
                if(cdchannel.equals("qcdsp15"))
                    channelkey = "qcdsp15b882bd0d63844a9987f5e6c347de39bc";
                if(cdchannel.equals("tygdt11"))
                    channelkey = "tygdt11b6757899869fb5a4b0e7908c890655e6";
                if(cdchannel.equals("tygdt12"))
                    channelkey = "tygdt12b916777324f17a59976e7fdcadb2b7c1";
                if(cdchannel.equals("tygdt13"))
                    channelkey = "tygdt13adf3241529ddafb7ad1508cb72400ce0";
                if(cdchannel.equals("tygdt14"))
                    channelkey = "tygdt14b390c4cb57959c66a9f2ab709f1d0e3a";
                if(cdchannel.equals("tygdt15"))
                    channelkey = "tygdt15b63f6fe636821c1f916942ec8269736c";
                if(cdchannel.equals("tygdt16"))
                    channelkey = "tygdt16a13647cc1c61dcab814a2b50756952ba";
                if(cdchannel.equals("jxwm"))
                    channelkey = "jx8ce2d21b6b9144a49fd965b637dc553a";
                if(cdchannel.equals("xmks2"))
                    channelkey = "xmks2a4f72e6d22bc4a308c7fbdf8c5fdcb0c";
                if(cdchannel.equals("app3yd"))
                    channelkey = "app3ydb92eceee0034ff99a64494e2b4fb7e3a";
                if(cdchannel.equals("app2yd"))
                    channelkey = "app2ydb4378a8455f613699e73e8e47889fa6f";
                if(cdchannel.equals("app1yd"))
                    channelkey = "app1yd85e3fc88f26d69ed877fc01679054d74";
                if(cdchannel.equals("appyd4"))
                    channelkey = "appyd4a09031fbee7bb7399454f3bec55d08d7";
                if(cdchannel.equals("cpa1"))
                    channelkey = "cpa1a95c27e2fee82c7581f700cda7d1beeb";
                if(cdchannel.equals("cpa2"))
                    channelkey = "cpa2bfd8ce9a76ec1ba0b24c7e4e9bddfddb";
                if(cdchannel.equals("cpa3"))
                    channelkey = "cpa3b3e3495bd1b87e40a450fc4f3606536c";
                if(cdchannel.equals("cpa4"))
                    channelkey = "cpa4b3f51677746777ea8726b9fd324abdfd";
                if(cdchannel.equals("cpa5"))
                    channelkey = "cpa5a1b098724bb2a902911b39e06a8dacf2";
                if(cdchannel.equals("cpa6"))
                    channelkey = "cpa682a61a3f81191948bd4493d9ee73c5a1";
                if(cdchannel.equals("cpa7"))
                    channelkey = "cpa78c25bb1a567c134e8e06ca3c929b72b8";
                if(cdchannel.equals("cpa8"))
                    channelkey = "cpa8a039b2e584bd6ee187aea84a19416a8f";
                if(cdchannel.equals("cpa9"))
                    channelkey = "cpa98246905131adba65a47cb4e11bc6e620";
                if(cdchannel.equals("cpa10"))
                    channelkey = "cpa10a8fbdd2d986c1612caa437dbe320f6451";
                if(cdchannel.equals("360apk"))
                    channelkey = "360apk98c70afca3d3d06fa8f3c7f19b626297";
                if(cdchannel.equals("cxzyyb"))
                    channelkey = "cxzyybb289c9ad4ab0ab299445e38afc273cda";
                if(cdchannel.equals("jgyyb"))
                    channelkey = "jgyybba9ad88506c1f85d895c62162317caab";
                if(cdchannel.equals("cpa11"))
                    channelkey = "cpa11aa2fc084fba03c8c956680d06c606c13";
                if(cdchannel.equals("cpa12"))
                    channelkey = "cpa12a9ade1e560d18a9ff8d89cf2362e536af";
                if(cdchannel.equals("cpa13"))
                    channelkey = "cpa13a920f1ac1352a22a386365f30334eefd7";
                if(cdchannel.equals("cpa14"))
                    channelkey = "cpa14a8def78c8ae7583f4b41145413ddc74d1";
                if(cdchannel.equals("cpa15"))
                    channelkey = "cpa15a94cfb5d0854a630992ee17cb352994f9";
                if(cdchannel.equals("cpa16"))
                    channelkey = "cpa16a857847f458321250bfbbf885d27fd436";
                if(cdchannel.equals("cpa17"))
                    channelkey = "cpa17a9e24e744de7cb245aa5184730a7c44e2";
                if(cdchannel.equals("cpa18"))
                    channelkey = "cpa18a8d9a6b93d760dcbabba291d0a511d044";
                if(cdchannel.equals("cpa19"))
                    channelkey = "cpa19bcf12f50a44b44f68b1eb735d4c89683";
                if(cdchannel.equals("cpa20"))
                    channelkey = "cpa20a9d96d8abb1b0c63ea10d776349ce62bd";
                if(cdchannel.equals("cpa21"))
                    channelkey = "cpa21bd350ff159043dc1a12732fb4779d8cb";
                if(cdchannel.equals("cpa22"))
                    channelkey = "cpa22a96542c4d0ed80593a79208d8f53aa924";
                if(cdchannel.equals("cpa23"))
                    channelkey = "cpa23a8b507ace201405c6bcb90bb3de25ccf0";
                if(cdchannel.equals("cpa24"))
                    channelkey = "cpa24b25a8685ec4685ba9ceb5944449bb3d0";
                if(cdchannel.equals("cpa25"))
                    channelkey = "cpa25b484a2fad79713748a0c2521e1b276cd";
                if(cdchannel.equals("cpa26"))
                    channelkey = "cpa26a930e580922c25d7b892cc408310f54f7";
                if(cdchannel.equals("cpa27"))
                    channelkey = "cpa27a8101ea52dd6d2b0f89c5a33cca578e2d";
                if(cdchannel.equals("cpa28"))
                    channelkey = "cpa28ad72bd41bb8e5956a2c55fa288957e45";
                if(cdchannel.equals("cpa29"))
                    channelkey = "cpa29a9f6c832fe6398b6d9b35511b8b695393";
                if(cdchannel.equals("cpa30"))
                    channelkey = "cpa30b89f071b1eb3f101bea4e49b6056b1db";
                if(cdchannel.equals("dcdy"))
                    channelkey = "cpa14a85302f05f9d9baedb52b5f55f73714a5";
                if(cdchannel.equals("jgyyb2"))
                    channelkey = "jgyyb282564dd8d5142ecd85a9ca9a525f5885";
                if(cdchannel.equals("jgyyb3"))
                    channelkey = "jgyyb3b0f7ecae68d0b59293d15b3d77e9a0f7";
                if(cdchannel.equals("tygdt17"))
                    channelkey = "tygdt179be439c4bb5eed30869e453efdc40880";
                if(cdchannel.equals("tygdt18"))
                    channelkey = "tygdt18956fb6df300b413bb788696276aefb86";
                if(cdchannel.equals("tygdt19"))
                    channelkey = "tygdt19a0c171a5de4d04e79deb8f5abd8c29d7";
                if(cdchannel.equals("cxzyyb2"))
                    channelkey = "cxzyyb28f24413d13fb7d1aa9ca2ae013937029";
                if(cdchannel.equals("cxzyyb3"))
                    channelkey = "cxzyyb3947f42aef5373268b89f2c788cc3e32b";
                if(cdchannel.equals("tg1"))
                    channelkey = "tgad75e74f7ae7cb63a5343df5d54fec0c";
                if(cdchannel.equals("tg2"))
                    channelkey = "tg284f1b0fec737803bb9b9d939824d3b42";
                if(cdchannel.equals("tg3"))
                    channelkey = "tg3aad324236a49b67d92c772c92f2182db";
                if(cdchannel.equals("skcpa1"))
                    channelkey = "skcpa1bcfbce2de07c1826b5c93eae9d1c0022";
                if(cdchannel.equals("skcpa"))
                    channelkey = "skcpab0b0a2412c110f0a934c7fa58fe04b3f";
                if(cdchannel.equals("jmdsp"))
                    channelkey = "jmdsp83cff9cad4045fcb8223752efd65b91b";
                if(cdchannel.equals("jmdsp2"))
                    channelkey = "jmdsp291b8af1de1dae88fac926b69b7aca288";
                if(cdchannel.equals("jmdsp3"))
                    channelkey = "jmdsp3be26c0400ef93255a952cac6f99f1ccb";
                if(cdchannel.equals("jmdsp4"))
                    channelkey = "jmdsp4bb5e30aaf70fb7a4ae4bdee9957b271b";
                if(cdchannel.equals("jmdsp5"))
                    channelkey = "jmdsp5bb5a6c946e9263e4aff6229e91e6d9c9";
                if(cdchannel.equals("cpa31"))
                    channelkey = "cpa31a8a9f67e60a957b98b98395b2de450279";
                if(cdchannel.equals("cpa32"))
                    channelkey = "cpa32a810362c2074ffa9d8702150d48328a6c";
                if(cdchannel.equals("cpa33"))
                    channelkey = "cpa33b77dde5cb98b0d72832f111d5ff8a99b";
                if(cdchannel.equals("cpa34"))
                    channelkey = "cpa34a2ac3efaf13de4c2b185f48f8a2f24f6";
                if(cdchannel.equals("cpa35"))
                    channelkey = "cpa35a9ba9c40f39d61cf687f7c362c8546c38";
                if(cdchannel.equals("cpa36"))
                    channelkey = "cpa36a8fad7073b074131db8af871c97345da9";
                if(cdchannel.equals("cpa37"))
                    channelkey = "cpa37b252b622228cde6cb83c9ca2a322cc40";
                if(cdchannel.equals("cpa38"))
                    channelkey = "cpa38a8a2c1cdd19384115a0776888c3fd67de";
                if(cdchannel.equals("cpa39"))
                    channelkey = "cpa39a83f777cc746f2a8980ebbc40f629f97a";
                if(cdchannel.equals("cpa40"))
                    channelkey = "cpa40a153e0a55320053fa512de617abf85af";
                if(cdchannel.equals("cpa41"))
                    channelkey = "cpa41a84f56b0d18ed6a12a3c4b335f2a51e29";
                if(cdchannel.equals("cpa42"))
                    channelkey = "cpa42b7ff68c990a396e1835c085e27a1e4a0";
                if(cdchannel.equals("cpa43"))
                    channelkey = "cpa43a9dbc3f0d0765b58fa65bafdc96789c40";
                if(cdchannel.equals("cpa44"))
                    channelkey = "cpa44a92ea8460a489dcc88f0151d839cd1b12";
                if(cdchannel.equals("cpa45"))
                    channelkey = "cpa45a98c7c88c2b460d7916463a93f5475b5";
                if(cdchannel.equals("cpa46"))
                    channelkey = "cpa46a8c6ea9b4a21e275d8aa23713712f4916";
                if(cdchannel.equals("cpa47"))
                    channelkey = "cpa47a8e941db870181c00a5e8650c80946357";
                if(cdchannel.equals("cpa48"))
                    channelkey = "cpa48baee07c1fb6d46a9a2596292921e70e5";
                if(cdchannel.equals("cpa49"))
                    channelkey = "cpa49a82e7c782821279fa90a5d84765fbbb71";
                if(cdchannel.equals("cpa50"))
                    channelkey = "cpa50a8ee3a59eeb7b12bfb9852c06f1a2b8be";
                if(cdchannel.equals("cpa51"))
                    channelkey = "cpa51af66e5293ea87dc28c435dc519cc4df8";
                if(cdchannel.equals("cpa52"))
                    channelkey = "cpa52a3eb4c9477e2c205a2ac2dec3c8ec3e7";
                if(cdchannel.equals("cpa53"))
                    channelkey = "cpa53a92e1eac9a83d2ae886cf41a9f85cf73e";
                if(cdchannel.equals("cpa54"))
                    channelkey = "cpa54a98f0fc121abff3c5a5201ecc57394fbc";
                if(cdchannel.equals("cpa55"))
                    channelkey = "cpa55b033c9db7343df77b14c82f7933ed7ec";
                if(cdchannel.equals("cpa56"))
                    channelkey = "cpa56a4c691fa223886239257cdae00fce717";
                if(cdchannel.equals("cpa57"))
                    channelkey = "cpa57a90bcfeaa5b693e66b28f857b1c6133d8";
                if(cdchannel.equals("cpa58"))
                    channelkey = "cpa58a1932a241f09ab2bb1ea922888e00fcf";
                if(cdchannel.equals("cpa59"))
                    channelkey = "cpa59aae68341185a1f4aa39715a463893dca";
                if(cdchannel.equals("cpa60"))
                    channelkey = "cpa60a95b4aefbf77eab9a8d270380ac6af484";
                if(cdchannel.equals("cpa61"))
                    channelkey = "cpa61a83995032647d76578bd1dd1bc47d5ddb";
                if(cdchannel.equals("cpa62"))
                    channelkey = "cpa62a912ee8c1287ff9bb96cfa0af4330a871";
                if(cdchannel.equals("cpa63"))
                    channelkey = "cpa63bade72dfb6bc9a53a60b777418203dad";
                if(cdchannel.equals("cpa64"))
                    channelkey = "cpa64a9c03a82cabd611198028b564de0a91a6";
                if(cdchannel.equals("cpa65"))
                    channelkey = "cpa65a89e8fb6309d72d9ea0a5c050ba541374";
                if(cdchannel.equals("cpa66"))
                    channelkey = "cpa66accec3136c3be2d19e1929e2c9b8915c";
                if(cdchannel.equals("cpa67"))
                    channelkey = "cpa67a8d735b6aafce9d04a8e26f921314c4b6";
                if(cdchannel.equals("cpa68"))
                    channelkey = "cpa68b1fe4d12af2830f0ac7d1373735ca114";
                if(cdchannel.equals("cpa69"))
                    channelkey = "cpa69a8e4820ec377beb8fbf735c5e8d6bb70e";
                if(cdchannel.equals("cpa70"))
                    channelkey = "cpa70aca29b523aedf5f5a80590b0af320d3c";
                if(cdchannel.equals("cpa71"))
                    channelkey = "cpa71b4f3d30ab11a20b1974fc7961db0fc71";
                if(cdchannel.equals("cpa72"))
                    channelkey = "cpa72a9c049d8af0523c5aa1b53e44a6c644f2";
                if(cdchannel.equals("cpa73"))
                    channelkey = "cpa73b4930240818d645d9337cfab8422c70c";
                if(cdchannel.equals("cpa74"))
                    channelkey = "cpa74a93fd5750447de01697bc9e50df4227a5";
                if(cdchannel.equals("cpa75"))
                    channelkey = "cpa75a89747ca67f36427892d83c16537a27be";
                if(cdchannel.equals("cpa76"))
                    channelkey = "cpa76a9a26cb632afd7adeb465b7ce965999aa";
                if(cdchannel.equals("cpa77"))
                    channelkey = "cpa77a8dcad232bdb440ea983f57be2a158977";
                if(cdchannel.equals("cpa78"))
                    channelkey = "cpa78bc1dfe75577e953388d3dff8c1ad70a3";
                if(cdchannel.equals("cpa79"))
                    channelkey = "cpa79a8995db825e74aff8ba09d2f44cedec6c";
                if(cdchannel.equals("cpa80"))
                    channelkey = "cpa80a9271c23336ae36629cd48d1d3d5b3016";
                if(cdchannel.equals("cpa81"))
                    channelkey = "cpa81a3ebe3c26b0f88009f1b2af608b9fd18";
                if(cdchannel.equals("cpa82"))
                    channelkey = "cpa82a12eeaaf225f20e09cb71a4e8be27bfc";
                if(cdchannel.equals("cpa83"))
                    channelkey = "cpa83a968a833d99de2b60835a437bf4e528aa";
                if(cdchannel.equals("cpa84"))
                    channelkey = "cpa84af94dca29849a9d182f94546cc9769cb";
                if(cdchannel.equals("cpa85"))
                    channelkey = "cpa85a9350d2aaa83de7e4a04adb7b36b428b1";
                if(cdchannel.equals("cpa86"))
                    channelkey = "cpa86a846fe4ccb6c3bc75aa2a130ce60cdbb0";
                if(cdchannel.equals("cpa87"))
                    channelkey = "cpa87a8a952a358f2a7b7aab486ebaefbe5726";
                if(cdchannel.equals("cpa88"))
                    channelkey = "cpa88a88369f805ed9e65985059dc3d3709599";
                if(cdchannel.equals("cpa89"))
                    channelkey = "cpa89a880d519643d4fb6b8b97ed3a425e048a";
                if(cdchannel.equals("cpa90"))
                    channelkey = "cpa90a8c9766454c075021b5b096ca5863c4e8";
                // Any name containing ymgdt enters a nested switch. The exact names ymgdt_6 to
                // ymgdt_15 get their own keys, and any other, such as "ymgdt_5" or "ymgdt_16",
                // gets the shared default key.
                if(cdchannel.contains("ymgdt"))
                    switch(cdchannel)
                    {
                        case "ymgdt_6":
                            channelkey = "ymgdt958ebb9dc58f8f4b94e0b89d263de88b";
                            // Each break here leaves only the inner switch. The outer default
                            // keeps running the rules that follow, so a later match can still
                            // replace the ymgdt key.
                            break;
                        case "ymgdt_7":
                            channelkey = "ymgdta5b0ef4d9b5d4dab8ef0af4b7b0a6bd9";
                            break;
                        case "ymgdt_8":
                            channelkey = "ymgdta8c25037800ea360b821c7997c4445d8";
                            break;
                        case "ymgdt_9":
                            channelkey = "ymgdt8d5c0e6261ba27ad9e9b8e26bb728785";
                            break;
                        case "ymgdt_10":
                            channelkey = "ymgdt8ba4ab7e87b333728fd524b067a3fc20";
                            break;
                        case "ymgdt_11":
                            channelkey = "ymgdtb452614071b32794a538460bc97da3be";
                            break;
                        case "ymgdt_12":
                            channelkey = "ymgdt8f816bb2e3620bd4b2a761698ac3a201";
                            break;
                        case "ymgdt_13":
                            channelkey = "ymgdt8e42acebab8c6186bf060d9e3cf3c09f";
                            break;
                        case "ymgdt_14":
                            channelkey = "ymgdt8db1ebd1e78e9e018cae5a6ba2f468be";
                            break;
                        case "ymgdt_15":
                            channelkey = "ymgdt9bc61e59f30897b8b39d00198690c5b2";
                            break;
                        default:
                            channelkey = "gdtym9a4ae0d8e5add3e4b5ab7ad8daba9cba";
                            break;
                    }
                // The rules from here on run after the ymgdt block, so any of them that also
                // matches a ymgdt name wins over it.
                if(cdchannel.contains("caoliu"))
                    channelkey = "clb80a6169aa7a3813b9c71b3ec64f943c";
                if(cdchannel.contains("pztoutiao"))
                    channelkey = "PZtoutiao-ws86389213c91fe863b0dc0d003ea943df";
                if(cdchannel.contains("pzgdt"))
                    channelkey = "PZguangdian-ltba91e83db4dfec4992d140249c58ef65";
                if(cdchannel.contains("9fwanka-guangdiantong-lt"))
                    channelkey = "gdtlt19286f5ddd1aab2e9b6d1b4022ba50c8f";
                if(cdchannel.contains("9fwanka-guangdiantong-ym"))
                    channelkey = "gdtym18b0656d788eda19098319110690740e8";
                if(cdchannel.contains("9fwanka-shenmasem"))
                    channelkey = "smsem8f9205ad858fc38c93a63795fadf7c1b";
                if(cdchannel.contains("9fwanka-baiduyuansheng"))
                    channelkey = "baiduysb5aade949fd9b045b41c524c23478e15";
                if(cdchannel.contains("9fwanka-baidusemh5"))
                    channelkey = "baidusemH598432c181a49c32ebc54359abc93f876";
                if(cdchannel.contains("9fwanka-baidupinzhuanh5"))
                    channelkey = "baidupzH5977428841c84d93e94e9687672d10222";
                if(cdchannel.contains("9fwanka-qichezhijia-hc"))
                    channelkey = "gcqczj8ed8ee04f7b7a379acae2ef228cda7bf";
                if(cdchannel.contains("9fwanka-jiguangh5"))
                    channelkey = "jga163a8e92d36c142ba8844cf2c0fc7e3";
                // The numbered "-1" to "-10" contains rules are ordered so that a name ending in
                // "-10" first takes the "-1" key and is then overwritten by the "-10" rule. Moving
                // the "-10" rule earlier would leave such names with the "-1" key.
                if(cdchannel.contains("9fwanka-guangdiantong-1"))
                    channelkey = "gdt1b6367a5dd81d43e0a218de95b9f26536";
                if(cdchannel.contains("9fwanka-guangdiantong-2"))
                    channelkey = "gdt2b4c72426ccd105a6bade73b6294c9144";
                if(cdchannel.contains("9fwanka-guangdiantong-3"))
                    channelkey = "gdt3a9e2c6d41858188d820f176d532fd5aa";
                if(cdchannel.contains("9fwanka-guangdiantong-4"))
                    channelkey = "gdt4a18a721af32549588d90b3a0922ab807";
                if(cdchannel.contains("9fwanka-guangdiantong-5"))
                    channelkey = "gdt58c5fe7e68e22f126b54990fac7889ecd";
                if(cdchannel.contains("9fwanka-guangdiantong-6"))
                    channelkey = "gdt6b772ef9ececffeb98c2ff3b063ad9a52";
                if(cdchannel.contains("9fwanka-guangdiantong-7"))
                    channelkey = "gdt782e0694fd5b5d933bd0a62b509f47e38";
                if(cdchannel.contains("9fwanka-guangdiantong-8"))
                    channelkey = "gdt8938afd77f72b6da68552fa9f8c47959b";
                if(cdchannel.contains("9fwanka-guangdiantong-9"))
                    channelkey = "gdt98ef425cbcec17491af24b00d1304ac4e";
                if(cdchannel.contains("9fwanka-guangdiantong-10"))
                    channelkey = "gdt10a8a46e7951849b0cbc960f5ea61666fb";
                if(cdchannel.contains("9fwanka-vivo-newusers"))
                    channelkey = "vivoa6719ea77d1d7f34943022cd5970e600";
                if(cdchannel.contains("9fwanka-yingyongbao-newusers"))
                    channelkey = "yymj852fd2abcda7e029ad8c8c378226f737";
                if(cdchannel.contains("jgdsp"))
                    channelkey = "jgdspbb7f70f1eb0a8b1d883b98ea2064ec1d";
                if(cdchannel.contains("yingyongbao-1"))
                    channelkey = "yybcpd8e24b9beb879f60e88c9d8ae9490d4a9";
                if(cdchannel.contains("wsuc"))
                    channelkey = "wsuc9497a45b1f982788a2260234f1639e3e";
                if(cdchannel.contains("anzhuomf"))
                    channelkey = "mfcsbd85cb41d6483918ad5a5c77f78f86a4";
                // Example of the last-match rule: "shymgdt" contains "ymgdt", so it first gets the
                // nested switch's default key, and this later check replaces it.
                if(cdchannel.contains("shymgdt"))
                    channelkey = "ymgdt869723be440bc39890115404c20b8bff";
                if(cdchannel.contains("shltgdt"))
                    channelkey = "scltbe39abcc995fb568928ac034318b5603";
                if(cdchannel.contains("shwstoutiao"))
                    channelkey = "scws87b342848fdd9498853b70fb40adb84a";
                if(cdchannel.contains("shhytoutiao"))
                    channelkey = "schyab7f6646bb0236a5b3ccf1c501db5f8c";
                if(cdchannel.contains("shhyys"))
                    channelkey = "schyyb305e5ecc5dcd84ca75adeea0467bf7a";
                if(cdchannel.contains("bdpz-1"))
                    channelkey = "bdpzadb9a3782334cdeb778a8f52a4ed700cd9";
                if(cdchannel.contains("wxand"))
                    channelkey = "wxandaf1121644b40dbd5bb105828e9a47e43";
                if(cdchannel.contains("alland"))
                    channelkey = "all955b8714d9f27fb599cca982f2887bda";
                if(cdchannel.contains("blland"))
                    channelkey = "bllbc950caac5346f6db4842ffc594ae016";
                if(cdchannel.contains("clland"))
                    channelkey = "cll97d978f4d1ae2750a37d86dcaf28b9a7";
                if(cdchannel.contains("dlland"))
                    channelkey = "dllbec3f2df2f49a780983f5ec01427fbd0";
                if(cdchannel.contains("jfys-1"))
                    channelkey = "jfbdysandroid18ef96b82a5a2cbae89733819cae1a40a";
                if(cdchannel.contains("jfys-2"))
                    channelkey = "jfbdysandroid2bce9f6f0fc3f164890d581a8cd20fd9f";
                if(cdchannel.contains("jfys-3"))
                    channelkey = "jfbdysandroid3aa93d961dd6d5d3aa2eea7dd7b24dcc9";
                // These rules are exact, unlike the contains checks around them. A name with extra
                // text around "hyys-1" is not matched here.
                if(cdchannel.equals("hyys-1"))
                    channelkey = "hybdysandroid1b24d3b34d4acf6a190378a594b2cd279";
                if(cdchannel.equals("hyys-2"))
                    channelkey = "hybdysandroid2bec81380027adc26987617f639cf4969";
                if(cdchannel.equals("hyys-3"))
                    channelkey = "hybdysandroid3b594380f478e5aaab0c77dfdd671fdc2";
                if(cdchannel.equals("hyys-4"))
                    channelkey = "hybdysandroid4a167afdd17797403b2d1631659cbdd7c";
                if(cdchannel.equals("hyys-5"))
                    channelkey = "hybdysandroid5811034e6237f24b0842e02d452ea1936";
                if(cdchannel.equals("xhytoutiao-1"))
                    channelkey = "hyttandroid19effa66a0c6443acaf34e20cd9516f06";
                if(cdchannel.equals("xhytoutiao-2"))
                    channelkey = "hyttandroid2b34c394b3a61ba129d75c8c59b2add2f";
                if(cdchannel.contains("zxhytoutiao-1"))
                    channelkey = "zxhyttandroid1ae38c84c88014dcd9ccad19bd685a754";
                if(cdchannel.contains("zxhytoutiao-2"))
                    channelkey = "zxhyttandroid2828d69a1484d8c938edaf405c2413627";
                if(cdchannel.contains("schytoutiao-1"))
                    channelkey = "schyttandroid1bc805cb3e81b4d9486a1d0b0bb2dad1b";
                if(cdchannel.contains("schytoutiao-2"))
                    channelkey = "schyttandroid2b65374fc74312dc88a598f6b9fd2b62b";
                if(cdchannel.contains("jftoutiao-1"))
                    channelkey = "jfttandroid1b99d295c1ebad526983e827e9159b64e";
                if(cdchannel.contains("jftoutiao-2"))
                    channelkey = "jfttandroid2b8b0ea7803b7d43fb257776680640425";
                if(cdchannel.contains("jftoutiao-3"))
                    channelkey = "jfttandroid3a69a8f54f9bdf0f8aa588c2ba861c5d2";
                if(cdchannel.contains("jftoutiao-4"))
                    channelkey = "jfttandroid4b8c9875cef9e5fd2b74e8a829de585ab";
                if(cdchannel.contains("jftoutiao-5"))
                    channelkey = "jfttandroid594b004d3135d685188faa48ff7c3e7ba";
                if(cdchannel.contains("jftoutiao-6"))
                    channelkey = "jfjrttandroid6982b900e405406289a9b016fda294f02";
                if(cdchannel.contains("jftoutiao-7"))
                    channelkey = "jfjrttandroid7b64f048a21867ff489c155f38a429f8e";
                if(cdchannel.contains("jftoutiao-8"))
                    channelkey = "jfjrttandroid88312b2e65f0d29d7932daf9709a98011";
                // "wsttx-10", "wsttx-11" and "wsttx-12" all contain "wsttx-1", so they take its
                // key first and are then overwritten by their own rules further down, which come
                // later.
                if(cdchannel.contains("wsttx-1"))
                    channelkey = "wsjrttandroidx1a3e865fb4ac9b1dcae90e553fffa6276";
                if(cdchannel.contains("wsttx-2"))
                    channelkey = "wsjrttandroidx29850dfe28f0711a8a14c30a2f84db563";
                if(cdchannel.contains("wsttx-3"))
                    channelkey = "wsjrttandroidx39d256ba75e2ce02cab04d135c740bda8";
                if(cdchannel.contains("wsttx-4"))
                    channelkey = "wsjrttandroidx485eab40f9bdd0123854053e8d727616f";
                if(cdchannel.contains("wsttx-5"))
                    channelkey = "wsjrttandroidx582019a27a85615cca06b557d05a9cfb6";
                if(cdchannel.contains("wsttx-6"))
                    channelkey = "wsjrttandroidx6b2cb4f93e3ca5e95928b123f41fc2943";
                if(cdchannel.contains("wsttx-7"))
                    channelkey = "wsjrttandroidx78fc5dd53c024089784fd37d5ac5548f3";
                if(cdchannel.contains("wsttx-8"))
                    channelkey = "wsjrttandroidx897e4f08ee9e972f48216f21236c94cc0";
                if(cdchannel.contains("wsttx-9"))
                    channelkey = "wsjrttandroidx9b097a34b528d9e07adf43d72a7807e6c";
                if(cdchannel.contains("wsttx-10"))
                    channelkey = "wsjrttandroidx108c8387167cc6082687545fe8202c3ce4";
                if(cdchannel.contains("wsttx-11"))
                    channelkey = "wsjrttandroidx11a406b7e2bedebc2aab8be985454cb1f3";
                if(cdchannel.contains("wsttx-12"))
                    channelkey = "wsjrttandroidx129d9c40220c9360bdbfc4e5d8499fdf7c";
                if(cdchannel.contains("lzanzhuo"))
                    channelkey = "lza433dce8f04ad3ac81c4d0ece3fbe575";
                if(cdchannel.contains("pxbanzhuo"))
                    channelkey = "pxb8122596e2b0ffdcfa77e736c6d111686";
                if(cdchannel.contains("elland"))
                    channelkey = "ellbc738d3a4b2ff724af1a0ea5cde59f89";
                if(cdchannel.contains("flland"))
                    channelkey = "fll97aaca71c730cd8daf26c8e074164928";
                if(cdchannel.contains("qjanzhuo"))
                    channelkey = "qj3ac4d75fe51f27754b206817b34c2972b";
                if(cdchannel.contains("wksdd"))
                    channelkey = "sdd9c1178ce8c37bb639fada83647e57320";
                if(cdchannel.contains("wkzlqb"))
                    channelkey = "zlqbb29019906d10b8e4bd77eff6b9e9f828";
                if(cdchannel.contains("wkfzcm"))
                    channelkey = "fzcmxz9012007d05b8e4bd77ett6b9e9tt01";
                if(cdchannel.equals("wechatmoments"))
                    channelkey = "pyqad919621f15f3e3230a4fb7e5f0f5d78ad";
                if(cdchannel.equals("wechatmoments_2"))
                    channelkey = "pyqqdb6af66a756fb4ee78f26a402750e9349";
                // Any name containing "majia" is resolved by getMajiaAppKey, which replaces
                // whatever earlier rules assigned. An unlisted majia name comes back empty and is
                // caught by the fallback below.
                if(cdchannel.contains("majia")){
                    channelkey=getMajiaAppKey(cdchannel);
                }

                // Names no rule matched, and unlisted majia names, get the same key as the first
                // case of the switch. Because every case and rule assigns a non-empty literal, the
                // method never returns an empty or null key.
                if (channelkey.equals(""))
                    channelkey = "androidae42a72379f9bd89aae57cba3bc2f290";
                break;
        }
        return channelkey;
    }

    /**
     * 获取唯一标识
     */
    public static String getDeviceId(Context context){

        String deviceid;
        // Delegates to the DeviceIdentifierUtil singleton. Whatever OAID it holds is returned as
        // it is, with no fallback.
        deviceid = DeviceIdentifierUtil.getInstance().getOAID();
        return deviceid;
    }

    /**
     * Exact-match lookup that getChannelKey uses for names containing "majia". An unlisted name
     * returns the empty string, and only getChannelKey swaps that for its fallback key; a direct
     * caller gets the empty string.
     */
    public static String getMajiaAppKey(String cdchannel){
        switch (cdchannel){
            case "majia_repayment_vovo":
                return "vivomajia3b51380a0ce7421d8a5aaaf7f3bcc54a5";
            case "majia_repayment_oppo":
                return "oppomajia3a1924a32305e2d16b8cfb42a7928985a";
            case "majia_shop_vovo":
                return "vivomajia2a95d15228ca833f5808e58fe7c67d21b";
            case "majia_shop_oppo":
                return "oppomajia2a465e85bbac3426e95250988fe1f0ac0";
            case "majia_querycredit_vovo":
                return "vivomajia498136aa49a907f4c96e33524d1832b40";
            case "majia_querycredit_oppo":
                return "oppomajia49b8c8d30aa750f9c9012781f34fcfb21";
            case "majia_bill_vovo":
                return "vivomajia5b125faf7ab64c0779e9a8f582bd3c84b";
            case "majia_bill_oppo":
                return "oppomajia5828d20f56d89f5f88e6a99a0165f2e17";
            case "majia_jiekuan_vivo":
                return "vivo9c3cc91455596ca3a9907763eedb927e";
        }
        return "";
    }

    /**
     * 获取设备当前电量
     */
    public static String getBatteryLevel(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as an integer percentage. For example,
        // a reading of 87 becomes "87%".
        return String.valueOf(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)) + "%";
    }

    /**
     * 获取渠道名（美团walle）
     */
    public static String getWalleChannel() {
        // Same lookup and same fallback argument as the first step of getChannelKey, but it
        // returns the raw channel name, not the key mapped from it.
        return WalleChannelReader.getChannel(CustomApplication.getInstance().getApplicationContext(), "guanwang");
    }

    /**
     * 拼接带版本号和渠道Key的请求参数
     */
    public static String getRequestParams() {
        // If the package lookup throws NameNotFoundException, the empty catch below leaves info
        // null, and the version falls back to "6".
        String appVersion = "";
        PackageInfo info = null;
        try {
            PackageManager pm = CustomApplication.getInstance().getPackageManager();
            info = pm.getPackageInfo(CustomApplication.getInstance().getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
        }
        // String.valueOf turns a null versionName into the text "null" instead of failing. Only a
        // null info uses the fallback.
        appVersion = info != null ? String.valueOf(info.versionName) : "6";
        // Example: with version name 4.3.0 the result is " 9fOneCard&version=4.3.0&WKProId="
        // followed by the channel key and "&wanka_app". Each call runs getChannelKey again, which
        // rereads the channel.
        return " 9fOneCard&version=" + appVersion + "&WKProId=" + getChannelKey() + "&wanka_app";
    }

    /**
     * A value of the app's manifest meta-data (&lt;meta-data&gt; under &lt;application&gt;), such as
     * WCHAT_APPID; null when the key is absent.
     */
    public static Object getConfigValue(Context context, String key) {
        try {
            // GET_META_DATA is needed here. Without that flag the returned ApplicationInfo does
            // not have its metaData bundle filled in.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data entries, and that case
            // returns null just as a missing key does. Values keep the type the manifest gives
            // them, so a numeric entry comes back as a number and not a String.
            return info.metaData == null ? null : info.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 获取版本名称
     */
    public static String getAppVersionName() {
        PackageInfo info = null;
        try {
            PackageManager pm = CustomApplication.getInstance().getPackageManager();
            info = pm.getPackageInfo(CustomApplication.getInstance().getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {

        }
        // On a failed lookup this falls back to a fixed version-name literal, which is not the
        // same fallback that getRequestParams uses. A null versionName is returned as null here.
        return info != null ? info.versionName : "4.2.9";
    }

    /**
     * Reads the integer versionCode of the caller's package. If the lookup throws
     * NameNotFoundException, the stack trace is printed and 1 is returned.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(
                    context.getPackageName(), 0);

            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return 1;
    }

    /**
     * 检查应用是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name returns false without asking the PackageManager.
        if (null == packageName || packageName.isEmpty()) {
            return false;
        }

        PackageInfo packageInfo = null;

        try {
            // getPackageInfo throws NameNotFoundException for a package the manager cannot find,
            // which leaves packageInfo null. The result is true only when a PackageInfo came back.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo != null;
    }


    /**设置沉浸式状态栏透明/白色背景为黑色字样
     *
     * @param activity
     */
    public static void setStatusBarTransparent(Activity activity){
        // Alpha 0 makes the status-bar colour fully transparent, so the content drawn beneath it
        // shows through.
        BarUtils.setStatusBarColor(activity, Color.argb(0, 0, 0, 0));
        // 设置View模式：内容延伸到状态栏下，状态栏使用深色字样
        View decorView = activity.getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lays content out under the status bar, and LIGHT_STATUS_BAR asks for
        // dark status-bar icons over a light background. setSystemUiVisibility replaces the whole
        // flag set, so flags set earlier on this decor view are cleared.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
    }

    /**
     * 判断以太网是否连接
     *
     * @return true，连接；false，未连接
     */
    private static boolean isEthernetConnected(){
        // Queries the Ethernet network by type instead of the active one, so it can report true
        // even while another network is the default.
        ConnectivityManager manager = (ConnectivityManager) CustomApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo == null) return false;
        NetworkInfo.State state = networkInfo.getState();
        // CONNECTING counts as connected. getNetworkType therefore answers "NULL" while Ethernet
        // is still coming up.
        return state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING);
    }


    /**
     * Posts adType and addNum as form fields to the advertisement-update URL, tagged with the
     * simple class name of the application instance. Both callbacks are empty, so the response and
     * any error are discarded, and the method returns without waiting.
     */
    public static void uploadAdStat(String adType,String addNum){
        Map<String,String> params = new HashMap<>();
        params.put("adType",adType);
        params.put("addNum",addNum);
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.updateAdvertisementUrl, CustomApplication.getInstance().getClass().getSimpleName())
                .params(params)
                .contentType(5)
                .build().execute(new GenericsCallback<CommonBean>() {
            @Override
            public void onResponse(CommonBean response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    public static String getBootTime(){
        // Boot time is wall-clock now minus elapsedRealtime, which includes time spent asleep. For
        // example, a clock reading of 10,000,000 ms with 3,600,000 ms since boot gives 6,400,000
        // ms, one hour earlier.
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();

        // The result is formatted in the device's default time zone and locale. Because it is
        // derived from the wall clock, a change to the device clock shifts the reported boot time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(bootTime));
    }


    /**
     * 获取SIM卡通信供应商代码
     */
    public static String getSimOperator2(Context context){
        // Returns the raw MCC+MNC string with no SIM-state check, unlike getSimOperatorName.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Whatever the TelephonyManager reports is returned unchanged, without the null check or
        // code mapping that getSimOperatorName applies.
        return tm.getSimOperator();
    }
}
