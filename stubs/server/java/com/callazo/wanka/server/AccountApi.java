// Backend stand-in: SMS codes, sign-in (SMS code, password, one-key, register), sessions, passwords,
// pay password, phone change, account cancellation, devices and permission reports.
package com.callazo.wanka.server;

import com.bangcle.CryptoTool;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static com.callazo.wanka.server.Server.m;
import static com.callazo.wanka.server.Server.store;

final class AccountApi {
    /** The placeholder secrets the app signs with (SignUtil.generateSign, LoginPresenterImpl, SecuritySettingActivity). */
    static final String[] SIGN_SECRETS = {"YOUR_SIGN_KEY", "SIGN_SECRET_PLACEHOLDER"};
    static final String[] MD5_SALTS = {"YOUR_SIGN_SALT", "SIGN_SALT_PLACEHOLDER"};
    /** The key the app's AESUtils decrypts the one-key-login mobile with. */
    static final String AES_KEY = "YOUR_AES_KEY";
    /** Failed password attempts after which a login needs the SMS safety check (status 10002). */
    static final int MAX_FAILED_LOGINS = 3;

    private AccountApi() {
    }

    static void register() {
        Server.route(AccountApi::selectUserByMobile, "/user/select/selectUserByMobile");
        Server.route(AccountApi::sendSignedSms, "/api/sms/sendAndroid");
        Server.route(AccountApi::sendSms, "/api/sms/send");
        Server.route(AccountApi::todayUseQuery, "/api/sms/todayUseQuery");
        Server.route(AccountApi::validateSms, "/api/sms/validateSms");
        Server.route(AccountApi::validateSmsTemp, "/api/sms/validateSmsTemp");
        Server.route(r -> m("verifyCode", SmsGateway.captchaImage(r.need("mobile", "请输入手机号"))), "/api/security/picVerifyCode");
        Server.route(AccountApi::passwordCheck, "/user/verify/registlogin");
        Server.route(AccountApi::login, "/api/account/login");
        Server.route(AccountApi::registerCheck, "/api/account/register");
        Server.route(AccountApi::sdkTokenLogin, "/user/api/login/getBySdkTokenV2");
        Server.route(r -> m("tel", Store.mask(r.p("mobile"))), "/user/whitelist/getDataLakeWhiteListInfo");
        Server.route(AccountApi::renewalLoginToken, "/user/token/renewalLoginToken");
        Server.route(r -> {
            store.revoke(r.token());
            return null;
        }, "/api/account/logout");
        Server.route(AccountApi::modifyPwd, "/api/account/modifyPwd");
        Server.route(AccountApi::forgetPwd, "/api/account/forgetPwd");
        Server.route(AccountApi::setTradePwd, "/api/account/setTradePwd");
        Server.route(AccountApi::resetTradePwd, "/api/account/resetTradePwd");
        Server.route(AccountApi::changeMobile, "/api/account/changeMobile");
        Server.route(AccountApi::cancelAccount, "/api/account/abandonCrrent");
        Server.route(AccountApi::deviceList, "/api/account/getDeviceInfoList");
        Server.route(AccountApi::deleteDevice, "/api/account/delLoginDeviceByDeviceId");
        Server.route(AccountApi::report, "/devices/permissions/save", "/api/account/recordDeviceInfo", "/msgPushClick/saveMsgPushClick",
                "/userapi/attach/ocrErrorNotify", "/userapi/attach/faceErrorNotify");
    }

    // ---- SMS ----

    /** sendAndroid: HMAC-signed request; who may receive a code depends on the business type. */
    private static Object sendSignedSms(Server.Req r) {
        if (!hmacSigned(r)) {
            throw new Server.Fail("0", "签名校验失败");
        }
        String mobile = phone(r);
        // The older register screens (QuickRegister, Regist) send no type: a register code, the 2017
        // they validate with.
        String type = r.p("type") == null || r.p("type").isEmpty() ? "2017" : r.p("type");
        boolean registered = store.byMobile(mobile) != null;
        if (("2".equals(type) || "3".equals(type) || "2020".equals(type)) && !registered) {
            throw new Server.Fail("0", "该手机号未注册");
        }
        if ("2021".equals(type) && registered) {
            throw new Server.Fail("0", "该手机号已被注册");
        }
        if ("9".equals(type) && registered) {
            throw new Server.Fail("2000", "该手机号已注册，请直接登录");
        }
        return deliver(mobile, type);
    }

