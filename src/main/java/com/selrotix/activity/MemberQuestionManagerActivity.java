/*
 * Menu for questions and feedback. It needs a logged-in member when created, and its two handlers
 * start either the submit screen or the question information screen.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 问题反馈
 */
public class MemberQuestionManagerActivity extends CommonActivity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.memberquestionmanager);
        // When no member is logged in, this screen finishes itself and then calls loginBtnClick
        // from the base class.
        if(!checkMemberLogin(this)){
        	this.finish();
        	loginBtnClick();
        }
    }
    
    public void memberQuestionSubmitBtnClick(View v) {
    	Intent intent = new Intent(this, MemberQuestionSubmitActivity.class);
    	this.startActivity(intent);
    }
    
    public void memberQuestionInformationImgClick(View v) {
    	Intent intent = new Intent(this, MemberQuestionInformationActivity.class);
    	this.startActivity(intent);
    }

}
