/*
 * Opens the SMS composer to the fixed number in the smsto URI, prefilled with smsBody; the user
 * still has to send it.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SmsUtils {

	public static void sendServiceSms(String smsBody,Context context) {
        Uri uri = Uri.parse("smsto:10086");
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", smsBody);
        context.startActivity(it);
    }
	
}
