/*
 * Acts as a finance menu. It requires a logged-in member when created, and each of its four click
 * handlers starts one finance screen through an explicit Intent.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 财务信息
 */
public class MemberFinanceManagerActivity extends CommonActivity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.memberfinancemanager);
        // The layout is set first. When the login check fails, finish() only marks this screen to
        // close, so the loginBtnClick call after it still runs.
        if(!checkMemberLogin(this)){
        	this.finish();
        	loginBtnClick();
        }
    }
    
    public void memberFinanceInformationBtnClick(View v) {
    	Intent intent = new Intent(this, MemberFinanceInformationActivity.class);
    	this.startActivity(intent);
    }
    
    public void memberFinanceConsumptionBtnClick(View v) {
    	Intent intent = new Intent(this, MemberFinanceConsumptionActivity.class);
    	this.startActivity(intent);
    }

    public void memberFinanceRechargeBtnClick(View v) {
    	Intent intent = new Intent(this, MemberFinanceRechargeActivity.class);
    	this.startActivity(intent);
    }

    public void memberFinanceInvoiceBtnClick(View v) {
    	Intent intent = new Intent(this, MemberFinanceInvoiceActivity.class);
    	this.startActivity(intent);
    }

}
