/*
 * Serves as the member management menu. It checks for a logged-in member when created, and its
 * three click handlers each start a profile or password screen with an explicit Intent.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 管理中心
 */
public class MemberManagerActivity extends CommonActivity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.membermanager);
        // The check runs after setContentView. On failure, finish() is only scheduled, so
        // loginBtnClick still executes before onCreate returns.
        if(!checkMemberLogin(this)){
        	this.finish();
        	loginBtnClick();
        }
    }
    
    public void memberCheckInformationBtnClick(View v) {
    	Intent intent = new Intent(this, MemberCheckInformationActivity.class);
    	this.startActivity(intent);
    }
    
    public void memberModifyInformationBtnClick(View v) {
    	Intent intent = new Intent(this, MemberModifyInformationActivity.class);
    	this.startActivity(intent);
    }

    public void memberModifyPasswordBtnClick(View v) {
    	Intent intent = new Intent(this, MemberModifyPasswordActivity.class);
    	this.startActivity(intent);
    }
}
