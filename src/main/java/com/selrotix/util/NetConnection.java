/*
 * Two blocking HTTP helpers over HttpURLConnection, both with 10-second connect and read timeouts:
 * requestByHttpGet returns a 200 response's body as UTF-8 text and throws otherwise, while
 * isValidateUrl only reports whether the status is 200.
 */
package com.selrotix.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP请求工具
 */
public class NetConnection {

	private static final int TIMEOUT = 10000;

	/**
	 * Return: GET请求返回的内容，请求失败时抛出异常
	 */
	public String requestByHttpGet(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		try {
			// Any status but 200, including other 2xx codes, becomes an exception carrying the
			// code and the url.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + connection.getResponseCode() + ": " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			// Copies in 4096-byte chunks until read returns -1; if reading throws, in.close() is
			// skipped but the finally block still disconnects.
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Return: 地址是否可以访问
	 */
	public static boolean isValidateUrl(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			// getResponseCode sends the request; the body is never read.
			int code = connection.getResponseCode();
			connection.disconnect();
			return code == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			// A malformed url, a refused connection or a timeout all yield false instead of an
			// exception.
			return false;
		}
	}
}
