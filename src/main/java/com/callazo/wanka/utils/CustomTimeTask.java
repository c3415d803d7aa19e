/*
 * Declares an empty class with no fields or methods.
 */
package com.callazo.wanka.utils;

public class CustomTimeTask {


}