    /** send: type 19 (safety check) needs the picture captcha in verifyCode, else status 2005. */
    private static Object sendSms(Server.Req r) {
        String mobile = phone(r);
        String type = r.need("type", "短信类型不能为空");
        if ("19".equals(type) && !SmsGateway.checkCaptcha(mobile, r.p("verifyCode"))) {
            throw new Server.Fail("2005", "图形验证码错误");
        }
        return deliver(mobile, type);
    }

    private static Object deliver(String mobile, String type) {
        int limit = store.content.getAsJsonObject("config").get("smsDailyLimit").getAsInt();
        if (SmsGateway.sentToday(mobile) >= limit) {
            throw new Server.Fail("0", "今日短信发送次数已达上限");
        }
        SmsGateway.send(mobile, type);
        return new Server.Res("1", "验证码已发送", null);
    }

    /** smsStatus "1" when today's SMS allowance for the phone is used up (the app then verifies by face). */
    private static Object todayUseQuery(Server.Req r) {
        int limit = store.content.getAsJsonObject("config").get("smsDailyLimit").getAsInt();
        return m("smsStatus", SmsGateway.sentToday(phone(r)) >= limit ? "1" : "0");
    }

    /** Checks a code without using it up (the follow-up call presents it again) and remembers the pass. */
    private static Object validateSms(Server.Req r) {
        String mobile = phone(r);
        String type = r.p("type");
        if (!SmsGateway.check(mobile, r.p("verifyCode"), type, false)) {
            throw new Server.Fail("0", "验证码错误或已过期");
        }
        store.validated.add(mobile + "|" + type);
        return m("mobile", mobile);
    }

    /** Safety verification after repeated failed logins: a good code lifts the lock. */
    private static Object validateSmsTemp(Server.Req r) {
        String mobile = phone(r);
        if (!SmsGateway.check(mobile, r.p("verifyCode"), "19", true)) {
            throw new Server.Fail("0", "验证码错误或已过期");
        }
        Store.Account a = store.byMobile(mobile);
        if (a != null) {
            a.failedLogins = 0;
        }
        return null;
    }

    // ---- sign-in ----

    private static Object selectUserByMobile(Server.Req r) {
        String mobile = phone(r);
        String t = r.h("t");
        boolean ok = false;
        for (String salt : MD5_SALTS) {
            ok |= Store.md5("android" + mobile + t + salt).equalsIgnoreCase(String.valueOf(r.p("sign")));
        }
        if (!ok) {
            throw new Server.Fail("0", "签名校验失败");
        }
        Store.Account a = store.byMobile(mobile);
        String privacy = store.content.getAsJsonObject("config").get("privacyVersion").getAsString();
        return m("isRegist", a == null ? "0" : "1",
                "isReadPrivacyPolicy", a != null && privacy.equals(a.acceptedPrivacy) ? "1" : "0",
                "havePwd", a != null && a.password != null ? "Y" : "N");
    }

    /** Password pre-check: ticket = MD5(MD5("android"+mobile+t+version)+t), pwd in Base64. */
    private static Object passwordCheck(Server.Req r) {
        String mobile = phone(r);
        String t = r.p("t") != null ? r.p("t") : r.h("t");
        String ticket = Store.md5(Store.md5("android" + mobile + t + r.h("version")) + t);
        if (!ticket.equalsIgnoreCase(String.valueOf(r.p("ticket")))) {
            throw new Server.Fail("0", "请求校验失败");
        }
        checkPassword(mobile, Store.unbase64(r.p("pwd")));
        return null;
    }

    private static Store.Account checkPassword(String mobile, String password) {
        Store.Account a = store.byMobile(mobile);
        if (a == null) {
            throw new Server.Fail("0", "该手机号未注册");
        }
        if (a.failedLogins >= MAX_FAILED_LOGINS) {
            throw new Server.Fail("10002", "登录存在风险，请完成安全验证", m("mobile", mobile));
        }
        if (a.password == null || !a.password.equals(password)) {
            a.failedLogins++;
            throw new Server.Fail("0", a.password == null ? "您尚未设置登录密码，请使用验证码登录" : "账号或密码错误");
        }
        return a;
    }

