// Backend stand-in: user info, real-name checks against the identity registry, device (identity) checks,
// face verification orders and ID-card OCR uploads.
package com.callazo.wanka.server;

import com.bangcle.CryptoTool;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import static com.callazo.wanka.server.Server.m;
import static com.callazo.wanka.server.Server.store;

final class IdentityApi {
    private IdentityApi() {
    }

    static void register() {
        Server.route(r -> userInfo(r.account()), "/api/index/necessary");
        Server.route(IdentityApi::unnecessaryInfo, "/api/index/unnecessary");
        Server.route(IdentityApi::customerInfo, "/api/customer/info");
        Server.route(IdentityApi::realName, "/userapi/api/account/realName", "/userapi/api/account/realNameValidate");
        Server.route(IdentityApi::checkCertId, "/api/account/checkCertIdInfo");
        Server.route(r -> store.content.getAsJsonObject("config").get("faceSwitch"), "/faceApi/faceRoute/faceSwitch");
        Server.route(IdentityApi::faceAppData, "/faceApi/faceRoute/getFaceAppData", "/api/faceRecognition/faceRecognitionApp");
        Server.route(IdentityApi::faceCallback, "/faceApi/faceRoute/faceCallBack");
        Server.route(IdentityApi::faceRecognition, "/api/faceRecognition/getFaceRecognition");
        Server.route(IdentityApi::faceUpload, "/faceApi/upload");
        Server.route(IdentityApi::ocrParams, "/userapi/api/tencentOcr/tencentOcrApp");
        Server.route(IdentityApi::uploadAttachment, "/userapi/attach/uploadAndroid");
        Server.route(IdentityApi::validateOcr, "/userapi/attach/validateOcr");
    }

    static Map<String, Object> userInfo(Store.Account a) {
        boolean rn = a.realNamed();
        int sex = rn && a.certId.length() == 18 ? (a.certId.charAt(16) - '0') % 2 : 0;
        String card = a.cards.isEmpty() ? null : Store.mask(a.cards.get(0).cardNo);
        return m("userInfo", m("accountId", a.accountId, "loginMobile", a.mobile, "authMobile", a.mobile, "name", a.name,
                        "userName", a.name, "certId", a.certId, "cardNo", card, "source", a.source, "isNew", 0, "sex", sex,
                        "freeDay", "0", "huoyanScore", "0", "repayAmt", "0"),
                "userStatusInfo", m("isLocalRealNamed", rn ? 1 : 0, "ucrealnamed", rn ? 1 : 0,
                        "hasNewMsg", ContentApi.unread(a, null) > 0 ? 1 : 0, "openCardStatus", a.payPassword != null ? 1 : 0, "uuid", a.accountId),
                "userQuotaInfo", a.quota,
                "authStatus", m("coreInfo", rn ? "1" : "0", "kyc", rn ? "1" : "0", "noCoreInfo", a.ocrDone() ? "1" : "0",
                        "phoneCheck", "1", "cashAmt", a.cashIncome));
    }

    private static Object unnecessaryInfo(Server.Req r) {
        Store.Account a = r.account();
        String card = a.cards.isEmpty() ? null : Store.mask(a.cards.get(0).cardNo);
        return m("userInfo", m("cardNo", card, "cardName", a.cards.isEmpty() ? null : a.cards.get(0).cardBank, "huoyanScore", "0"),
                "userQuotaInfo", m("auditAppStatus", a.quota.has("auditAppStatus") ? a.quota.get("auditAppStatus") : 0),
                "userStatusInfo", m("isAptitude", a.realNamed() ? 1 : 0, "isLableMember", 0, "isPzscLable", 0, "ofoguide", 0));
    }

    private static Object customerInfo(Server.Req r) {
        Store.Account a = r.account();
        Object[] cards = a.cards.stream().map(c -> m("type", c.type, "source", a.source, "bankName", c.cardBank, "bankNo", c.typeCode,
                "cardNo", Store.mask(c.cardNo), "orgCardNo", c.cardNo, "mobile", c.cardPhone)).toArray();
        return m("accountId", a.accountId, "customerId", a.accountId, "mobile", a.mobile, "authMobile", a.mobile, "loginName", a.mobile,
                "name", a.name, "certId", a.certId, "isLocalRealNamed", a.realNamed() ? "1" : "", "ucrealnamed", a.realNamed() ? "1" : "",
                "source", a.source, "bindCards", Arrays.asList(cards));
    }

