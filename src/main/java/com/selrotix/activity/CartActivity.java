/*
 * Shows the cart screen with a year spinner holding three fixed choices, and opens PaymentActivity
 * when the payment button is pressed.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * 购物车页面
 */
public class CartActivity extends CommonActivity {
	private Spinner yearSp; // 年份Spn

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart);

		yearSp = (Spinner) findViewById(R.id.yearSp);
		yearSp.setPrompt("请选择域名年限");
		// The adapter starts empty and items are added in order, so positions 0, 1 and 2 are one,
		// two and three years.
		ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item);
		yearAdapter.add("一年");
		yearAdapter.add("二年");
		yearAdapter.add("三年");
		yearAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSp.setAdapter(yearAdapter);
	}

	/**
	 * 支付价格按钮点击
	 * 
	 * @param view
	 *            paymentBtn
	 */
	public void paymentBtnClick(View view) {
		// The intent carries no extras, so nothing from this screen reaches PaymentActivity.
		Intent intent = new Intent(this, PaymentActivity.class);
		startActivity(intent);
	}
}
