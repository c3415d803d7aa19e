/*
 * Declares an empty class that defines no fields or methods.
 */
package com.callazo.wanka.network.net;

public class RequestTypeCode {
}
