package com.callazo.wanka.event;

/**
 * @ClassName AppFrontBackEvent
 * 监听当前应用程序处于前台还是后台
 */
public class AppFrontBackEvent {
}