    /** loginUrl: one field encryptedInfo = CryptoTool.encrypt(JSON). Unknown phones signing in by SMS code are registered. */
    private static Object login(Server.Req r) {
        JsonObject info = decryptInfo(r);
        String mobile = str(info, "mobile");
        String type = str(info, "loginType");
        Store.Account a = store.byMobile(mobile);
        boolean isNew = false;
        if ("1".equals(type)) {
            a = checkPassword(mobile, Store.unbase64(str(info, "pwd")));
        } else if ("4".equals(type)) {
            if (mobile == null || !mobile.equals(store.carrierTokens.remove(str(info, "sdkToken")))) {
                throw new Server.Fail("0", "一键登录校验失败，请使用其他方式登录");
            }
        } else if ("5".equals(type)) {
            throw new Server.Fail("0", "暂不支持该登录方式");
        } else if (!SmsGateway.check(mobile, str(info, "verifyCode"), null, true)) {
            throw new Server.Fail("0", "验证码错误或已过期");
        }
        if (a == null) {
            a = store.register(mobile);
            isNew = true;
        } else if (a.failedLogins >= MAX_FAILED_LOGINS) {
            throw new Server.Fail("10002", "登录存在风险，请完成安全验证", m("mobile", mobile));
        }
        a.failedLogins = 0;
        if ("1".equals(str(info, "hasReadPrivacyPolicy"))) {
            a.acceptedPrivacy = store.content.getAsJsonObject("config").get("privacyVersion").getAsString();
        }
        // A real-named account signing in on a device it has not seen needs an identity check first.
        boolean deviceCheck = a.realNamed() && !a.devices.isEmpty() && a.device(r.deviceUuid()) == null;
        if (!deviceCheck) {
            store.trustDevice(a, r);
        }
        String realNamed = a.realNamed() ? "1" : "";
        return m("token", store.issueToken(a, r.deviceUuid()), "accountId", a.accountId, "name", a.name, "certId", a.certId,
                "isLocalRealNamed", realNamed, "ucrealnamed", realNamed, "ucold", "0", "source", a.source,
                "isNew", isNew ? "1" : "0", "isLogin", "1", "isIntercept", "0", "checkDeviceFlag", deviceCheck ? "3" : "0",
                "mutilAccount", multiAccount(a));
    }

    /**
     * Register step (invite-code path): the phone must be new and the invite code known. data.mobile is the
     * phone that confirms registrations with that code by SMS (content.inviteCodes; "" for none); the account
     * itself is made at SMS sign-in.
     */
    private static Object registerCheck(Server.Req r) {
        JsonObject info = decryptInfo(r);
        String mobile = str(info, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Server.Fail("0", "请输入正确的手机号");
        }
        if (store.byMobile(mobile) != null) {
            throw new Server.Fail("2000", "该手机号已注册，请直接登录");
        }
        JsonElement confirmBy = store.content.getAsJsonObject("inviteCodes").get(String.valueOf(str(info, "inviteCode")));
        if (confirmBy == null) {
            throw new Server.Fail("0", "邀请码无效");
        }
        return m("mobile", confirmBy.getAsString());
    }

