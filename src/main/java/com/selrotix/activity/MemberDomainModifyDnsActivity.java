/*
 * Shows the memberdomainmodifydns layout and adds no behaviour beyond CommonActivity.
 */
package com.selrotix.activity;

import android.os.Bundle;

public class MemberDomainModifyDnsActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memberdomainmodifydns);
	
	}

}
