/*
 * Base class for the app's screens. Its onCreate hides the title bar and adds each activity to
 * MainService.allActivity. Subclasses call super.onCreate before setContentView, which keeps
 * requestWindowFeature ahead of any content. It also gives a double-back-press exit, toast and
 * progress-dialog helpers, and access to the member login stored through SharedPreferenceUtil.
 */
package com.selrotix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.selrotix.entity.MemberEntity;
import com.selrotix.util.NetworkUtil;
import com.selrotix.util.SharedPreferenceUtil;

/**
 * 站内Activity共通类
 */
public class CommonActivity extends Activity {
	public Intent intent;
	/**
	 * Starts at 0, so the first back press is always more than a second after it and only shows
	 * the hint.
	 */
	public long firstTime; // 正常退出时间

	public ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before content is added, so this must stay ahead
		// of setContentView in subclasses.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏
		MainService.allActivity.add(this); // 将当前Activity压入栈
	}

	/**
	 * 返回按钮点击
	 * 
	 * @param view
	 *            returnBtn
	 */
	public void returnBtnClick(View view) {
		finish();
	}

	/**
	 * 登录按钮点击
	 */
	public void loginBtnClick() {
		Intent intent = new Intent(CommonActivity.this, LoginActivity.class);
		startActivity(intent);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long secondTime = System.currentTimeMillis();
			// Example: a press at 5000 ms sets firstTime to 5000. A second press at 5600 ms gives
			// 600, which is not over 1000, so the app exits. A press at 6200 ms gives 1200, so the
			// hint shows again and firstTime resets.
			if (secondTime - firstTime > 1000) {
				Toast.makeText(this, "再按一次退出程序...", Toast.LENGTH_SHORT).show();
				firstTime = secondTime;
				// Returning true consumes the back key, so the activity is not finished by default
				// handling.
				return true;
			} else {
				MainService.exitApp(this);
				System.exit(0);
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 显示Toast
	 * 
	 * @param context
	 *            Toast生成环境
	 * @param message
	 *            Toast显示信息
	 */
	public void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示ProgressDialog
	 * 
	 * @param context
	 * @param title
	 * @param message
	 */
	public void showProgressDialog(Context context, String title, String message) {
		// The dialog is indeterminate and kept in a field so the caller can dismiss it later;
		// setCancelable lets the back key close it.
		progressDialog = ProgressDialog.show(context, title, message, true);
		progressDialog.setCancelable(true);
	}

	/**
	 * Return: 该用户是否登录
	 * 
	 * @param context
	 * @return
	 */
	public boolean checkMemberLogin(Context context) {
		SharedPreferenceUtil util = new SharedPreferenceUtil(context);
		MemberEntity member = util.getMemberLoginInfo();
		// A member counts as logged in when the stored id has at least one character.
		return member.getU_id().length() > 0;
	}

	/**
	 * Return: 保存在本地中的用户信息
	 * 
	 * @return
	 */
	public MemberEntity getMemberInfo() {
		SharedPreferenceUtil util = new SharedPreferenceUtil(this);
		return util.getMemberLoginInfo();
	}

	/**
	 * 删除本地的用户信息
	 */
	public void deleteMemberInfo() {
		SharedPreferenceUtil util = new SharedPreferenceUtil(this);
		util.deleteMemberLoginInfo();
	}

	/**
	 * Return: 网络是否可用
	 * 
	 * @return
	 */
	public boolean checkNetworkAvailable() {
		return NetworkUtil.isAvailable(this);
	}
}
