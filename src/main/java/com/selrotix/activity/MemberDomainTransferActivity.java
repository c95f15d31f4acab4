/*
 * Collects a password, a new member name and a validation code for a domain transfer. onCreate
 * binds the three text fields that modifyBtnClick later reads, so onCreate must run before any
 * click.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * 域名转移
 */
public class MemberDomainTransferActivity extends CommonActivity {
    
    // 密码
	private EditText passwordEdt;
	// 新会员名
	private EditText newMemberNameEdt;
    // 验证码
	private EditText validatecodeEdt;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.memberdomaintransfer);
        
        passwordEdt = (EditText)this.findViewById(R.id.passwordEdt);
        newMemberNameEdt = (EditText)this.findViewById(R.id.newMemberNameEdt);
        validatecodeEdt = (EditText)this.findViewById(R.id.validatecodeEdt);
    }
    
    public void modifyBtnClick(View v) {
    	String password = passwordEdt.getText().toString().trim();
    	String newMemberName = newMemberNameEdt.getText().toString().trim();
    	String validatecode = validatecodeEdt.getText().toString().trim();
    	
    	// Checks run in field order. The first empty value gets focus and a toast, then the method
    	// returns, so one click reports at most one missing field. Input made only of spaces
    	// counts as empty because of trim.
    	if (password.length() <= 0) {
    		passwordEdt.requestFocus();
    		showToast(this, "旧密码不能为空");
    		
    		return;
    	}
    	
    	if (newMemberName.length() <= 0) {
    		newMemberNameEdt.requestFocus();
    		showToast(this, "新密码不能为空");
    		
    		return;
    	}
    	
    	if (validatecode.length() <= 0) {
    		validatecodeEdt.requestFocus();
    		showToast(this, "确认密码不能为空");
    		
    		return;
    	}
    }
    
}
