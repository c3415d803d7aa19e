// Backend stand-in: bound bank cards, the depository (custody) account, auto-repayment signing, identity
// checks by card, and the repayment plan. Depository operations the bank performs on its own H5 pages are
// answered with a URL on the configured depositoryGateway.
package com.callazo.wanka.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.callazo.wanka.server.Server.m;
import static com.callazo.wanka.server.Server.store;

final class CardApi {
    private CardApi() {
    }

    static void register() {
        Server.route(CardApi::cardList, "/user/bindcard/select");
        Server.route(CardApi::autoRepayment, "/api/depository/autoRepayment");
        Server.route(CardApi::depositoryStatus, "/api/depository/status");
        Server.route(r -> gateway(r, "modifyPwd", null), "/api/depository/modifyDepositPwd");
        Server.route(r -> gateway(r, "resetPwd", null), "/api/depository/resetDepositPwd");
        Server.route(r -> gateway(r, "authorization", null), "/user/authorization/openAuthorization");
        Server.route(r -> gateway(r, "changeCardPhone", r.p("oldBankNo")), "/api/depository/changeBindCardPhone");
        Server.route(r -> gateway(r, "cancelCard", r.p("cardNo")), "/user/open/cancelBindCard");
        Server.route(CardApi::openAutoRepayment, "/user/open/changeBindCard");
        Server.route(CardApi::signStatus, "/api/signing/querySigningProtocolStatus");
        Server.route(CardApi::signApply, "/api/signing/signingProtocolApply");
        Server.route(CardApi::signConfirm, "/api/signing/signingProtocolConfirm");
        Server.route(CardApi::validateCardInfo, "/authApi/bindCard/validateCardInfo");
        Server.route(CardApi::bankCardCheck, "/api/account/bankCardCheck", "/api/customer/bankCardCheck");
        Server.route(r -> r.account().repayPlan, "/pubapi/loanorder/queryAllRepayPlanCalendar");
    }

