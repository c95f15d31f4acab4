/*
 * Places a call at once through ACTION_CALL with a tel: URI built from the number, such as
 * tel:4001234567, which needs the CALL_PHONE permission.
 */
package com.selrotix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话工具
 */
public class PhoneUtil {

	/**
	 * 拨打电话
	 */
	public static void makeCall(Context context, String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
		context.startActivity(intent);
	}
}
