/*
 * Domain management hub. onCreate sets the layout, then finishes the screen and calls
 * loginBtnClick when checkMemberLogin returns false. Each handler takes the clicked View, builds
 * an explicit Intent for one domain screen and starts it on top of this one, so pressing back
 * returns here. Only the question-submit handler passes data along.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MemberDomainManagerActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is already set when the check runs, and finish() only schedules the close, so
		// execution continues into loginBtnClick.
		setContentView(R.layout.memberdomainmanager);
		
		// 判断是否登录
		if (!checkMemberLogin(this)) {
			// 释放当前页面
			finish();
			// 启动登录Activity
			loginBtnClick();
		}
		
	}
	
	/**
	 * 查看资料
	 */
	public void memberDomainCheckInformationBtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainCheckInformationActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 查看全部资料
	 */
	public void memberDomainCheckAllInformationBtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainCheckAllInformationActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 修改资料
	 */
	public void memberDomainModifyInformationBtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainModifyInformationActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 修改DNS地址
	 */
	public void memberDomainModifyDnsBtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainModifyDnsActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 修改转发地址
	 */
	public void memberDomainModifyForwardBtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainModifyForwardActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 修改解析
	 */
	public void memberDomainModifyAnalyticalBtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainModifyAnalyticalActivity.class);
		startActivity(intent);
	}

	/**
	 * 转移域名
	 */
	public void memberDomainTransferBtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainTransferActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 续费
	 */
	public void memberDomainRenewBtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainRenewActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 修改密码
	 */
	public void memberDomainModifyPasswordBtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainModifyPasswordActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 查看证书
	 */
	public void memberDomainCheckCertificateBtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainCheckCertificateActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 提交问题
	 */
	public void memberQuestionSubmitBtnClick(View v) {
		Intent intent = new Intent(this, MemberQuestionSubmitActivity.class);
		// The key requestActivityName carries this class's simple name, so the submit screen can
		// read which screen sent the request.
		intent.putExtra("requestActivityName", "MemberDomainManagerActivity");
		startActivity(intent);
	}
}
