/*
 * Domain search form. It takes a trimmed keyword and the labels of all checked suffix checkboxes,
 * and passes both to DomainResultActivity in a bundle under "domainName" and "domainSuffix". An
 * empty keyword or no checked suffix shows a toast instead.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 域名页面
 */
public class DomainActivity extends CommonActivity {
	private EditText searchKeyEtx; // 搜索关键字EditText
	/**
	 * List order sets the order of labels in the suffix string.
	 */
	private List<CheckBox> checkBoxList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.domain);

		searchKeyEtx = (EditText) findViewById(R.id.searchKeyEtx);
		checkBoxList = new ArrayList<CheckBox>();
		checkBoxList.add((CheckBox) findViewById(R.id.comDomainSuffix));
		checkBoxList.add((CheckBox) findViewById(R.id.netDomainSuffix));
		checkBoxList.add((CheckBox) findViewById(R.id.hkDomainSuffix));
		checkBoxList.add((CheckBox) findViewById(R.id.comhkDomainSuffix));
		checkBoxList.add((CheckBox) findViewById(R.id.coDomainSuffix));
		checkBoxList.add((CheckBox) findViewById(R.id.proDomainSuffix));
	}

	/**
	 * 查询结果按钮点击
	 * 
	 * @param view
	 *            domainResultBtn
	 */
	public void domainResultBtnClick(View view) {
		String domainName;
		String domainSuffix = "";
		
		domainName = searchKeyEtx.getText().toString().trim();
		Log.e("tips", "domainResultBtnClick:" + domainName.length());
		if (domainName.length() > 0) {
			for (CheckBox checkBox : checkBoxList) {
				if (checkBox.isChecked()) {
					// Each checked label is trimmed and followed by one space; labels A and B
					// checked give "A B ", trailing space included.
					domainSuffix += checkBox.getText().toString().trim() + " ";
				}
			}
			// Non-empty exactly when at least one box is checked, since each checked box adds at
			// least a space.
			if (domainSuffix.length() > 0) {
				Bundle bundle = new Bundle();
				bundle.putString("domainName", domainName);
				bundle.putString("domainSuffix", domainSuffix);
				Intent intent = new Intent(this, DomainResultActivity.class);
				intent.putExtras(bundle);
				
				startActivity(intent);
				return;
			} else {
				showToast(view.getContext(), "请选择查询域名的后缀");
				return;
			}
		}
		// Reached only when the keyword is empty after trimming, so input of only spaces is
		// treated as missing.
		searchKeyEtx.requestFocus();
		showToast(view.getContext(), "请输入查询的域名");
	}
}