    /**
     * Real-name: needs the credit-query consent (isContract=1, else 2050), a well-formed ID number, and the
     * registry's owner of that number to be the given name.
     */
    private static Object realName(Server.Req r) {
        Store.Account a = r.account();
        String name = r.need("realName", "请输入姓名").trim();
        String id = r.need("idCardNo", "请输入身份证号").trim().toUpperCase();
        if (!"1".equals(r.p("isContract"))) {
            throw new Server.Fail("2050", "请阅读并同意个人征信查询授权书");
        }
        if (!validId(id)) {
            throw new Server.Fail("0", "身份证号码格式不正确");
        }
        if (a.realNamed() && !a.certId.equals(id)) {
            throw new Server.Fail("0", "与账户已认证的身份信息不一致");
        }
        String owner = store.registry.get(id);
        if (owner == null) {
            throw new Server.Fail("0", "身份信息核验未通过");
        }
        if (!owner.equals(name)) {
            throw new Server.Fail("0", "姓名与身份证号不匹配");
        }
        a.name = name;
        a.certId = id;
        return m("source", a.source, "isIntercept", "0", "mutilAccount", AccountApi.multiAccount(a));
    }

    /** GB 11643 check digit over the first 17 digits. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** Identity check by ID number on a new device: a match trusts the device. */
    private static Object checkCertId(Server.Req r) {
        Store.Account a = r.account();
        if (!a.realNamed() || !a.certId.equalsIgnoreCase(String.valueOf(r.p("certId")))) {
            throw new Server.Fail("0", "证件号码与账户不符", false);
        }
        store.trustDevice(a, r);
        return true;
    }

    /**
     * code 5 (Megvii): issues a liveness order, sent encrypted with CryptoTool; code 1 (WeBank): the face
     * SDK's start parameters. Both need a real-named account (there is no face on file otherwise).
     */
    private static Object faceAppData(Server.Req r) throws Exception {
        Store.Account a = r.account();
        if (!a.realNamed()) {
            throw new Server.Fail("1000", "请先完成实名认证");
        }
        String orderNo = Store.hex(Store.randomBytes(12));
        store.faceOrders.put(orderNo, a.accountId);
        if ("5".equals(r.p("code"))) {
            return CryptoTool.encrypt(Server.GSON.toJson(m("orderNo", orderNo)));
        }
        String appId = store.content.getAsJsonObject("config").get("faceAppId").getAsString();
        String nonce = Store.hex(Store.randomBytes(16));
        return Server.GSON.toJson(m("orderNo", orderNo, "faceId", orderNo, "appId", appId, "userId", a.accountId, "nonce", nonce,
                "version", "1.0.0", "sign", sha1Sign(appId, orderNo, a.accountId, nonce, "1.0.0"), "name", a.name, "idNo", a.certId));
    }

    /**
     * Liveness result for an order this server issued to the account: passes trust the device. The WeBank
     * check also sends its face SDK's verdict (faceCode, "0" = same person); any other verdict answers data = that code.
     */
    private static Object faceCallback(Server.Req r) {
        Store.Account a = r.account();
        JsonObject data = JsonParser.parseString(r.need("data", "核验数据不能为空")).getAsJsonObject();
        String orderNo = AccountApi.str(data, "orderNo");
        if (orderNo == null || !a.accountId.equals(store.faceOrders.remove(orderNo))) {
            throw new Server.Fail("0", "核验单号无效");
        }
        if (r.p("faceCode") != null && !"0".equals(r.p("faceCode"))) {
            return m("code", 1, "data", r.p("faceCode"));
        }
        store.trustDevice(a, r);
        // A phone chosen on the multi-account screen (validateSms type 17) keeps the real name; the others drop it.
        if (store.validated.remove(a.mobile + "|17")) {
            for (Store.Account other : store.sameCert(a)) {
                other.certId = null;
                other.name = null;
            }
        }
        String videoKey = Store.hex(Store.randomBytes(8));
        store.faceOrders.put(videoKey, a.accountId);
        return m("code", 0, "data", "0", "videoKey", videoKey);
    }

