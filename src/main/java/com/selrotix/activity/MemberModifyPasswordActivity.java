/*
 * Changes a member's password. onCreate binds the old, new and confirmation fields. modifyBtnClick
 * requires all three to be non-blank, then compares the new password with its confirmation.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class MemberModifyPasswordActivity extends CommonActivity {
    
    // 旧密码
	private EditText oldPasswordEdt;
	// 新密码
	private EditText newPasswordEdt;
    // 确认密码
	private EditText newSurePasswordEdt;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.membermodifypassword);
        
        oldPasswordEdt = (EditText)this.findViewById(R.id.oldPasswordEdt);
        newPasswordEdt = (EditText)this.findViewById(R.id.newPasswordEdt);
        newSurePasswordEdt = (EditText)this.findViewById(R.id.newSurePasswordEdt);
    }
    
    public void modifyBtnClick(View v) {
    	String oldPassword = oldPasswordEdt.getText().toString().trim();
    	String newPassword = newPasswordEdt.getText().toString().trim();
    	String newSurePassword = newSurePasswordEdt.getText().toString().trim();
    	
    	// Blank checks come first, and each one returns after focusing its field and showing a
    	// toast, so the mismatch test below only sees non-empty values.
    	if (oldPassword.length() <= 0) {
    		oldPasswordEdt.requestFocus();
    		showToast(this, "旧密码不能为空");
    		
    		return;
    	}
    	
    	if (newPassword.length() <= 0) {
    		newPasswordEdt.requestFocus();
    		showToast(this, "新密码不能为空");
    		
    		return;
    	}
    	
    	if (newSurePassword.length() <= 0) {
    		newSurePasswordEdt.requestFocus();
    		showToast(this, "确认密码不能为空");
    		
    		return;
    	}
    	
    	// The comparison uses trimmed values and is case-sensitive, so "abc " and "abc" match
    	// while "Abc" and "abc" do not. On a mismatch, focus goes to the confirmation field.
    	if (!newPassword.equals(newSurePassword)) {
    		newSurePasswordEdt.requestFocus();
    		showToast(this, "输入密码不一致！");
    		
    		return;
    	}
    }
    
}
