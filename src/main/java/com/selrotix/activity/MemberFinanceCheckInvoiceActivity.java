/*
 * Shows the invoice-viewing screen by loading its layout; it holds no state and handles no input.
 */
package com.selrotix.activity;

import android.os.Bundle;

/**
 * 查看发票
 */
public class MemberFinanceCheckInvoiceActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.memberfinancecheckinvoice);
	}
	
}
