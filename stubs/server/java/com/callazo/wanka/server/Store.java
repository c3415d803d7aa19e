// In-memory state of the backend stand-in: accounts (seeded from data.json), sessions, devices, cards,
// messages and read marks, plus the content a backend holds (served from the same file).
package com.callazo.wanka.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final class Account {
        String accountId;
        String mobile;
        String password;
        String payPassword;
        String name;
        String certId;
        String source = "";
        /** Seeded: ID card already read on an earlier visit. */
        boolean ocrVerified;
        Set<String> ocrSides = new HashSet<>();
        int failedLogins;
        String acceptedPrivacy;
        JsonObject quota = new JsonObject();
        JsonObject collection;
        JsonObject pendingBill;
        JsonObject priceFlag;
        String cashIncome = "0.00";
        String points = "0";
        List<String> repayPlan = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Device> devices = new ArrayList<>();
        Map<String, String> depository = new LinkedHashMap<>();
        Map<String, String> push = new LinkedHashMap<>();
        Set<String> readIds = new HashSet<>();
        boolean signed;
        boolean autoRepay;

        boolean realNamed() {
            return certId != null && !certId.isEmpty();
        }

        boolean ocrDone() {
            return ocrVerified || ocrSides.containsAll(Set.of("J1201", "J1202"));
        }

        Device device(String uuid) {
            for (Device d : devices) {
                if (d.uuid.equals(uuid)) {
                    return d;
                }
            }
            return null;
        }

        /** The card with this full number, or with the masked number the card list shows. */
        Card card(String cardNo) {
            for (Card c : cards) {
                if (c.cardNo.equals(cardNo) || maskMiddle(c.cardNo).equals(cardNo)) {
                    return c;
                }
            }
            return null;
        }
    }

    /** Field names are those of the app's BindcardBean. */
    static final class Card {
        String type;
        String typeCode;
        String cardNo;
        String cardPhone;
        String cardName;
        String cardBank;
        String cardUrl;
        String cardStatus;
        String statusMsg;
        String accountName;
        String application;
    }

    /** Field names are those of the app's DeviceInfoListBeanX. */
    static final class Device {
        String uuid;
        String deviceId;
        String deviceType = "Android";
        String deviceName;
        String mobile;
        String customerId;
        String createTime;
        String updatedTime;
        String loginCity = "";
    }

    static final class Message {
        String tableId;
        String msgCategory;
        String msgTitle;
        String msgInfo;
        String msgTime;
        String msgUrl;
        String imgUrl;
        String msgLabel;
        String msgRTF;
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject content;
    final List<Account> accounts;
    final List<Message> messages;
    /** Who the public-security registry says owns each ID number: certId to name. */
    final Map<String, String> registry = new HashMap<>();
    private final Map<String, String[]> sessions = new HashMap<>();
    /** One-key login: carrier token to the line it identified. */
    final Map<String, String> carrierTokens = new HashMap<>();
    /** Megvii liveness orders issued: orderNo to accountId. */
    final Map<String, String> faceOrders = new HashMap<>();
    /** Auto-repayment signing flows: signFlow to card number. */
    final Map<String, String> signFlows = new HashMap<>();
    /** Phones whose SMS code passed validateSms, per business type ("phone|type"). */
    final Set<String> validated = new HashSet<>();
    final Map<String, Integer> adClicks = new HashMap<>();
    final List<Map<String, String>> reports = new ArrayList<>();

    private Store(JsonObject root) {
        content = root.getAsJsonObject("content");
        accounts = Server.GSON.fromJson(root.get("accounts"), new TypeToken<List<Account>>() {}.getType());
        messages = Server.GSON.fromJson(root.get("messages"), new TypeToken<List<Message>>() {}.getType());
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("identityRegistry").entrySet()) {
            registry.put(e.getKey(), e.getValue().getAsString());
        }
    }

    /** Reads data.json, replacing every "{base}" with the server's own address. */
    static Store load(String file, String base) throws java.io.IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).replace("{base}", base);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    Account byId(String accountId) {
        for (Account a : accounts) {
            if (a.accountId.equals(accountId)) {
                return a;
            }
        }
        return null;
    }

    /** Accounts other than self holding the same ID number. */
    List<Account> sameCert(Account self) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts) {
            if (a != self && self.realNamed() && self.certId.equals(a.certId)) {
                list.add(a);
            }
        }
        return list;
    }

    Account register(String mobile) {
        Account a = new Account();
        long last = 100000;
        for (Account other : accounts) {
            last = Math.max(last, Long.parseLong(other.accountId));
        }
        a.accountId = String.valueOf(last + 1);
        a.mobile = mobile;
        a.quota = content.getAsJsonObject("newUserQuota").deepCopy();
        a.push.putAll(Map.of("PUM", "1", "SYS", "1", "ACTIVITY", "1", "BONUS", "1"));
        accounts.add(a);
        return a;
    }

    /** A new session token for the account on a device. */
    String issueToken(Account a, String deviceUuid) {
        String token = hex(randomBytes(16));
        sessions.put(token, new String[]{a.accountId, deviceUuid});
        return token;
    }

    Account session(String token) {
        String[] s = token == null ? null : sessions.get(token);
        return s == null ? null : byId(s[0]);
    }

    void revoke(String token) {
        sessions.remove(token);
    }

    /** Ends every session of the account, or only those on one device when deviceUuid is given. */
    void revokeAll(Account a, String deviceUuid) {
        sessions.values().removeIf(s -> s[0].equals(a.accountId) && (deviceUuid == null || s[1].equals(deviceUuid)));
    }

    /** Adds the device to the account's trusted devices, or refreshes its last-login time. */
    void trustDevice(Account a, Server.Req r) {
        String uuid = r.deviceUuid();
        Device d = a.device(uuid);
        if (d == null) {
            d = new Device();
            d.uuid = uuid;
            d.deviceId = uuid;
            d.mobile = a.mobile;
            d.customerId = a.accountId;
            d.deviceName = r.h("wk_computer_type") == null ? "Android" : java.net.URLDecoder.decode(r.h("wk_computer_type"), StandardCharsets.UTF_8);
            d.createTime = now();
            a.devices.add(d);
        }
        d.updatedTime = now();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes the app's Base64 passwords (Android's DEFAULT flag adds line breaks). */
    static String unbase64(String s) {
        try {
            return s == null ? null : new String(java.util.Base64.getMimeDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The card list's form: the 4 digits before the last 4 hidden; the user types them back to prove the card. */
    static String maskMiddle(String s) {
        return s.length() < 8 ? s : s.substring(0, s.length() - 8) + "****" + s.substring(s.length() - 4);
    }

    /** "6222****1234"-style masking that keeps the first and last 4 characters. */
    static String mask(String s) {
        return s == null || s.length() < 8 ? s : s.substring(0, 4) + "*".repeat(s.length() - 8) + s.substring(s.length() - 4);
    }
}
