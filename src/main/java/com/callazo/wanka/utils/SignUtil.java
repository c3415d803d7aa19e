/*
 * Signs request parameters. Entries with null or empty values, and any key equal to "sign"
 * ignoring case, are dropped; the rest are sorted by key and joined as "k=v&k=v". Every "!" is
 * then removed, and the string is passed with the given secret to EncryptUtil's hmacMd5. Finally,
 * four characters are stripped from the result.
 */
package com.callazo.wanka.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SignUtil {

    /**
     * Secret for the open endpoints' sign (SMS code for account closing, photo upload): a
     * placeholder like the other keys in this tree, the same one WbOcrUtils signs its upload with.
     */
    public static final String OPEN_SALT = "SIGN_SECRET_PLACEHOLDER";

    /**
     * Example: {b=2, a=1, c="", Sign=x} gives "a=1&b=2", and a null or empty map gives "". Keys
     * sort in String order, so uppercase letters come before lowercase.
     */
    private static String buildQueryString(Map<String, String> parameterValue) {
        // 将参数进行筛选
        Map<String, String> valueMap = filterValidParams(parameterValue);

        // 将参数按照字母顺序生成数组
        ArrayList<String> keys = new ArrayList<String>(valueMap.keySet());
        Collections.sort(keys);

        // 将参数和其值进行字符串拼接
        String params = "";
        String temp;
        for (int i = 0; i < keys.size(); i++) {
            temp = keys.get(i);
            String value = valueMap.get(temp);
            if (i == keys.size() - 1) {
                params = params + temp + "=" + value;
            } else {
                params = params + temp + "=" + value + "&";
            }
        }
        return params;
    }

    private static String removeBase64Chars(String sign) {
        if (null != sign && sign.length() > 0) {
            sign = sign.replaceAll("/", "").replaceAll("\\\\", "").replaceAll("\\+", "").replaceAll("=","");
        }
        return sign;
    }

    /**
     * 对传入的参数进行签名
     *
     * @param parameterValue 参数
     * @return
     */
    public static String generateSign(Map<String, String> parameterValue,String appSecret) {
        String params = buildQueryString(parameterValue);
        // "!" is removed in keys and values alike, so "a=x!" and "a=x" produce the same sign.
        String s = params.replaceAll("!", "");
        String sign = EncryptUtil.getInstance().hmacMd5(s, appSecret);
        // A null digest becomes "", so callers get an empty sign rather than null.
        if(sign==null){
            sign ="";
        }
        // 去除base64编码中的"/"、"\"、"+"、"="四个特殊字符
        sign = removeBase64Chars(sign);
        return sign;
    }

    /**
     * 对参数进行筛选
     *
     * @param parameterValue 参数
     * @return
     */
    private static Map<String, String> filterValidParams(Map<String, String> parameterValue) {
        Map<String, String> validParams = new HashMap<String, String>();
        if (null != parameterValue && parameterValue.size() > 0) {
            String name = "";
            String value = "";
            Set<String> set = parameterValue.keySet();
            for (Iterator<String> it = set.iterator(); it.hasNext(); ) {
                name = it.next();
                value = parameterValue.get(name);
                if (value != null && !value.equals("") && !name.equalsIgnoreCase("sign")) {
                    validParams.put(name, value);
                }
            }
        }
        return validParams;
    }

}
