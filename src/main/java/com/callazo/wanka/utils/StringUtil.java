/*
 * Plain string helpers: format checks for 15- or 18-character ID card numbers, mobile numbers,
 * passwords and http URLs; masking of phone, ID and name strings for display; digit extraction;
 * and reading single query parameters from a URL. validateIdCard is the only member that touches
 * UI, by writing its error text into the given TextView.
 */
package com.callazo.wanka.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.callazo.wanka.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * 验证身份证
	 *
	 * @return
	 */
	public static boolean validateIdCard(String idcard, TextView msgTv) {
		// Empty input sets the empty-ID message, and any length other than 15 or 18, or a failed
		// isValidIdCard pattern, sets the error message; a true result leaves the TextView
		// unchanged.
		boolean flag = true;
		if (idcard.equals("")) {
			msgTv.setText(R.string.toast_auth_idcard_empty);
			return false;
		} else {
			if (idcard.length() == 15 || idcard.length() == 18) {
				flag = StringUtil.isValidIdCard(idcard);
				if (!flag) {
					msgTv.setText(R.string.toast_auth_idcard_error);
					return false;
				}
			} else {
				msgTv.setText(R.string.toast_auth_idcard_error);
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Concatenates every run of digits: "a1-b23" gives "123", and a string with no digits gives
	 * "".
	 */
	public static String extractDigits(String src){
		StringBuffer tNo = new StringBuffer();
        Pattern p = Pattern.compile("(\\d+)");
        Matcher m = p.matcher(src);
        while (m.find()) {
            tNo.append(m.group(1));
        }
        return tNo.toString();
	}

	public static String getUrlFileName(String url){
		URL uri = null;
		try {
			uri = new URL(url);
		} catch (MalformedURLException e) {
			return null;
		}
		String[] pieces = uri.getFile().split("/");
		return pieces[pieces.length - 1];
	}

	public static  String getTitleParam(String url){
		return  getQueryParam(url,"title");
	}

	private static String getQueryParam(String url, String paramName) {
		// Without '?', indexOf gives -1, so the whole URL is scanned. It returns "" when no pair
		// starts with the name followed by '='.
		String str = url.substring(url.indexOf("?")+1);
		String[] ps = str.split("&");
		String match = "";
		// Example: "...?title=Hi&isShowTitleBar=N" with "title" gives "Hi".
		for (String p : ps) {
			if(p.startsWith(paramName + "=")){
				match = p;
				break;
			}
		}
		String p = match.replace(paramName+"=", "");
		return  p;
	}

	public static  String getShowTitleBarParam(String url){
		return  getQueryParam(url,"isShowTitleBar");
	}
	
	public static String maskPhoneNumber(String phoneNumber) {
		// "13912345678" becomes "139****5678"; characters past the eleventh are dropped, and
		// shorter input is returned unchanged.
		if (phoneNumber.length() >= 11) {
			return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
		} else {
			return phoneNumber;
		}
	}
	
	/** 名字只显示姓，名字字符全换成*号 */
	public static String maskAllButFirstChar(String receiverName) {
		// "张三丰" becomes "张**".
		if (receiverName.length() > 0) {
			return receiverName.substring(0, 1)
					+ receiverName.substring(1).replaceAll(".", "*");
		} else {
			return receiverName;
		}
	}
	
	public static String maskLastChar(String receiverName) {
		if (TextUtils.isEmpty(receiverName)) {
			return "";
		} else {
			if (receiverName.length() == 1) {
				return receiverName;
			}
			// "ab" becomes "a*".
			return receiverName.substring(0, receiverName.length() - 1)+ "*";
		}
	}

	/**
	 * 对身份证号进行格式化，隐藏掉中间的*
	 *
	 * @param idCardNo
	 * @return
	 */
	public static String maskIdCard(String idCardNo) {
		if (null==idCardNo || "".equals(idCardNo)) {
			return "";
		}
		// 18 chars keep the first 4 and last 4 around 8 stars; 15 chars keep the first 4 and last
		// 4 around 5 stars; other lengths are returned unchanged.
		if(idCardNo.length()==18){
			idCardNo = idCardNo.substring(0, 4)
					+ "********"
					+ idCardNo.substring(14, 18);
		}
		else if(idCardNo.length()==15){
			idCardNo = idCardNo.substring(0, 4)
					+ "*****"
					+ idCardNo.substring(11, 15);
		}
		return idCardNo;
	}
	
	/**
	 * 隐藏电话号中间4位
	 * @param phoneNumber
	 * @return
	 */
	public static String maskPhoneNumberSafe(String phoneNumber) {
		// Unlike maskPhoneNumber, input that is not a valid mobile number becomes 11 stars instead
		// of being shown.
		if (isPhoneNumber(phoneNumber)) {
			return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
		} else {
			return "***********";
		}
	}

	 /**
	  * 验证身份证是否合法
	  */
	 public static boolean isValidIdCard(String idCard){
		 // 15 chars: a nonzero first digit, seven digits, a month up to 12, a day up to 31, and
		 // three digits. 18 chars: six digits, a year starting 1-9, month, day, three digits, then
		 // a digit or uppercase X.
		 if(idCard.length() == 15){
	    	 return idCard.matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
	     }else if(idCard.length() == 18){
	    	 return idCard.matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
	     }else{
	         return false;
	     }
	}
	
	 public static boolean isPhoneNumber(String phoneNumber){
	    // Eleven digits: "1", a second digit from 3 to 9, then nine more.
	    return phoneNumber.matches("^1[3|4|5|6|7|8|9][0-9]\\d{8}$");
	}
	
	 public static boolean isEmpty(String value){
	    return null == value || "".equals(value);
	}

	/**
	 * 验证密码格式：6到16位，须同时包含字母和数字
	 * @param passWord
	 * @return
	 */
	public static boolean isValidPassword(String passWord) {
		// The lookaheads reject all-digit and all-letter strings: "abc123" passes, while "123456"
		// and "abc_123" fail.
		return passWord.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
	}

	/**
	 * 判断是否是http url
	 * @param url 地址
	 * @return 是否是http url
	 */
	public static boolean isHttpUrl(String url) {
		boolean isHttpUrl=false;
		if(url.startsWith("http")){
			isHttpUrl=true;
		}
		return  isHttpUrl;
	}

	/**
	 * 字符串是否不为空
	 * @param str
	 * @return
     */
	public static boolean isNotEmpty(String str) {
		return str != null && !"".equals(str);
	}
}
