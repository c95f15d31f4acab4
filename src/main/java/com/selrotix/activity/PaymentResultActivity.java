/*
 * Shows the payment result layout; it reads no intent data and handles no input.
 */
package com.selrotix.activity;

import android.os.Bundle;

/**
 * 支付结果
 */
public class PaymentResultActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.paymentresult);
	}
	
}
