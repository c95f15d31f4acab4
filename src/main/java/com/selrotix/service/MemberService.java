/*
 * Runs member actions against the server: register, login, password recovery and its code request.
 * Each follows one pattern: URL-encode fields from the MemberEntity, send them via
 * getRequestValues, then write the outcome into the same entity and return it. Success is marked
 * by setting u_id. Failure fills errorMessage with the server's message, the raw reply when it
 * lacks "status", or a fixed local text when anything throws. These methods never throw and never
 * return a new object.
 */
package com.selrotix.service;

import com.selrotix.entity.MemberEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户信息服务层
 */
public class MemberService extends CommonService{
	
	/**
	 * 注册会员
	 */
	public MemberEntity memberRegist(MemberEntity member) {
		String pageurl = "/member/regist.aspx";
		String params = "unme=" + encode(member.getU_nme()) + "&upss=" + encode(member.getU_pss()) + "&mbl=" + encode(member.getU_mbl())
				+ "&screenX=" + encode(member.getScreenX()) + "&screenY=" + encode(member.getScreenY())
				+ "&refercndns=" + encode(member.getRefercndns());
		
		try {
			String jsonString = getRequestValues(pageurl, params);
			// A substring test only. A reply without "status" anywhere is treated as error text
			// and stored whole as errorMessage.
			if(jsonString.indexOf("status") >= 0){
				String status = getJsonObject(jsonString, "status");
				if(status.indexOf("success") >= 0){
					JSONArray jsonArray = getJsonArray(jsonString, "message");
					if(jsonArray != null){
						JSONObject jsonObject = (JSONObject) jsonArray.opt(0);
						// Takes u_id from the first object of the message array. If that key is
						// missing, getString throws, the catch sets the fixed error text, and u_id
						// stays unset.
						member.setU_id(jsonObject.getString("u_id"));
					}
				}else{
					member.setErrorMessage(getJsonObject(jsonString, "message"));
				}
			}else{
				member.setErrorMessage(jsonString);
			}
		} catch (Exception e) {
			// This one catch covers network failures and JSON parsing errors alike.
			member.setErrorMessage("后台数据异常！");
		}
		return member;
	}
	
	
	/**
	 * 会员登录
	 */
	public MemberEntity memberLogin(MemberEntity member){
		String pageurl = "/member/login.aspx";
		String params = "unme=" + encode(member.getU_nme()) + "&upss=" + encode(member.getU_pss()) + "&screenX=" + encode(member.getScreenX()) + "&screenY=" + encode(member.getScreenY());
		
		try {
			String jsonString = getRequestValues(pageurl, params);
			if(jsonString.indexOf("status") >= 0){
				String status = getJsonObject(jsonString, "status");
				if(status.indexOf("success") >= 0){
					JSONArray jsonArray = getJsonArray(jsonString, "message");
					if(jsonArray != null){
						JSONObject jsonObject = (JSONObject) jsonArray.opt(0);
						member.setU_id(jsonObject.getString("u_id"));
					}
				}else{
					member.setErrorMessage(getJsonObject(jsonString, "message"));
				}
			}else{
				member.setErrorMessage(jsonString);
			}
		} catch (Exception e) {
			member.setErrorMessage("后台数据异常！");
		}
		return member;
	}
	
	
	/**
	 * 找回密码
	 */
	public MemberEntity memberForgotpassword(MemberEntity member){
		String pageurl = "/member/forgotpassword.aspx";
		String params = "unme=" + encode(member.getU_nme()) + "&umbl=" + encode(member.getU_mbl());
		
		try {
			String jsonString = getRequestValues(pageurl, params);
			if(jsonString.indexOf("status") >= 0){
				String status = getJsonObject(jsonString, "status");
				if(status.indexOf("success") >= 0){
					// This reply carries no id, so a fixed u_id value is set only to mark success.
					member.setU_id("100000");
				}else{
					member.setErrorMessage(getJsonObject(jsonString, "message"));
				}
			}else{
				member.setErrorMessage(jsonString);
			}
		} catch (Exception e) {
			member.setErrorMessage("后台数据异常！");
		}
		return member;
	}
	
	/**
	 * 获取找回密码的验证码
	 */
	public MemberEntity memberForgotpasswordValiadetcode(MemberEntity member){
		String pageurl = "/member/forgotpasswordvalidatecode.aspx";
		String params = "unme=" + encode(member.getU_nme()) + "&umbl=" + encode(member.getU_mbl());
		
		try {
			String jsonString = getRequestValues(pageurl, params);
			if(jsonString.indexOf("status") >= 0){
				String status = getJsonObject(jsonString, "status");
				if(status.indexOf("success") >= 0){
					member.setU_id("100000");
					// On success, the reply's message field itself is the code, and it is stored
					// on the entity.
					member.setValidatecode(getJsonObject(jsonString, "message"));
				}else{
					member.setErrorMessage(getJsonObject(jsonString, "message"));
				}
			}else{
				member.setErrorMessage(jsonString);
			}
		} catch (Exception e) {
			member.setErrorMessage("后台数据异常！");
		}
		return member;
	}	
	
	private static String encode(String value) {
		try {
			// As in DomainService, a null field is sent as the text "null" rather than causing an
			// exception.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
