/*
 * Lets a user register with an email username, a password and a mobile number, then logs them in
 * and opens MainActivity on success. A button handler checks the input and builds a MemberEntity,
 * and runnable sends it to MemberService on a worker thread. The result comes back through handler
 * on the UI thread, which either saves the login and moves on or shows the error message. A second
 * handler switches both password fields between hidden and visible text.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selrotix.entity.MemberEntity;
import com.selrotix.service.MemberService;
import com.selrotix.util.MD5Util;
import com.selrotix.util.RegexUtil;
import com.selrotix.util.SharedPreferenceUtil;

public class RegistActivity extends CommonActivity {

	private EditText usernameEdt;
	private EditText passwordEdt;
	private EditText surepasswordEdt;
	private EditText phoneEdt;
	private MemberService memberService;
	/**
	 * Created with the Activity, so handleMessage runs on the thread that built it (the UI thread)
	 * and may touch views and dialogs that the worker thread in runnable must not.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			MemberEntity m = (MemberEntity) msg.obj;
			// The result counts as a successful registration only when the service returned a
			// non-empty user id; anything else is shown to the user through its error message.
			if (m.getU_id() != null && m.getU_id().length() > 0) {
				SharedPreferenceUtil sharedPreference = new SharedPreferenceUtil(
						RegistActivity.this);
				// The returned member is stored before MainActivity starts, so the next screen can
				// read the logged-in user from shared preferences.
				sharedPreference.saveMemberLoginInfo(m);
				progressDialog.dismiss();
				intent = new Intent(RegistActivity.this, MainActivity.class);
				startActivity(intent);
			} else {
				progressDialog.dismiss();
				showToast(RegistActivity.this, m.getErrorMessage());
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist);
		this.memberService = new MemberService();
		this.usernameEdt = (EditText) findViewById(R.id.usernameEdt);
		this.passwordEdt = (EditText) findViewById(R.id.passwordEdt);
		this.surepasswordEdt = (EditText) findViewById(R.id.surepasswordEdt);
		this.phoneEdt = (EditText) findViewById(R.id.phoneEdt);
	}

	/**
	 * Checks run in a fixed order and only the first failure is reported: its field takes focus
	 * and a toast explains it. For example, a valid email with password "abc" stops at the 6 to 16
	 * length check, so the confirm and phone fields are not checked yet.
	 */
	public void memberRegistBtnClick(View view) {
		String username = this.usernameEdt.getText().toString().trim();
		String password = this.passwordEdt.getText().toString().trim();
		String surepassword = this.surepasswordEdt.getText().toString().trim();
		String phone = this.phoneEdt.getText().toString().trim();
		if (username.length() <= 0) {
			this.usernameEdt.requestFocus();
			this.showToast(RegistActivity.this, "用户名不能为空！");
		} else if (!RegexUtil.matchEmail(username)) {
			this.usernameEdt.requestFocus();
			this.showToast(RegistActivity.this, "用户名不是邮箱格式！");
		} else if (password.length() <= 0) {
			this.passwordEdt.requestFocus();
			this.showToast(RegistActivity.this, "密码不能为空！");
		} else if (password.length() < 6 || password.length() > 16) {
			this.passwordEdt.requestFocus();
			this.showToast(RegistActivity.this, "密码长度必须是6-16位！");
		} else if (surepassword.length() <= 0) {
			this.surepasswordEdt.requestFocus();
			this.showToast(RegistActivity.this, "确认密码不能为空！");
		} else if (!password.equals(surepassword)) {
			this.surepasswordEdt.requestFocus();
			this.showToast(RegistActivity.this, "两次密码输入不一致！");
		} else if (phone.length() <= 0) {
			this.phoneEdt.requestFocus();
			this.showToast(RegistActivity.this, "手机号码不能为空！");
		} else if (!RegexUtil.matchCNMobileNumber(phone)) {
			this.phoneEdt.requestFocus();
			this.showToast(RegistActivity.this, "手机号码格式不正确！");
		} else {
			// The progress dialog stays open until handler dismisses it on either outcome.
			this.showProgressDialog(RegistActivity.this, "请稍等...", "正在处理请求!");
			MemberEntity memberEntity = new MemberEntity();
			memberEntity.setU_nme(username);
			// Only the MD5 hash of the password goes into the entity, never the typed text.
			memberEntity.setU_pss(MD5Util.MD5(password));
			memberEntity.setU_mbl(phone);
			// The screen width and height in pixels are sent as strings, for example "1080" and
			// "1920".
			memberEntity.setScreenX(String.valueOf(this.getWindowManager()
					.getDefaultDisplay().getWidth()));
			memberEntity.setScreenY(String.valueOf(this.getWindowManager()
					.getDefaultDisplay().getHeight()));
			memberEntity.setRefercndns("android_app");
			this.runnable(memberEntity);
		}
	}

	public void showPasswordBtnClick(View view) {
		// The clicked view must be the CheckBox; its new checked state decides whether the
		// password text is shown.
		Boolean isShowPassword = ((CheckBox) view).isChecked();
		if (isShowPassword) {
			System.out.println("aaa");
			this.passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			this.surepasswordEdt.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			System.out.println("bbb");
			this.passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			this.surepasswordEdt.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Changing the input type moves the cursor, so it is put back at the end of each field's
		// text.
		Editable editable = this.passwordEdt.getText();
		Selection.setSelection(editable, editable.length());
		editable = this.surepasswordEdt.getText();
		Selection.setSelection(editable, editable.length());
	}

	/**
	 * memberRegist runs off the UI thread, and its result is passed to handler as msg.obj with
	 * what set to 1.
	 */
	private void runnable(final MemberEntity m) {
		new Thread(new Runnable() {
			public void run() {
				MemberEntity model = memberService.memberRegist(m);
				handler.sendMessage(handler.obtainMessage(1, model));
			}
		}).start();

	}
}
