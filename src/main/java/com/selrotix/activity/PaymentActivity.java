/*
 * Shows the payment layout and, when the confirm button is tapped, opens PaymentResultActivity
 * directly, without contacting any payment service or passing order data.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 支付页面。Stand-in: no payment service is called here (billing is not rebuilt); it only
 * leads on to PaymentResultActivity, whose page says the order is not paid.
 */
public class PaymentActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment);
	}

	/**
	 * 确认支付按钮点击：没有接入支付服务，直接显示支付结果
	 */
	public void paymentResultBtnClick(View view) {
		// The intent carries no extras, so the result screen shows the same page for every order.
		Intent intent = new Intent(this, PaymentResultActivity.class);
		startActivity(intent);
	}
}
