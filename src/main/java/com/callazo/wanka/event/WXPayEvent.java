/*
 * Carries one WeChat pay result string, which is null until setPayResult assigns it.
 */
package com.callazo.wanka.event;

/**
 * 微信支付结果
 */

public class WXPayEvent {

    private String payResult;

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }
}
