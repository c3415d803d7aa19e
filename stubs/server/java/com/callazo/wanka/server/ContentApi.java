// Backend stand-in: content from data.json (ads, home floors, tabs, cards, route config, version, news) and
// per-account views of it (messages with read marks, push settings, "mine" tab figures).
package com.callazo.wanka.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.callazo.wanka.server.Server.m;
import static com.callazo.wanka.server.Server.store;

final class ContentApi {
    static final String[] CATEGORIES = {"PUM", "SYS", "ACTIVITY", "BONUS"};

    private ContentApi() {
    }

    static void register() {
        Server.route(r -> store.content.get("home"), "/marketApi/advertisement/getIndexAdvertisement");
        Server.route(r -> store.content.get("deployHome"), "/marketApi/advertisement/getTabAdvertisementInfo");
        Server.route(r -> store.content.get("routeUrlConfigs"), "/api/routeUrlConfig/findRouteUrlConfigs");
        Server.route(r -> store.content.get("xyStorey"), "/apiUrlWkapp/pubapi/cardface/getXyStorey");
        Server.route(r -> store.content.get("loginFilter"), "/pubapi/login/filter");
        Server.route(r -> store.content.get("sysConfig"), "/api/sys/config");
        Server.route(ContentApi::routeValue, "/api/routeUrlConfig/getValueByKey");
        Server.route(ContentApi::versionInfo, "/api/version/info");
        Server.route(ContentApi::advertisementInfo, "/marketApi/advertisement/getAdvertisementInfo");
        Server.route(ContentApi::advertisementList, "/marketApi/advertisement/getAdvertisement");
        Server.route(ContentApi::advertisementClick, "/marketApi/advertisement/updateAdvertisementInfo");
        Server.route(ContentApi::cardFace, "/apiUrlWkapp/pubapi/cardface/getCardFaceInfoV3");
        Server.route(ContentApi::headlineNews, "/api/news/headline", "/api/news/headNews");
        Server.route(r -> r.account().pendingBill, "/public/billRevision/card-v3");
        Server.route(r -> r.account().priceFlag, "/order/priceFlag/alert");
        Server.route(ContentApi::userCollection, "/api/customer/userCollectionInfo");
        Server.route(r -> forAccount(r, "education"), "/api/customer/userEducation");
        Server.route(r -> forAccount(r, "privileges"), "/youXiang/benefit/getPrivilegesSwitchStatus");
        Server.route(ContentApi::supplyInfo, "/apiUrlWkapp/appSetting/supplyInfo/findMsgAndUrl");
        Server.route(r -> m("noWithdrawalIncome", r.account().cashIncome, "usableAmt", r.account().cashIncome),
                "/api/cashaccount/getCashAmountInfoByMobile");
        Server.route(r -> m("surplusIntegral", r.account().points), "/integralPrefecture/residueIntergral");
        Server.route(ContentApi::cashContract, "/api/contract/cashContract");
        Server.route(ContentApi::messages, "/msg/api/details");
        Server.route(ContentApi::hasNew, "/msg/api/hasNew");
        Server.route(ContentApi::messageDetail, "/msg/api/detailRTF");
        Server.route(ContentApi::saveReadStatus, "/msg/api/saveReadStatus");
        Server.route(r -> r.account().push, "/msg/api/queryPushNoticeStatus");
        Server.route(ContentApi::updatePushStatus, "/msg/api/updatePushNoticeStatus");
    }

    /** Content shown to signed-in users only. */
    private static JsonElement forAccount(Server.Req r, String key) {
        r.account();
        return store.content.get(key);
    }

    private static Object routeValue(Server.Req r) {
        String key = AccountApi.paramOrHeader(r, "key");
        JsonObject values = store.content.getAsJsonObject("routeValues");
        if (key == null || !values.has(key)) {
            throw new Server.Fail("0", "配置不存在");
        }
        return values.get(key);
    }

