package com.callazo.wanka.event;

/**
 * @ClassName AppUrlEvent
 */
public class AppUrlEvent {
}
