/*
 * Shows the domain list layout. Its only handler opens MemberDomainManagerActivity without extras,
 * and that screen runs its own login check in onCreate.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MemberDomainListActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memberdomainlist);

	}
	
	/**
	 * 域名管理
	 */
	public void memberDomainManagerbtnClick(View v) {
		Intent intent = new Intent(this, MemberDomainManagerActivity.class);
		startActivity(intent);
	}

}