    /** forceUpdate 1 below the minimum version, 2 below the latest, else 0 (appType may come as a header, see paramOrHeader). */
    private static Object versionInfo(Server.Req r) {
        String appType = AccountApi.paramOrHeader(r, "appType");
        JsonObject release = appType == null ? null : store.content.getAsJsonObject("versions").getAsJsonObject(appType);
        if (release == null) {
            throw new Server.Fail("0", "未知的应用类型");
        }
        String client = r.h("version") == null ? "0" : r.h("version");
        String force = compare(client, release.get("minVersion").getAsString()) < 0 ? "1"
                : compare(client, release.get("latestVersion").getAsString()) < 0 ? "2" : "0";
        return m("forceUpdate", force, "appUrl", release.get("appUrl").getAsString(), "message", release.get("message").getAsString(),
                "main_page", release.get("main_page").getAsString(), "cutover_h5", release.get("cutover_h5").getAsString(),
                "h5_index", release.get("h5_index").getAsString(), "isOpenContact", "0");
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static JsonArray ads(Server.Req r) {
        String adType = AccountApi.paramOrHeader(r, "adType");
        JsonArray ads = adType == null ? null : store.content.getAsJsonObject("ads").getAsJsonArray(adType);
        if (ads == null) {
            throw new Server.Fail("0", "广告位不存在");
        }
        return ads;
    }

    /** One ad of the slot: for popups, the first whose addNum is not among the already shown ones (popups). */
    private static Object advertisementInfo(Server.Req r) {
        String popups = AccountApi.paramOrHeader(r, "popups");
        List<String> shown = new ArrayList<>();
        if (popups != null && popups.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(popups).getAsJsonArray()) {
                shown.add(e.getAsString());
            }
        }
        for (JsonElement ad : ads(r)) {
            if (!shown.contains(ad.getAsJsonObject().get("addNum").getAsString())) {
                return ad;
            }
        }
        return null;
    }

    private static Object advertisementList(Server.Req r) {
        return ads(r);
    }

    private static Object advertisementClick(Server.Req r) {
        store.adClicks.merge(AccountApi.paramOrHeader(r, "adType") + "/" + r.p("addNum"), 1, Integer::sum);
        return null;
    }

    /** The card face; a signed-in user sees their own quota on it. */
    private static Object cardFace(Server.Req r) {
        JsonObject face = store.content.getAsJsonObject("cardFace").deepCopy();
        Store.Account a = r.accountOrNull();
        if (a != null && a.quota.has("cardQuota")) {
            face.getAsJsonObject("cardFaceV2").add("quotaAmt", a.quota.get("cardQuota"));
            face.getAsJsonObject("wkCard").add("quotaAmt", a.quota.get("cardQuota"));
        }
        return face;
    }

