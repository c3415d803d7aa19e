package com.callazo.wanka.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.InputStream;

public class Base64Utils {
	/**
	 * 将文件内容编码为base 64
	 * 
	 * @param path
	 *            文件路径
	 * @return 编码后的base 64 code，读取失败时返回空字符串
	 */
	public static String encodeFileToBase64(String path){
		InputStream inputStream;
		byte[] buffer;
		try {
			inputStream = new FileInputStream(path);
			buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
		} catch (Exception e) {
			return "";
		}
		return Base64.encodeToString(buffer, Base64.DEFAULT);
	}
	
	public static String encodeString(String input) {
		if (StringUtil.isEmpty(input)) {
			return "";
		}
		return Base64.encodeToString(input.getBytes(), Base64.DEFAULT);
	}
	

	// 表示要转换成的64位编码的字符串
	private final static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();
	
	private static byte[] DECODE_TABLE = new byte[256];
	static
	{
		for (int i = 0; i < DECODE_TABLE.length; i++) {
			DECODE_TABLE[i] = -1;
		}
		for (int j = 'A'; j <= 'Z'; j++) {
			DECODE_TABLE[j] = (byte)(j - 'A');
		}
		for (int k = 'a'; k <= 'z'; k++) {
			DECODE_TABLE[k] = (byte)(26 + k - 'a');
		}
		for (int t = '0'; t <= '9'; t++) {
			DECODE_TABLE[t] = (byte)(52 + t - '0');
		}
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;
	}
	
	/**
	 * Translates the specified byte array into a Base64 string,
	 * inserting a space after every 15 groups of four characters.
	 * @param in
	 *            the byte array (not null)
	 * @return the translated Base64 string (not null)
	 */
	public static String encodeBytes(byte[] in) {
		int iLen = in.length;
	    // Create StringBuffer with estimated size
		StringBuffer out = new StringBuffer( iLen * 3 / 2 );

		int ip = 0;
		int iEnd = iLen - 3;
		int i = 0;
		int n = 0;
		while (ip <= iEnd) {
			i = ((in[ip++] & 0xFF) << 16) | ((in[ip++] & 0xFF) << 8)
					| (in[ip++] & 0xFF);
			out.append( ALPHABET[(i >> 18) & 0x3f] );
			out.append( ALPHABET[(i >> 12) & 0x3f] );
			out.append( ALPHABET[(i >> 6) & 0x3f] );
			out.append( ALPHABET[i & 0x3f] );
			if (n++ >= 14) {
				n = 0;
				out.append(" ");
			}
		}
		if (ip == iLen - 2) {
			i = ((in[ip++] & 0xFF) << 16) | ((in[ip++] & 0xFF) << 8);
			out.append( ALPHABET[(i >> 18) & 0x3f] );
			out.append( ALPHABET[(i >> 12) & 0x3f] );
			out.append( ALPHABET[(i >> 6) & 0x3f] );
			out.append( "=" );
		} else if (ip == iLen - 1) {
			i = ((in[ip++] & 0xFF) << 16);
			out.append( ALPHABET[(i >> 18) & 0x3f] );
			out.append( ALPHABET[(i >> 12) & 0x3f] );
			out.append( "==" );
		}		
		return out.toString(); 
	}
	
	/**
	 * Encode string to base64 string.
	 * @param data String data.
	 * @return String base64 data.
	 */
	public static String encodeStringNoBreaks(String data)
	{
		if (!TextUtils.isEmpty(data))
		{
			String base64String = new String(Base64.encode(data.getBytes(), Base64.DEFAULT));
			base64String = base64String.replaceAll("\n", "");
			base64String = base64String.replaceAll("\r", "");
			return base64String;
		}
		return "";
	}
}
