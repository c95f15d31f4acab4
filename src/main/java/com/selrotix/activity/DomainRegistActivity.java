/*
 * Registration form for a domain owner, with Chinese and English contact details. onCreate binds
 * every field and fills the country, province and city spinners with fixed lists. cartBtnClick
 * reads all values, checks the required text fields in a fixed order, and stops at the first empty
 * one by focusing it and showing a toast. CartActivity opens only when all sixteen text fields are
 * filled.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

/**
 * 域名注册页面
 */
public class DomainRegistActivity extends CommonActivity {
	// 中文所有者
	private EditText chOwnerNameEdt; // 域名所有单位名称EditText
	private EditText chOwnerFirstNameEdt; // 联系人姓EditText
	private EditText chOwnerLastNameEdt; // 联系人名EditText
	private Spinner chOwnerCountrySpn; // 国家Spn
	private Spinner chOwnerProvinceSpn; // 省Spn
	private Spinner chOwnerCitySpn; // 城市Spn
	private EditText chOwnerAddressEdt; // 通信地址EditText
	private EditText chOwnerPostcodeEdt; // 邮政编码EditText
	private EditText chOwnerPhoneCountryCodeEdt; // 国别号EditText
	private EditText chOwnerPhoneCodeEdt; // 区号EditText
	private EditText chOwnerPhoneEdt; // 电话EditText
	private EditText chOwnerEmailEdt; // 邮箱EditText
	// 英文所有者
	private EditText enOwnerNameEdt; // 域名所有单位名称EditText
	private EditText enOwnerFirstNameEdt; // 联系人姓EditText
	private EditText enOwnerLastNameEdt; // 联系人名EditText
	private EditText enOwnerAddressEdt; // 通信地址EditText

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.domainregist);

		chOwnerNameEdt = (EditText) findViewById(R.id.chOwnerNameEdt);
		chOwnerFirstNameEdt = (EditText) findViewById(R.id.chOwnerFirstNameEdt);
		chOwnerLastNameEdt = (EditText) findViewById(R.id.chOwnerLastNameEdt);
		chOwnerCountrySpn = (Spinner) findViewById(R.id.chOwnerCountrySpn);
		chOwnerProvinceSpn = (Spinner) findViewById(R.id.chOwnerProvinceSpn);
		chOwnerCitySpn = (Spinner) findViewById(R.id.chOwnerCitySpn);
		chOwnerAddressEdt = (EditText) findViewById(R.id.chOwnerAddressEdt);
		chOwnerPostcodeEdt = (EditText) findViewById(R.id.chOwnerPostcodeEdt);
		chOwnerPhoneCountryCodeEdt = (EditText) findViewById(R.id.chOwnerPhoneCountryCodeEdt);
		chOwnerPhoneCodeEdt = (EditText) findViewById(R.id.chOwnerPhoneCodeEdt);
		chOwnerPhoneEdt = (EditText) findViewById(R.id.chOwnerPhoneEdt);
		chOwnerEmailEdt = (EditText) findViewById(R.id.chOwnerEmailEdt);

		enOwnerNameEdt = (EditText) findViewById(R.id.enOwnerNameEdt);
		enOwnerFirstNameEdt = (EditText) findViewById(R.id.enOwnerFirstNameEdt);
		enOwnerLastNameEdt = (EditText) findViewById(R.id.enOwnerLastNameEdt);
		enOwnerAddressEdt = (EditText) findViewById(R.id.enOwnerAddressEdt);

		// The adapter starts empty and gets four countries in order, so the first spinner row is
		// 中国.
		ArrayAdapter<CharSequence> countryAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item);
		countryAdapter.add("中国");
		countryAdapter.add("美国");
		countryAdapter.add("日本");
		countryAdapter.add("韩国");
		countryAdapter
				.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		chOwnerCountrySpn.setAdapter(countryAdapter);

		// Arrays.asList is fixed-size, so calling add or remove on this adapter would throw
		// UnsupportedOperationException.
		List<CharSequence> provinceList = Arrays.asList(new CharSequence[] {
				"湖南省", "湖北省", "上海市", "浙江省", "北京市" });
		ArrayAdapter<CharSequence> provinceAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item, provinceList);
		provinceAdapter
				.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		chOwnerProvinceSpn.setAdapter(provinceAdapter);

		// The city list is fixed and not tied to the province spinner; choosing a province does
		// not change these entries.
		List<CharSequence> cityList = Arrays.asList(new CharSequence[] {
				"普陀区", "浦东新区", "闸北区", "徐汇区" });
		ArrayAdapter<CharSequence> cityAdapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item, cityList);
		// Unlike the country and province spinners, this one uses the spinner dropdown row layout.
		cityAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chOwnerCitySpn.setAdapter(cityAdapter);
	}

	/**
	 * 加入购物车按钮点击
	 * 
	 * @param view
	 *            cartBtn
	 */
	public void cartBtnClick(View view) {
		// 中文所有者
		String chOwnerNameString;
		String chOwnerFirstNameString;
		String chOwnerLastNameString;
		String chOwnerCountrySpnString;
		String chOwnerProvinceSpnString;
		String chOwnerCitySpnString;
		String chOwnerAddressString;
		String chOwnerPostcodeString;
		String chOwnerPhoneCountryCodeString;
		String chOwnerPhoneCodeString;
		String chOwnerPhoneString;
		String chOwnerEmailString;
		// 英文所有者
		String enOwnerNameString;
		String enOwnerFirstNameString;
		String enOwnerLastNameString;
		String enOwnerAddressString;

		// 中文所有者
		chOwnerNameString = chOwnerNameEdt.getText().toString().trim();
		// Text values are trimmed, so a field holding only spaces reads as empty and fails its
		// check below.
		chOwnerFirstNameString = chOwnerFirstNameEdt.getText().toString()
				.trim();
		chOwnerLastNameString = chOwnerLastNameEdt.getText().toString().trim();
		// Spinner values are read but never checked. Each adapter is non-empty and a spinner
		// starts at position 0, so getSelectedItem returns an item here.
		chOwnerCountrySpnString = chOwnerCountrySpn.getSelectedItem()
				.toString();
		chOwnerProvinceSpnString = chOwnerProvinceSpn.getSelectedItem()
				.toString();
		chOwnerCitySpnString = chOwnerCitySpn.getSelectedItem().toString();
		chOwnerAddressString = chOwnerAddressEdt.getText().toString().trim();
		chOwnerPostcodeString = chOwnerPostcodeEdt.getText().toString().trim();
		chOwnerPhoneCountryCodeString = chOwnerPhoneCountryCodeEdt.getText()
				.toString().trim();
		chOwnerPhoneCodeString = chOwnerPhoneCodeEdt.getText().toString().trim();
		chOwnerPhoneString = chOwnerPhoneEdt.getText().toString().trim();
		chOwnerEmailString = chOwnerEmailEdt.getText().toString().trim();
		// 英文所有者
		enOwnerNameString = enOwnerNameEdt.getText().toString().trim();
		enOwnerFirstNameString = enOwnerFirstNameEdt.getText().toString()
				.trim();
		enOwnerLastNameString = enOwnerLastNameEdt.getText().toString().trim();
		enOwnerAddressString = enOwnerAddressEdt.getText().toString().trim();

		// Checks run top to bottom and only the first empty field is reported; with both name and
		// email empty, only the name message shows. Since length is never negative, "<= 0" means
		// empty.
		if (chOwnerNameString.length() <= 0) {
			chOwnerNameEdt.requestFocus();
			showToast(this, "请填写域名所有单位名称");
		} else if (chOwnerFirstNameString.length() <= 0) {
			chOwnerFirstNameEdt.requestFocus();
			showToast(this, "请填写联系人姓");
		} else if (chOwnerLastNameString.length() <= 0) {
			chOwnerLastNameEdt.requestFocus();
			showToast(this, "请填写名");
		} else if (chOwnerAddressString.length() <= 0) {
			chOwnerAddressEdt.requestFocus();
			showToast(this, "请填写通信地址");
		} else if (chOwnerPostcodeString.length() <= 0) {
			chOwnerPostcodeEdt.requestFocus();
			showToast(this, "请填写邮政编码");
		} else if (chOwnerPhoneCountryCodeString.length() <= 0) {
			chOwnerPhoneCountryCodeEdt.requestFocus();
			showToast(this, "请填写国别号");
		} else if (chOwnerPhoneCodeString.length() <= 0) {
			chOwnerPhoneCodeEdt.requestFocus();
			showToast(this, "请填写区号");
		} else if (chOwnerPhoneString.length() <= 0) {
			chOwnerPhoneEdt.requestFocus();
			showToast(this, "请填写号码");
		} else if (chOwnerEmailString.length() <= 0) {
			chOwnerEmailEdt.requestFocus();
			showToast(this, "请填写电子邮件");
		} else if (enOwnerNameString.length() <= 0) {
			enOwnerNameEdt.requestFocus();
			showToast(this, "请填写域名所有单位名称");
		} else if (enOwnerFirstNameString.length() <= 0) {
			enOwnerFirstNameEdt.requestFocus();
			showToast(this, "请填写联系人姓");
		} else if (enOwnerLastNameString.length() <= 0) {
			enOwnerLastNameEdt.requestFocus();
			showToast(this, "请填写名");
		} else if (enOwnerAddressString.length() <= 0) {
			enOwnerAddressEdt.requestFocus();
			showToast(this, "请填写通信地址");
		} else {
			// Reached only when every text field is non-empty; the intent carries no form data to
			// CartActivity.
			Intent intent = new Intent(this, CartActivity.class);
			startActivity(intent);
		}
	}
}
