/*
 * Anchored format checks for an email address and an 11-digit mainland mobile number.
 */
package com.selrotix.util;

import java.util.regex.Pattern;

/**
 * 格式校验工具
 */
public class RegexUtil {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
	// 中国大陆手机号码：1开头的11位数字，第二位为3-9
	private static final Pattern CN_MOBILE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean matchEmail(String email) {
		return EMAIL.matcher(email).matches();
	}

	/**
	 * Both checks throw on null input, since Pattern.matcher needs a string.
	 */
	public static boolean matchCNMobileNumber(String mobileNumber) {
		return CN_MOBILE_NUMBER.matcher(mobileNumber).matches();
	}
}
