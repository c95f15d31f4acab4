/*
 * Hashes a string's UTF-8 bytes with MD5 and formats the 16-byte digest as 32 uppercase hex
 * characters.
 */
package com.selrotix.util;

import java.security.MessageDigest;

/**
 * MD5摘要工具
 */
public class MD5Util {

	/**
	 * Return: 字符串的MD5值（32位大写十六进制）
	 */
	public static String MD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns a negative byte into 0-255, so byte -1 prints as FF, and
				// %02X pads 0x0A to 0A.
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Any failure becomes unchecked, including the NullPointerException a null text
			// causes.
			throw new IllegalStateException(e);
		}
	}
}
