/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.callazo.wanka.event;

public class SmsUpload {
}