    /** The WeBank check started from H5 (orderNo, faceCode): a failed face answers status 2 (offer the ID-card upload). */
    private static Object faceRecognition(Server.Req r) {
        Store.Account a = r.account();
        if (!a.accountId.equals(store.faceOrders.remove(String.valueOf(r.p("orderNo"))))) {
            throw new Server.Fail("0", "核验单号无效");
        }
        if (!"0".equals(r.p("faceCode"))) {
            throw new Server.Fail("2", "人脸识别失败", m("code", 1, "data", r.p("faceCode")));
        }
        store.trustDevice(a, r);
        return m("code", 0, "data", "0");
    }

    private static Object faceUpload(Server.Req r) {
        Store.Account a = store.faceOrders.containsKey(r.p("videoKey")) ? store.byId(store.faceOrders.remove(r.p("videoKey"))) : null;
        if (a == null || r.files.get("data") == null) {
            throw new Server.Fail("0", "活体文件上传失败");
        }
        store.reports.add(Map.of("path", r.path, "accountId", a.accountId, "bizNo", String.valueOf(r.p("bizNo")),
                "bytes", String.valueOf(r.files.get("data").length)));
        return m("bizNo", r.p("bizNo"));
    }

    private static Object ocrParams(Server.Req r) throws Exception {
        Store.Account a = r.account();
        String appId = store.content.getAsJsonObject("config").get("ocrAppId").getAsString();
        String orderNo = Store.hex(Store.randomBytes(12));
        String nonce = Store.hex(Store.randomBytes(16));
        store.faceOrders.put(orderNo, a.accountId);
        return m("orderNo", orderNo, "appId", appId, "version", "1.0.0", "nonce", nonce, "userId", a.accountId,
                "sign", sha1Sign(appId, orderNo, a.accountId, nonce, "1.0.0"));
    }

    /**
     * ID-card pictures (J1201 front with the OCR'd fields in attData, J1202 back; J1205 hand-held photo):
     * HMAC-signed; the front must show the account's own identity.
     */
    private static Object uploadAttachment(Server.Req r) {
        if (!AccountApi.hmacSigned(r)) {
            throw new Server.Fail("0", "签名校验失败");
        }
        Store.Account a = r.account();
        String purpose = r.need("attachPurpose", "附件类型不能为空");
        if (r.p("orderNo") != null && !a.accountId.equals(store.faceOrders.remove(r.p("orderNo")))) {
            throw new Server.Fail("0", "识别单号无效");
        }
        if (r.p("attachBase64") == null) {
            throw new Server.Fail("0", "图片不能为空");
        }
        if ("J1201".equals(purpose)) {
            JsonObject card = JsonParser.parseString(Store.unbase64(r.need("attData", "证件信息不能为空"))).getAsJsonObject();
            String id = String.valueOf(AccountApi.str(card, "idcard")).toUpperCase();
            if (a.realNamed() ? !a.certId.equals(id) : !String.valueOf(AccountApi.str(card, "name")).equals(store.registry.get(id))) {
                throw new Server.Fail("0", "身份证信息与实名信息不一致");
            }
        }
        a.ocrSides.add(purpose);
        return new Server.Res("1", "上传成功", null);
    }

    private static Object validateOcr(Server.Req r) {
        if (!r.account().ocrDone()) {
            throw new Server.Fail("0", "尚未完成身份证识别");
        }
        return null;
    }

    /** Tencent-style sign: SHA-1 of the sorted values plus the (placeholder) API ticket, upper-case hex. */
    private static String sha1Sign(String... values) throws Exception {
        String[] all = Arrays.copyOf(values, values.length + 1);
        all[values.length] = store.content.getAsJsonObject("config").get("apiTicket").getAsString();
        Arrays.sort(all);
        return Store.hex(MessageDigest.getInstance("SHA-1").digest(String.join("", all).getBytes("UTF-8"))).toUpperCase();
    }
}
