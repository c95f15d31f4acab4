/*
 * Password-change form. onCreate binds the three inputs. modifyBtnClick trims them and checks that
 * none is empty, in the order old, new, confirm. It then compares new with confirm, and for the
 * first failing check it focuses that field and shows a toast.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class MemberDomainModifyPasswordActivity extends CommonActivity {
	
	private EditText oldPasswordEdt;
	private EditText newPasswordEdt;
	private EditText newSurePasswordEdt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memberdomainmodifypassword);
		
		oldPasswordEdt = (EditText)findViewById(R.id.oldPasswordEdt);
		newPasswordEdt = (EditText)findViewById(R.id.newPasswordEdt);
		newSurePasswordEdt = (EditText)findViewById(R.id.newSurePasswordEdt);
	}
	
	/**
	 * 修改密码
	 */
	public void modifyBtnClick(View v) {
		String oldPasswordText = oldPasswordEdt.getText().toString().trim();
		String newPasswordText = newPasswordEdt.getText().toString().trim();
		String newSurePasswordText = newSurePasswordEdt.getText().toString().trim();
		if (oldPasswordText.length() <= 0) {
			oldPasswordEdt.requestFocus();
			showToast(this, "旧密码不能为空");
		} else if (newPasswordText.length() <= 0) {
			newPasswordEdt.requestFocus();
			showToast(this, "新密码不能为空");
		} else if (newSurePasswordText.length() <= 0) {
			newSurePasswordEdt.requestFocus();
			showToast(this, "确认密码不能为空");
		} else if (!newPasswordText.equals(newSurePasswordText)) {
			newSurePasswordEdt.requestFocus();
			showToast(this, "输入密码不一致！");
		}
	}

}