    /** Headline news, newest first, pageNum/pageSize (pageSize default 15). */
    private static Object headlineNews(Server.Req r) {
        JsonArray news = store.content.getAsJsonArray("news");
        int size = r.p("pageSize") == null ? 15 : Integer.parseInt(r.p("pageSize"));
        int page = r.p("pageNum") == null ? 1 : Integer.parseInt(r.p("pageNum"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(news.size(), page * size); i++) {
            list.add(news.get(i));
        }
        String latest = news.size() == 0 ? "" : news.get(0).getAsJsonObject().get("modifyTime").getAsString();
        return m("list", list, "totalRow", news.size(), "lastUpdateTime", latest, "updateStatus", latest.equals(r.p("lastUpdateTime")) ? 0 : 1);
    }

    private static Object userCollection(Server.Req r) {
        Store.Account a = r.account();
        return a.collection != null ? a.collection : store.content.get("defaultCollection");
    }

    /** "Complete your information": status 5555 once real name, a bound card and the ID-card OCR are all done. */
    private static Object supplyInfo(Server.Req r) {
        Store.Account a = r.account();
        boolean complete = a.realNamed() && !a.cards.isEmpty() && a.ocrDone();
        return m("status", complete ? "5555" : "0", "tip", complete ? "资料已完善" : "完善资料，提升额度",
                "url", store.content.get("supplyInfoUrl").getAsString());
    }

    /** The contracts of a loan product (productId), each a title and the H5 page showing it. */
    private static Object cashContract(Server.Req r) {
        r.account();
        JsonObject contracts = store.content.getAsJsonObject("contracts");
        String productId = r.p("productId");
        return m("contract", productId != null && contracts.has(productId) ? contracts.get(productId) : new JsonArray());
    }

    // ---- messages ----

    static int unread(Store.Account a, String category) {
        int n = 0;
        for (Store.Message msg : store.messages) {
            n += a != null && (category == null || category.equals(msg.msgCategory)) && !a.readIds.contains(msg.tableId) ? 1 : 0;
        }
        return n;
    }

    private static Map<String, Object> item(Store.Message msg, Store.Account a) {
        return m("tableId", msg.tableId, "msgCategory", msg.msgCategory, "msgTitle", msg.msgTitle, "msgInfo", msg.msgInfo,
                "msgContent", msg.msgInfo, "msgTime", msg.msgTime, "msgUrl", msg.msgUrl, "imgUrl", msg.imgUrl, "msgLabel", msg.msgLabel,
                "msgType", "1", "msgChannel", "APP", "isShowDetailPage", "1",
                "readStatus", a != null && a.readIds.contains(msg.tableId) ? "Y" : "N");
    }

    /**
     * A page of one category (msgCategory, pageNum, pageSize default 10), newest first, as {cat}Details and
     * {cat}Total. ROLL is the home ticker: the signed-in user's unread messages of every category (all when signed out).
     */
    private static Object messages(Server.Req r) {
        Store.Account a = r.accountOrNull();
        String category = r.need("msgCategory", "消息类型不能为空");
        int size = r.p("pageSize") == null ? 10 : Integer.parseInt(r.p("pageSize"));
        int page = r.p("pageNum") == null ? 1 : Integer.parseInt(r.p("pageNum"));
        List<Store.Message> matching = new ArrayList<>();
        for (Store.Message msg : store.messages) {
            if ("ROLL".equals(category) ? a == null || !a.readIds.contains(msg.tableId) : category.equals(msg.msgCategory)) {
                matching.add(msg);
            }
        }
        matching.sort(Comparator.comparing((Store.Message msg) -> msg.msgTime).reversed());
        List<Object> pageItems = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            pageItems.add(item(matching.get(i), a));
        }
        String key = category.toLowerCase();
        // The app's MessageDetails has totals for PUM, SYS and ROLL only; its ACTIVITY and BONUS lists read pumTotal.
        String totalKey = "ACTIVITY".equals(category) || "BONUS".equals(category) ? "pumTotal" : key + "Total";
        return m(key + "Details", pageItems, totalKey, matching.size());
    }

    private static Object hasNew(Server.Req r) {
        Store.Account a = r.accountOrNull();
        Map<String, Object> data = m("newMsgCount", String.valueOf(unread(a, null)), "hasNewMsg", unread(a, null) > 0 ? "1" : "0");
        for (String c : CATEGORIES) {
            String name = c.charAt(0) + c.substring(1).toLowerCase();
            data.put("new" + name + "Count", String.valueOf(unread(a, c)));
            data.put("hasNew" + name, unread(a, c) > 0 ? "Y" : "N");
        }
        return data;
    }

    private static Store.Message find(Server.Req r) {
        for (Store.Message msg : store.messages) {
            if (msg.tableId.equals(r.p("tableId")) && (r.p("msgCategory") == null || msg.msgCategory.equals(r.p("msgCategory")))) {
                return msg;
            }
        }
        throw new Server.Fail("0", "消息不存在");
    }

    private static Object messageDetail(Server.Req r) {
        Store.Message msg = find(r);
        Map<String, Object> data = item(msg, r.accountOrNull());
        data.put("msgRTF", msg.msgRTF);
        return data;
    }

    private static Object saveReadStatus(Server.Req r) {
        r.account().readIds.add(find(r).tableId);
        return null;
    }

    private static Object updatePushStatus(Server.Req r) {
        Store.Account a = r.account();
        String category = r.p("msgCategory");
        String status = r.p("noticeStatus");
        if (!a.push.containsKey(category) || !("1".equals(status) || "0".equals(status))) {
            throw new Server.Fail("0", "参数错误");
        }
        a.push.put(category, status);
        return null;
    }
}
