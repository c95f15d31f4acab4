/*
 * Handles email and password login. onCreate fills in the fields from stored member info when its
 * remember flag is "1". memberLoginBtnClick validates the input and the network, hashes the
 * password with MD5Util, and runnable calls MemberService.memberLogin on a worker thread. The
 * handler field receives the result on the UI thread, always saves the login info, saves the
 * remembered info when the box is checked, and closes the screen. Other handlers open registration
 * and password recovery and toggle password visibility.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

/**   
 * 用户登录
 */
public class LoginActivity extends CommonActivity {
	
	private MemberService memberService;
	private SharedPreferenceUtil sharedPreference = new SharedPreferenceUtil(this);
	
	private EditText usernameEdt;
	private EditText passwordEdt;
	private CheckBox remeberLoginInfoCkb;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login);
		
		memberService = new MemberService();
		
		usernameEdt = (EditText)findViewById(R.id.usernameEdt);
		passwordEdt = (EditText)findViewById(R.id.passwordEdt);
		remeberLoginInfoCkb = (CheckBox)findViewById(R.id.remeberLoginInfoCkb);
		
		//取得会员信息
		MemberEntity memberEntity = sharedPreference.getMemberInfo();
		// Only the exact string "1" counts as remembered; any other value leaves the fields empty
		// and the box unchecked.
		if ("1".equals(memberEntity.getRemeberLoginInfo())) {
			usernameEdt.setText(memberEntity.getU_nme());
			passwordEdt.setText(memberEntity.getU_pss());
			
			//设置屏幕的宽度和高度
			memberEntity.setScreenX(String.valueOf(getWindowManager().getDefaultDisplay().getWidth()));
			memberEntity.setScreenY(String.valueOf(getWindowManager().getDefaultDisplay().getHeight()));
			memberEntity.setRefercndns("android_app"); //设置来源网站是手机
			
			//记住密码
			remeberLoginInfoCkb.setChecked(true);
		}
		else {
			//记住密码
			remeberLoginInfoCkb.setChecked(false);
		}
	}
	
	/**   
	* 用户登录
	**/
	public void memberLoginBtnClick(View view) {
		String username = usernameEdt.getText().toString().trim();
		// Both values are trimmed, so spaces at either end of a password are not part of what gets
		// hashed.
		String password = passwordEdt.getText().toString().trim();
		
		if (username.length() <= 0) {
			//没有输入登录名
			usernameEdt.requestFocus();
			showToast(this, "\u767b\u5f55\u540d\u4e0d\u80fd\u4e3a\u7a7a");
		}
		else if(!RegexUtil.matchEmail(username)) {
			//用户名不是邮箱格式
			usernameEdt.requestFocus();
			showToast(this, "\u7528\u6237\u540d\u4e0d\u662f\u90ae\u7bb1\u683c\u5f0f\uff01");
		}
		else if (password.length() <= 0) {
			//没有输入密码
			passwordEdt.requestFocus();
			showToast(this, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
		}
		else if(!checkNetworkAvailable()) {
			// The network is checked last, so input errors are reported even when offline.
			showToast(this, "\u7f51\u7edc\u4e0d\u53ef\u7528!");
		}
		else {
			showProgressDialog(this, "\u8bf7\u7a0d\u7b49...", "\u6b63\u5728\u5904\u7406\u8bf7\u6c42!");
			
			MemberEntity entity = new MemberEntity();
			entity.setU_nme(username);
			// Only the hash goes to memberLogin, never the typed text.
			entity.setU_pss(MD5Util.MD5(password)); //密码加密
			
			runnable(entity);
		}
	}
	
	/**   
	* 用户注册
	**/
	public void memberRegistBtnClick(View view) {
		Intent intent = new Intent(this, RegistActivity.class);
		startActivity(intent);
	}
	
	/**   
	* 用户找回密码
	**/
	public void memberForgotPasswordBtnClick(View view) {
		Intent intent = new Intent(this, ForgotpasswordActivity.class);
		startActivity(intent);
	}
	
	/**   
	* 显示密码
	**/
	public void showPasswordBtnClick(View view) {
		// view is the clicked CheckBox, and its new checked state picks the input type.
		Boolean isShowPassword = ((CheckBox)view).isChecked();
		if (isShowPassword) {
			//显示密码
			passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
		else {
			//隐藏密码
			passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
        
        //保证设置密码显示或隐藏后光标还在输入密码后面
        Editable editable = passwordEdt.getText();
        // Changing the input type resets the cursor, so this puts it back after the last
        // character.
        Selection.setSelection(editable, editable.length());
	}
	
    /**
     * Created as a field initializer on the UI thread; results posted from runnable are handled
     * here.
     */
    private Handler handler = new Handler() {
    	public void handleMessage(android.os.Message msg) {
    		MemberEntity entity = (MemberEntity)msg.obj;
        	if (entity.getU_id() != null && entity.getU_id().length() > 0) {
        		//用户登录成功
        		sharedPreference.saveMemberLoginInfo(entity);
        		
        		//保存登录信息
        		if (remeberLoginInfoCkb.isChecked()) {
        			// "1" is the value onCreate checks for when it fills in the fields.
        			entity.setRemeberLoginInfo("1");  //记住登录标识
        			// The remembered entry is saved with an empty password.
        			entity.setU_pss("");  //不在本地保存密码
        			sharedPreference.saveMemberInfo(entity);
        		}
        		
        		progressDialog.dismiss();
        		// Closes only on success; on failure the screen stays open for another try.
        		finish();
        	}
        	else {
        		progressDialog.dismiss();
        		showToast(LoginActivity.this, entity.getErrorMessage());
        	}
    	};
    };
    
    /**
     * Runs memberLogin off the UI thread and posts the resulting entity as msg.obj with what 1 to
     * handler.
     */
    private void runnable(final MemberEntity entity) {
    	new Thread(new Runnable() {
			public void run() {
				MemberEntity model = memberService.memberLogin(entity);
				handler.sendMessage(handler.obtainMessage(1, model));
			}
		}).start();
    }
}
