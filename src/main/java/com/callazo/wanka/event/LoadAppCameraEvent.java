package com.callazo.wanka.event;

/**
 * @ClassName LoadAppCameraEvent
 * 传递app层加载相机事件
 */
public class LoadAppCameraEvent {
}
