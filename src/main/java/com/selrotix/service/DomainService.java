/*
 * Checks one domain's registration status. It URL-encodes the name and suffix, sends them through
 * CommonService's authenticated GET, and reads the reply. When the reply's status contains
 * "success", it returns the first value of the first object in the message array. Any other reply,
 * or any thrown error, yields an empty string, never null.
 */
package com.selrotix.service;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 域名服务层
 */
public class DomainService extends CommonService{

	/**
	 * 获取域名状态
	 * 
	 * @param domainName					(要查询的域名，例如进行查询：test.com ，则domainName为test，domainSuffix为.com)
	 * @param domainSuffix					(要查询的域名，例如进行查询：test.com ，则domainName为test，domainSuffix为.com)
	 * @return domainStatus					(查询的域名状态，例如available:可以注册,unavailable:已被注册；失败时为空字符串)
	 */
	public String getDomainStatus(String domainName, String domainSuffix){
		String domainStatus = "";
		String pageurl = "/domains/check.aspx";
		String params = "domain-name=" + encode(domainName) + "&tld=" + encode(domainSuffix);
		try {
			String jsonString = getRequestValues(pageurl, params);
			// A plain substring test before parsing. A reply with no "status" text anywhere skips
			// JSON parsing and returns the empty string.
			if(jsonString.indexOf("status") >= 0){
				String status = getJsonObject(jsonString, "status");
				if(status.indexOf("success") >= 0){
					JSONArray jsonArray = getJsonArray(jsonString, "message");
					if(jsonArray != null){
						// 取第一个结果对象中第一个键对应的值
						JSONObject jsonObject = (JSONObject) jsonArray.opt(0);
						domainStatus  = jsonObject.getString(jsonObject.keys().next());
					}
				}
			}
		} catch (Exception e) {
			Log.e("tips",this.getClass().getName()+"类中执行getDomainStatus方法异常,异常信息："+e.getMessage());
		}
		return domainStatus;
	}
	
	private static String encode(String value) {
		try {
			// String.valueOf turns a null argument into the text "null" instead of throwing.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
}