    private static Object cardList(Server.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Card c : r.account().cards) {
            Map<String, Object> item = m("type", c.type, "typeCode", c.typeCode, "cardNo", Store.maskMiddle(c.cardNo), "cardPhone", c.cardPhone,
                    "cardName", c.cardName, "cardBank", c.cardBank, "cardUrl", c.cardUrl, "cardStatus", c.cardStatus, "statusMsg", c.statusMsg,
                    "accountName", c.accountName, "application", c.application);
            list.add(item);
        }
        return list;
    }

    /** The depository (type "1") card, or status 0 when the account has none. */
    private static Store.Card depositoryCard(Store.Account a) {
        for (Store.Card c : a.cards) {
            if ("1".equals(c.type)) {
                return c;
            }
        }
        throw new Server.Fail("0", "未绑定存管银行卡");
    }

    private static Object autoRepayment(Server.Req r) {
        Store.Account a = r.account();
        Store.Card c = depositoryCard(a);
        return m("automaticRepayment", a.autoRepay ? "1" : "0", "bankNo", Store.mask(c.cardNo), "phone", Store.mask(c.cardPhone),
                "content", store.content.getAsJsonObject("config").get("autoRepaymentText").getAsString(), "contrackName", "《自动还款授权协议》");
    }

    /** Depository state; with backUrl this is the account-closing request and answers the bank page's URL. */
    private static Object depositoryStatus(Server.Req r) {
        Store.Account a = r.account();
        if (r.p("backUrl") != null) {
            return gateway(r, "closeAccount", null);
        }
        Map<String, Object> data = m("openStatus", "0", "entrust", "0", "pwdStatus", "0", "bindcardStatus", "0");
        data.putAll(a.depository);
        for (Store.Card c : a.cards) {
            if ("1".equals(c.type)) {
                data.put("curPhoneNo", Store.mask(c.cardPhone));
            }
        }
        return data;
    }

    /** A bank H5 page for an operation on the account's open depository account (and on one of its cards). */
    private static Object gateway(Server.Req r, String operation, String cardNo) {
        Store.Account a = r.account();
        if (!"2".equals(a.depository.get("openStatus"))) {
            throw new Server.Fail("0", "未开通存管账户");
        }
        if (cardNo != null && a.card(cardNo) == null) {
            throw new Server.Fail("0", "银行卡不存在");
        }
        String back = r.p("backUrl") == null ? "" : URLEncoder.encode(r.p("backUrl"), StandardCharsets.UTF_8);
        String base = store.content.get("depositoryGateway").getAsString();
        return m("url", base + operation + "?orderNo=" + Store.hex(Store.randomBytes(8)) + "&backUrl=" + back);
    }

    /** The full card number (the 4 hidden digits typed back in) must be the account's depository card. */
    private static Store.Card provenCard(Store.Account a, String cardNo) {
        Store.Card c = depositoryCard(a);
        if (!c.cardNo.equals(cardNo)) {
            throw new Server.Fail("0", "银行卡号不正确");
        }
        return c;
    }

    private static Object signStatus(Server.Req r) {
        Store.Account a = r.account();
        provenCard(a, r.p("bankCardNo"));
        return m("signStatus", a.signed ? "1" : "0");
    }

    /** Starts signing the withholding agreement: an SMS code goes to the card's reserved phone. */
    private static Object signApply(Server.Req r) {
        Store.Card c = provenCard(r.account(), r.p("bankCardNo"));
        if (!c.cardPhone.equals(r.p("signPhoneNo"))) {
            return m("signApplyStatus", "0", "failCode", "PHONE_MISMATCH", "failReason", "预留手机号与银行卡不一致");
        }
        SmsGateway.send(c.cardPhone, "sign");
        String flow = Store.hex(Store.randomBytes(8));
        store.signFlows.put(flow, c.cardNo);
        return m("signApplyStatus", "1", "signFlow", flow);
    }

    private static Object signConfirm(Server.Req r) {
        Store.Account a = r.account();
        String cardNo = store.signFlows.get(String.valueOf(r.p("signFlow")));
        Store.Card c = cardNo == null ? null : a.card(cardNo);
        if (c == null) {
            throw new Server.Fail("0", "签约流水不存在");
        }
        if (!SmsGateway.check(c.cardPhone, r.p("verfiyCode"), "sign", true)) {
            throw new Server.Fail("0", "验证码错误或已过期");
        }
        store.signFlows.remove(r.p("signFlow"));
        a.signed = true;
        return m("signStatus", "1");
    }

    /** Turns auto-repayment on once the withholding agreement is signed. */
    private static Object openAutoRepayment(Server.Req r) {
        Store.Account a = r.account();
        provenCard(a, r.p("cardNo"));
        if (!a.signed) {
            throw new Server.Fail("0", "请先完成代扣协议签约");
        }
        a.autoRepay = true;
        return m("automaticRepayment", "1");
    }

    /** Identity check by a bound card plus the SMS code (type 18) sent to the given phone; a pass trusts the device. */
    private static Object validateCardInfo(Server.Req r) {
        Store.Account a = r.account();
        if (a.cards.stream().noneMatch(c -> c.cardNo.equals(r.p("cardNo")))) {
            throw new Server.Fail("0", "银行卡信息核验失败");
        }
        if (!SmsGateway.check(r.p("mobile"), r.p("verifyCode"), "18", true)) {
            throw new Server.Fail("0", "验证码错误或已过期");
        }
        store.trustDevice(a, r);
        return null;
    }

    /** Pay-password reset step: ID number and a bound card of the account. */
    private static Object bankCardCheck(Server.Req r) {
        Store.Account a = r.account();
        if (!a.realNamed() || !a.certId.equalsIgnoreCase(String.valueOf(r.p("certId")))) {
            throw new Server.Fail("0", "身份证号与实名信息不一致");
        }
        if (a.cards.stream().noneMatch(c -> c.cardNo.equals(r.p("cardNo")))) {
            throw new Server.Fail("0", "银行卡号不正确");
        }
        return null;
    }
}
