/*
 * Base for the service classes. It builds authenticated GET URLs against a configurable base
 * address and pulls fields out of JSON replies. The constructor computes a minute-precision time
 * stamp and a checksum once, so every request from one instance reuses that same otime and
 * checksum. Subclasses call getRequestValues and then getJsonObject or getJsonArray on the reply.
 */
package com.selrotix.service;

import android.util.Log;

import com.selrotix.util.MD5Util;
import com.selrotix.util.NetConnection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公用服务层
 */
public class CommonService {
	
	// 服务地址，可用系统属性 selrotix.baseUrl 指向其他服务器（如本机的服务替身）
	private String baseUrl = System.getProperty("selrotix.baseUrl", "http://192.168.0.142");
	private final static String username = "YOUR_USERNAME";
	private final static String useremail = "agent@mail.example";
	/**
	 * The yyyyMMddHHmm pattern gives a 12-digit stamp to the minute. Its time zone is fixed in the
	 * constructor, so the stamp does not depend on the device's zone.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
	private NetConnection netConnection = new NetConnection();
	private String password = "YOUR_PASSWORD";
	private String otime = "";
	private String checksum = "";
	
	public CommonService(){
		
		sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        otime = sdf.format(new Date());
		
		// 校验码 = MD5(用户名 + MD5(密码) + 时间 + 邮箱)
		password = MD5Util.MD5(password).toLowerCase();
		checksum = username + password + otime + useremail;
		checksum = MD5Util.MD5(checksum).toLowerCase();
	}

	
	
	/**
	 * 获取提交数据需要的用户验证信息
	 */
	private String getUserValidateInfo() {
		return "username=" + username + "&otime=" + otime + "&checksum="+ checksum;
	}

	/**
	 * 服务接口请求地址
	 * 
	 * @param pageurl				  (请求的目标路径)
	 * @param params  				  (键值对请求数据)
	 * @return jsonString			  (返回jsonString格式的数据)
	 */
	public String getRequestValues(String pageurl, String params) throws Exception {	
		// params is appended as given, so callers must URL-encode values themselves, as both
		// subclasses do. The authentication fields always come before params.
		String reqUrl = baseUrl + pageurl + "?" + getUserValidateInfo() + "&" + params;
		String returnData = netConnection.requestByHttpGet(reqUrl);
		Log.e("tips","请求地址："+baseUrl+pageurl);
		return returnData;
	}

	/**
	 * 从Json字符串中返回想要的字段数据
	 * 
	 * @param jsonString				(jsonString)
	 * @param strValue					(键值)
	 * @return String					(返回String格式结果)
	 */
	protected String getJsonObject(String jsonString, String strValue) throws Exception{
			JSONObject jsonObj = new JSONObject(jsonString);
			// org.json's getString throws when the key is missing or the text is not a JSON
			// object. This method passes that exception on to the caller.
			return jsonObj.getString(strValue);
		
	}

	/**
	 * 从Json字符串中返回想要的字段数据
	 * 
	 * @param jsonString				(jsonString)
	 * @param strValue					(键值)
	 * @return JSONArray				(返回JSONArray格式结果)
	 */
	protected JSONArray getJsonArray(String jsonString, String strValue) throws Exception {
			JSONObject jsonObj = new JSONObject(jsonString);
			return jsonObj.getJSONArray(strValue);
	}

}
