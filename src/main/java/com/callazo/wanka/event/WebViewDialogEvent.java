package com.callazo.wanka.event;

/**
 * @ClassName WebViewDialogEvent
 * 通知跳转到相应webview弹出框
 */
public class WebViewDialogEvent {
}
