package com.callazo.wanka.utils;

public class ConverterUtils {


    public static double toDouble(Object obj) {
        return toDoubleOrDefault(obj, 0d);
    }

    public static Double toDoubleOrDefault(Object obj, Double d) {
        try {
            // A null obj, or text that is not a plain number such as "1,000", returns the default.
            return Double.parseDouble(obj.toString());
        } catch (Exception e) {
            return d;
        }
    }


}