    /**
     * One-key login: the carrier's token {@code SY-<phone>-<nonce>} names the line of the device; the mobile
     * goes back AES-encrypted.
     */
    private static Object sdkTokenLogin(Server.Req r) throws Exception {
        String token = r.need("accessToken", "一键登录token不能为空");
        String[] parts = token.split("-");
        if (parts.length != 3 || !"SY".equals(parts[0]) || !parts[1].matches("1\\d{10}") || parts[2].isEmpty()) {
            throw new Server.Fail("0", "一键登录校验失败，请使用其他方式登录");
        }
        String line = parts[1];
        store.carrierTokens.put(token, line);
        String md5 = Store.md5(AES_KEY);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(md5.substring(16).getBytes(StandardCharsets.UTF_8)));
        return m("mobile", Store.hex(cipher.doFinal(line.getBytes(StandardCharsets.UTF_8))));
    }

    /** Session check on start; status 2101 while the account has not accepted the current privacy policy. */
    private static Object renewalLoginToken(Server.Req r) {
        Store.Account a = r.account();
        String current = store.content.getAsJsonObject("config").get("privacyVersion").getAsString();
        if ("1".equals(paramOrHeader(r, "hasReadPrivacyPolicy"))) {
            a.acceptedPrivacy = current;
        }
        if (!current.equals(a.acceptedPrivacy)) {
            throw new Server.Fail("2101", "隐私政策已更新，请阅读并同意");
        }
        return null;
    }

    // ---- passwords ----

    private static Object modifyPwd(Server.Req r) {
        Store.Account a = r.account();
        if (a.password != null && !a.password.equals(Store.unbase64(r.p("oldPwd")))) {
            throw new Server.Fail("0", "原密码错误");
        }
        a.password = newPassword(r);
        return null;
    }

    /** Reset by SMS (type 2): mobile, verifyCode, pwd, pwdAgain. */
    private static Object forgetPwd(Server.Req r) {
        String mobile = phone(r);
        Store.Account a = store.byMobile(mobile);
        if (a == null) {
            throw new Server.Fail("0", "该手机号未注册");
        }
        String password = newPassword(r);
        if (!SmsGateway.check(mobile, r.p("verifyCode"), "2", true)) {
            throw new Server.Fail("0", "验证码错误或已过期");
        }
        a.password = password;
        a.failedLogins = 0;
        return null;
    }

    private static String newPassword(Server.Req r) {
        String pwd = Store.unbase64(r.p("pwd"));
        if (pwd == null || pwd.length() < 6 || pwd.length() > 16) {
            throw new Server.Fail("0", "密码须为6-16位");
        }
        if (!pwd.equals(Store.unbase64(r.p("pwdAgain")))) {
            throw new Server.Fail("0", "两次输入的密码不一致");
        }
        return pwd;
    }

    /** Pay password: six digits; needs real-name first (status 1000). */
    private static Object setTradePwd(Server.Req r) {
        Store.Account a = r.account();
        if (!a.realNamed()) {
            throw new Server.Fail("1000", "请先完成实名认证");
        }
        a.payPassword = tradePassword(Store.unbase64(r.p("tradePwd")), null);
        return m("openCardStatus", "1");
    }

    /** Pay password reset: SMS code (type 3); the ID number and a bound card when the app sends them. */
    private static Object resetTradePwd(Server.Req r) {
        Store.Account a = r.account();
        String password = tradePassword(Store.unbase64(r.p("tradePwd")), Store.unbase64(r.p("tradePwd2")));
        // The ID number and card come only when the app asked for them (it knows of a bound card).
        String certId = r.p("certId");
        if (certId != null && !certId.isEmpty() && (!a.realNamed() || !a.certId.equalsIgnoreCase(certId))) {
            throw new Server.Fail("0", "身份证号与实名信息不一致");
        }
        String cardNo = r.p("cardNo");
        if (cardNo != null && !cardNo.isEmpty() && a.cards.stream().noneMatch(c -> c.cardNo.equals(cardNo))) {
            throw new Server.Fail("0", "银行卡号不正确");
        }
        if (!SmsGateway.check(a.mobile, r.p("verifyCode"), "3", true)) {
            throw new Server.Fail("0", "验证码错误或已过期");
        }
        a.payPassword = password;
        return null;
    }

    private static String tradePassword(String pwd, String again) {
        if (pwd == null || !pwd.matches("\\d{6}")) {
            throw new Server.Fail("0", "交易密码须为6位数字");
        }
        if (again != null && !again.equals(pwd)) {
            throw new Server.Fail("0", "两次输入的密码不一致");
        }
        return pwd;
    }

    // ---- phone change, cancellation, devices ----

    /** The new phone must have passed validateSms type 2021; on success every session ends. */
    private static Object changeMobile(Server.Req r) {
        Store.Account a = r.account();
        String newMobile = r.need("newMobile", "请输入新手机号");
        if (!a.mobile.equals(r.p("oldMobile"))) {
            throw new Server.Fail("0", "原手机号不正确");
        }
        if (!store.validated.remove(newMobile + "|2021")) {
            throw new Server.Fail("0", "请先完成新手机号的短信验证");
        }
        if (store.byMobile(newMobile) != null) {
            return m("status", 1, "result", "该手机号已被注册");
        }
        a.mobile = newMobile;
        store.revokeAll(a, null);
        return m("status", 0, "result", "手机号修改成功，请使用新手机号重新登录");
    }

    /** Account cancellation; data.code 0 done, 13 identity needed, 14 identity mismatch, 16 unsettled bill. */
    private static Object cancelAccount(Server.Req r) {
        Store.Account a = r.account();
        if (!SmsGateway.check(a.mobile, r.p("verfCode"), "2020", false)) {
            throw new Server.Fail("0", "验证码错误或已过期");
        }
        if (a.pendingBill != null) {
            return m("code", "16", "retMsg", "您有未结清的账单，暂不能注销");
        }
        if (a.realNamed() && (r.p("idCardNo") == null || r.p("realName") == null)) {
            return m("code", "13", "retMsg", "请验证您的身份信息");
        }
        if (a.realNamed() && !(a.certId.equalsIgnoreCase(r.p("idCardNo")) && a.name.equals(r.p("realName")))) {
            return m("code", "14", "retMsg", "身份信息与账户不一致");
        }
        store.accounts.remove(a);
        store.revokeAll(a, null);
        return m("code", "0", "retMsg", "账户已注销");
    }

    /** The account's trusted devices, the one asking first (the app never offers to remove the first row). */
    private static Object deviceList(Server.Req r) {
        List<Store.Device> list = new ArrayList<>(r.account().devices);
        list.sort((x, y) -> Boolean.compare(y.uuid.equals(r.deviceUuid()), x.uuid.equals(r.deviceUuid())));
        return list;
    }

    /** Removing a device also ends the sessions signed in on it. */
    private static Object deleteDevice(Server.Req r) {
        Store.Account a = r.account();
        String uuid = r.need("deviceUuid", "设备标识不能为空");
        if (!a.devices.removeIf(d -> d.uuid.equals(uuid))) {
            throw new Server.Fail("0", "设备不存在");
        }
        store.revokeAll(a, uuid);
        return null;
    }

    /** Reports the app sends and does not read back: kept with the path they came in on. */
    private static Object report(Server.Req r) {
        Map<String, String> entry = new TreeMap<>(r.params);
        entry.put("path", r.path);
        store.reports.add(entry);
        return null;
    }

    // ---- helpers ----

    static Map<String, Object> multiAccount(Store.Account a) {
        List<String> others = new ArrayList<>();
        for (Store.Account o : store.sameCert(a)) {
            others.add(o.mobile);
        }
        return m("isMulti", others.isEmpty() ? "0" : "1", "loginMobile", a.mobile, "multiMobile", String.join(",", others));
    }

    /** SignUtil.generateSign: sorted non-empty params except sign, "k=v&...", '!' removed, HmacMD5, Base64 minus "/\+=". */
    static boolean hmacSigned(Server.Req r) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(r.params).entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty() && !e.getKey().equalsIgnoreCase("sign")) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        String given = String.valueOf(r.p("sign")).trim();
        try {
            for (String secret : SIGN_SECRETS) {
                Mac mac = Mac.getInstance("HmacMD5");
                mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
                byte[] digest = mac.doFinal(text.toString().replace("!", "").getBytes(StandardCharsets.UTF_8));
                if (Base64.getEncoder().encodeToString(digest).replaceAll("[/\\\\+=]", "").equals(given)) {
                    return true;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return false;
    }

    private static JsonObject decryptInfo(Server.Req r) {
        String plain = CryptoTool.decrypt(r.p("encryptedInfo"));
        if (plain == null) {
            throw new Server.Fail("0", "请求数据解析失败");
        }
        return JsonParser.parseString(plain).getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String phone(Server.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new Server.Fail("0", "请输入正确的手机号");
        }
        return mobile;
    }

    /** newPostFormBuilder requests carry their fields as headers (CustomPostFormBuilder passes params as headers). */
    static String paramOrHeader(Server.Req r, String name) {
        return r.p(name) != null ? r.p(name) : r.h(name);
    }
}
