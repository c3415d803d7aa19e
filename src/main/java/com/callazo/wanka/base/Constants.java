/*
 * Holds app-wide values as public static fields grouped in nested classes, where only Common has
 * members and every other nested class is empty. Common's non-final fields are plain mutable
 * statics with no synchronization, which callers read and write directly. They live per process
 * and return to their initial values whenever the process restarts. The two final strings name
 * storage keys.
 */
package com.callazo.wanka.base;

import android.view.View;

public class Constants {
    public static class Common {
        /** ticket */
        public static String token = "";
        /** 用户id */
        public static String userId = "";
        /** 用户登录状态 */
        public static boolean isLogin;
        /** 用户手机号 */
        public static String phone = "";
        /** 用户userName */
        public static String userName = "";
        /** QQ通信ID */
        public static String qqOpenId = "qqOpenId";
        /** qqNickName */
        public static String qqNickName = "qqNickName";
        /** 是否实名认证 */
        public static boolean isRealNameVerified;
        /** 实名状态 */
        public static int certStatus;

        public static String avatarUrl = "";

        /**
         * A static reference keeps this View, and the Context it holds, reachable until the field
         * is overwritten or set to null.
         */
        public static View shareView;
        /** 当前App渠道 */
        public static String channel;
        /** 设备id */
        public static String deviceId;
        /** 版本号 */
        public static String appVersion;
        /** 版本状态 */
        public static int appState;
        /** DEBUG模式 */
        public static boolean isDebugMode;
        /** 登录会话、登录资料的存储key（退出登录时清空） */
        public static final String LOGIN_SESSION_KEY = "login_session";
        public static final String LOGIN_PROFILE_KEY = "login_profile";
    }


    public static class SPStorage {

    }

    public static class JpushCode {

    }

    public static class JumpLoginSource {

    }

    public static class Gaode {
    }

    public static class FaceDetect {
    }

    public static class Source {

    }

    public static class WebViewCommon {

    }

    public static class HomeDialog {

    }

    public static class OcrFaceErrorCode {

    }

    public static class Router {

    }

    public static class SensorsTrackEventId {

    }

    public static class HomeSensorsTrackEvent {

    }

    public static class LoginSensorsTrackEvent {

    }

    public static class CreditExtensionSensorsTrackEvent {

    }

    public static class MineSensorsTrackEvent {

    }

    public static class SmsCodeType{

    }
}
