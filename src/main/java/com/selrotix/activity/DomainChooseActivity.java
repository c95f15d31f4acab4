/*
 * Domain purchase screen: fills two spinners with the same three year choices and opens
 * DomainRegistActivity when the register button is pressed.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * 域名选购页面
 */
public class DomainChooseActivity extends CommonActivity {
	private Spinner yearSp; // 年份Spn
	private Spinner chooseYearSp; // 年份Spn

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.domainchoose);

		yearSp = (Spinner) findViewById(R.id.yearSp);
		chooseYearSp = (Spinner) findViewById(R.id.chooseYearSp);
		ArrayAdapter<CharSequence> yearAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item);
		yearAdapter.add("一年");
		yearAdapter.add("二年");
		yearAdapter.add("三年");
		yearAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSp.setAdapter(yearAdapter);
		// Both spinners share one adapter, so a change to its items shows in both lists, while
		// each spinner keeps its own selection.
		chooseYearSp.setAdapter(yearAdapter);
	}

	/**
	 * 注册域名按钮点击
	 * 
	 * @param view
	 *            domainRegistBtn
	 */
	public void domainRegistBtnClick(View view) {
		Intent intent = new Intent(this, DomainRegistActivity.class);
		startActivity(intent);
	}
}
