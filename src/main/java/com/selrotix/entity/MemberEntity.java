/*
 * Mutable holder that MemberService both reads and fills. It reads name, password, mobile, screen
 * size and referral source to build request parameters. It writes back u_id on success, or
 * errorMessage on failure, into the same object. Every field is a String, screen dimensions
 * included, and all start as null.
 */
package com.selrotix.entity;

public class MemberEntity {
	
	/**
	 * 用户ID
	 */
	private String u_id;
	
	/**
	 * 用户名
	 */
	private String u_nme;
	
	/**
	 * 用户密码
	 */
	private String u_pss;
	
	/**
	 * 用户手机号
	 */
	private String u_mbl;
	
	/**
	 * 屏幕宽
	 */
	private String screenX;
	
	/**
	 * 屏幕高
	 */
	private String screenY;
	
	/**
	 * 注册来源标识
	 */
	private String refercndns;
	
	/**
	 * 返回错误信息
	 */
	private String errorMessage;
	
	/**
	 * 记住用户登录信息
	 */
	private String remeberLoginInfo;
		

	private String psssign;
	
	/**
	 * 验证码
	 */
	private String validatecode;

	

	/**
	 * MemberService sets u_id only on a successful reply, so a non-null value marks success.
	 */
	public void setU_id(String u_id) {
		this.u_id = u_id;
	}

	public String getU_id() {
		return u_id;
	}

	public void setU_nme(String u_nme) {
		this.u_nme = u_nme;
	}

	public String getU_nme() {
		return u_nme;
	}

	public void setU_pss(String u_pss) {
		this.u_pss = u_pss;
	}

	public String getU_pss() {
		return u_pss;
	}

	public void setU_mbl(String u_mbl) {
		this.u_mbl = u_mbl;
	}

	public String getU_mbl() {
		return u_mbl;
	}
	
	public void setScreenX(String screenX) {
		this.screenX = screenX;
	}

	public String getScreenX() {
		return screenX;
	}

	public void setScreenY(String screenY) {
		this.screenY = screenY;
	}

	public String getScreenY() {
		return screenY;
	}

	public void setRefercndns(String refercndns) {
		this.refercndns = refercndns;
	}

	public String getRefercndns() {
		return refercndns;
	}

	/**
	 * Holds the server's message, the raw reply text, or a fixed local message when the request or
	 * parsing throws.
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setRemeberLoginInfo(String remeberLoginInfo) {
		this.remeberLoginInfo = remeberLoginInfo;
	}

	public String getRemeberLoginInfo() {
		return remeberLoginInfo;
	}

	public void setPsssign(String psssign) {
		this.psssign = psssign;
	}

	public String getPsssign() {
		return psssign;
	}

	/**
	 * Filled only by memberForgotpasswordValiadetcode, from the reply's message field, on success.
	 */
	public void setValidatecode(String validatecode) {
		this.validatecode = validatecode;
	}

	public String getValidatecode() {
		return validatecode;
	}
}
