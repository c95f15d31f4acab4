/*
 * Member-center screen that, in onCreate, finishes itself and calls loginBtnClick when
 * checkMemberLogin reports no login. Its button handlers open the member, domain and finance
 * management screens. The exit handler shows a confirmation dialog, and its confirm button calls
 * deleteMemberInfo, then MainService.exitApp, then System.exit.
 */
package com.selrotix.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class MemberActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before the login check, and finish() does not end this method, so
		// loginBtnClick still runs after it.
		setContentView(R.layout.member);
		
		// 判断是否登录
		if (!checkMemberLogin(this)) {
			// 释放当前页面
			finish();
			// 启动登录Activity
			loginBtnClick();
		}
		
	}
	
	/**
	 * 退出
	 */
	public void exitBtnClick(View v){
		dialog(this);
	}
	
	/**
	 * 用户管理
	 */
	public void memberManagerBtnClick(View v){
		Intent intent = new Intent(this, MemberManagerActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 域名管理
	 */
	public void memberDomainManagerBtnClick(View v){
		Intent intent = new Intent(this, MemberDomainListActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 财务管理
	 */
	public void memberFinanceManagerBtnClick(View v){
		Intent intent = new Intent(this, MemberFinanceManagerActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 退出对话框
	 */
	protected void dialog(final Context context) {
	      // The builder uses this activity, while the context parameter is only handed on to
	      // exitApp.
	      AlertDialog.Builder builder = new AlertDialog.Builder(this);
	      builder.setMessage("确定要退出吗?");
	      builder.setTitle("提示");
	      //为确认按钮添加事件,执行退出应用操作 
	      builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int which) {
	        	   Log.e("tips", "dialog 确认");
	        	   deleteMemberInfo(); 
	               dialog.dismiss();
	               //结束后台服务
	        	   MainService.exitApp(context);
	               // Runs last, after exitApp has finished the listed activities and asked the
	               // service to stop, and ends the whole process.
	               System.exit(0);
	         }
	      });
	      //为取消按钮添加事件
	      builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int which) {
		        Log.e("tips", "dialog 取消");
	            dialog.dismiss();
	          }
	     });
	      builder.create().show();
	}
}
