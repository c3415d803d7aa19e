/*
 * Starts WebViewActivity with its arguments packed into a Bundle stored under the intent extra
 * "bundle_param". Every overload returns without starting anything when url is null or empty. All
 * but the requestCode variant that takes isAgreement also return early when
 * ClickUtils.INSTANCE.isClickAllowed() reports false. The bundle always carries "url" and a
 * "showNavBar" string of "YES" or "NO", and some overloads add "isOutLink", "isAgreement" or
 * "defaultTitle".
 */
package com.callazo.wanka.h5.jsbridge.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.callazo.wanka.ui.activity.WebViewActivity;
import com.callazo.wanka.utils.ClickUtils;

public class WebViewRouter {
	/**
	 * 开启新的webView
	 *
	 * @param url     不需要页面头部的链接
	 */
	public static void startWebViewActivity(Context context, String url) {
		// Delegates with isShowTitle false, so the page opens with showNavBar set to "NO".
		startWebViewActivity(context, url, false);
	}

	/**
	 * 开启新的webView
	 */
	public static void startWebViewActivity(Context context, String url, boolean isShowTitle) {
		if (!ClickUtils.INSTANCE.isClickAllowed()) return;
		if (TextUtils.isEmpty(url)) return;
		Intent intent = new Intent(context, WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		if (isShowTitle) {
			bundle.putString("showNavBar", "YES");
		} else {
			bundle.putString("showNavBar", "NO");
		}
		intent.putExtra("bundle_param", bundle);
		context.startActivity(intent);
	}

	/**
	 * 开启新的webView
	 */
	public static void startWebViewActivity(Context context, String url, boolean isShowTitle, boolean isOutLink) {
		if (!ClickUtils.INSTANCE.isClickAllowed()) return;
		if (TextUtils.isEmpty(url)) return;
		Intent intent = new Intent(context, WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		// isOutLink is stored as a boolean, unlike showNavBar, which is stored as a string.
		bundle.putBoolean("isOutLink", isOutLink);
		if (isShowTitle) {
			bundle.putString("showNavBar", "YES");
		} else {
			bundle.putString("showNavBar", "NO");
		}
		intent.putExtra("bundle_param", bundle);
		context.startActivity(intent);
	}

	/**
	 * 开启新的webView
	 */
	public static void startWebViewActivity(Context context, String url, Bundle bundle, boolean isShowTitle) {
		if (!ClickUtils.INSTANCE.isClickAllowed()) return;
		if (TextUtils.isEmpty(url)) return;
		Intent intent = new Intent(context, WebViewActivity.class);
		// The caller's Bundle is changed in place and sent as it is, so any existing "url" entry
		// is overwritten and the bundle must not be null.
		bundle.putString("url", url);
		// An existing "showNavBar" entry overrides the isShowTitle argument. A bundle holding
		// "YES" shows the bar even when false is passed, and any other stored value, such as
		// "yes", turns the bar off.
		if (bundle.containsKey("showNavBar")) {
			isShowTitle = "YES".equals(bundle.getString("showNavBar"));
		}
		if (isShowTitle) {
			bundle.putString("showNavBar", "YES");
		} else {
			bundle.putString("showNavBar", "NO");
		}
		intent.putExtra("bundle_param", bundle);
		context.startActivity(intent);
	}

	/**
	 * 开启新的webView并返回结果
	 */
	public static void startWebViewActivityForResult(Activity context, String url, boolean isShowTitle, int requestCode) {
		if (!ClickUtils.INSTANCE.isClickAllowed()) return;
		if (TextUtils.isEmpty(url)) return;
		Intent intent = new Intent(context, WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		if (isShowTitle) {
			bundle.putString("showNavBar", "YES");
		} else {
			bundle.putString("showNavBar", "NO");
		}
		intent.putExtra("bundle_param", bundle);
		// The result comes back to the calling Activity's onActivityResult with this requestCode.
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 开启新的webView并返回结果
	 */
	public static void startWebViewActivityForResult(Activity context, String url, boolean isShowTitle, boolean isAgreement, String defaultTitle, int requestCode) {
		// This overload has no ClickUtils check, so each call with a non-empty url starts the
		// activity.
		if (TextUtils.isEmpty(url)) return;
		Intent intent = new Intent(context, WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		if (isShowTitle) {
			bundle.putString("showNavBar", "YES");
		} else {
			bundle.putString("showNavBar", "NO");
		}
		bundle.putBoolean("isAgreement", isAgreement);
		// defaultTitle is stored even when it is null.
		bundle.putString("defaultTitle", defaultTitle);
		intent.putExtra("bundle_param", bundle);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 新的webView，带默认标题
	 */
	public static void startWebViewActivity(Context context, String url, String defaultTitle) {
		// Delegates with isShowTitle true, so a default title always comes with showNavBar set to
		// "YES".
		startWebViewActivity(context, url, true, defaultTitle);
	}


	/**
	 * 开启新的webView
	 */
	public static void startWebViewActivity(Context context, String url, boolean isShowTitle, String defaultTitle) {
		if (!ClickUtils.INSTANCE.isClickAllowed()) return;
		if (TextUtils.isEmpty(url)) return;
		Intent intent = new Intent(context, WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		if (isShowTitle) {
			bundle.putString("showNavBar", "YES");
		} else {
			bundle.putString("showNavBar", "NO");
		}
		bundle.putString("defaultTitle", defaultTitle);
		intent.putExtra("bundle_param", bundle);
		context.startActivity(intent);
	}
}
