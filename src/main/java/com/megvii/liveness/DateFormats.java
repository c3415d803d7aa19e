/*
 * Holds one constant, DEFAULT_VALUE, which the static initializer sets to 0 once when the class
 * loads.
 */
package com.megvii.liveness;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormats {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
        new Date();
        new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());
    }
}
