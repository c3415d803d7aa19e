package com.callazo.wanka.event;

/**
 * @ClassName UpdateInfoEvent
 */
public class UpdateInfoEvent {
}
