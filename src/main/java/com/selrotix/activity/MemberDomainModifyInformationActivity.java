/*
 * Form for editing a domain's owner details. onCreate binds thirteen EditTexts and three Spinners
 * and fills the spinners from fixed lists. modifyBtnClick reads all sixteen inputs, then checks
 * the thirteen text values in a fixed order and reports the first empty one. onCreate must run
 * before modifyBtnClick, since the handler dereferences every field.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

public class MemberDomainModifyInformationActivity extends CommonActivity {
	
	private EditText chOwnerNameEdt;
	private EditText chOwnerFirstNameEdt;
	private EditText chOwnerLastNameEdt;
	private Spinner chOwnerCountrySpn;
	private Spinner chOwnerProvinceSpn;
	private Spinner chOwnerCitySpn;
	private EditText chOwnerAddressEdt;
	private EditText chOwnerPostcodeEdt;
	private EditText chOwnerPhoneCountryCodeEdt;
	private EditText chOwnerPhoneCodeEdt;
	private EditText chOwnerPhoneEdt;
	private EditText chOwnerEmailEdt;
	private EditText enOwnerNameEdt;
	private EditText enOwnerFirstNameEdt;
	private EditText enOwnerLastNameEdt;
	private EditText enOwnerAddressEdt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memberdomainmodifyinformation);
		
		// Each ID must exist in the memberdomainmodifyinformation layout; a missing one leaves its
		// field null, and modifyBtnClick would then throw NullPointerException on that field.
		chOwnerNameEdt = (EditText)findViewById(R.id.chOwnerNameEdt);
		chOwnerFirstNameEdt = (EditText)findViewById(R.id.chOwnerFirstNameEdt);
		chOwnerLastNameEdt = (EditText)findViewById(R.id.chOwnerLastNameEdt);
		chOwnerCountrySpn = (Spinner)findViewById(R.id.chOwnerCountrySpn);
		chOwnerProvinceSpn = (Spinner)findViewById(R.id.chOwnerProvinceSpn);
		chOwnerCitySpn = (Spinner)findViewById(R.id.chOwnerCitySpn);
		chOwnerAddressEdt = (EditText)findViewById(R.id.chOwnerAddressEdt);
		chOwnerPostcodeEdt = (EditText)findViewById(R.id.chOwnerPostcodeEdt);
		chOwnerPhoneCountryCodeEdt = (EditText)findViewById(R.id.chOwnerPhoneCountryCodeEdt);
		chOwnerPhoneCodeEdt = (EditText)findViewById(R.id.chOwnerPhoneCodeEdt);
		chOwnerPhoneEdt = (EditText)findViewById(R.id.chOwnerPhoneEdt);
		chOwnerEmailEdt = (EditText)findViewById(R.id.chOwnerEmailEdt);
		enOwnerNameEdt = (EditText)findViewById(R.id.enOwnerNameEdt);
		enOwnerFirstNameEdt = (EditText)findViewById(R.id.enOwnerFirstNameEdt);
		enOwnerLastNameEdt = (EditText)findViewById(R.id.enOwnerLastNameEdt);
		enOwnerAddressEdt = (EditText)findViewById(R.id.enOwnerAddressEdt);
		
		// 国家、省份、城市下拉列表
		ArrayAdapter<CharSequence> arrayAdapterCountry = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item);
		// This adapter was built without a list, so ArrayAdapter creates its own growable list and
		// add() works. The four countries keep this order, and the first one is the default
		// selection.
		arrayAdapterCountry.add("中国");
		arrayAdapterCountry.add("美国");
		arrayAdapterCountry.add("日本");
		arrayAdapterCountry.add("韩国");
		arrayAdapterCountry.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		chOwnerCountrySpn.setAdapter(arrayAdapterCountry);
		
		// Arrays.asList returns a fixed-size list that the adapter uses directly, so calling add,
		// remove or clear on the province or city adapter would throw
		// UnsupportedOperationException.
		List<CharSequence> dataList = Arrays.asList(new CharSequence[]{"湖南省", "湖北省", "上海市", "浙江省", "北京市"});
		ArrayAdapter<CharSequence> arrayAdapterProvince = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, dataList);
		arrayAdapterProvince.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		chOwnerProvinceSpn.setAdapter(arrayAdapterProvince);
		
		// dataList is reused for the city items. The province adapter keeps its own reference to
		// the earlier list, so reassigning the variable does not change it. The city items are
		// fixed and do not follow the selected province.
		dataList = Arrays.asList(new CharSequence[]{"普陀区", "浦东新区", "闸北区", "徐汇区"});
		ArrayAdapter<CharSequence> arrayAdapterCity = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,dataList);
		// The city dropdown uses simple_spinner_dropdown_item, while the country and province
		// dropdowns use simple_dropdown_item_1line.
		arrayAdapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chOwnerCitySpn.setAdapter(arrayAdapterCity);
	}
	
	/**
	 * 修改资料
	 */
	public void modifyBtnClick(View v) {
		// Each text value is trimmed, so a field holding only spaces counts as empty in the checks
		// below.
		String chOwnerNameText = chOwnerNameEdt.getText().toString().trim();
		String chOwnerFirstNameText = chOwnerFirstNameEdt.getText().toString().trim();
		String chOwnerLastNameText = chOwnerLastNameEdt.getText().toString().trim();
		// A Spinner with a non-empty adapter starts at position 0, so an untouched country spinner
		// yields its first item. An empty adapter would make getSelectedItem return null, and
		// toString would then throw.
		String chOwnerCountryText = chOwnerCountrySpn.getSelectedItem().toString();
		String chOwnerProvinceText = chOwnerProvinceSpn.getSelectedItem().toString();
		String chOwnerCityText = chOwnerCitySpn.getSelectedItem().toString();
		String chOwnerAddressText = chOwnerAddressEdt.getText().toString().trim();
		String chOwnerPostcodeText = chOwnerPostcodeEdt.getText().toString().trim();
		String chOwnerPhoneCountryCodeText = chOwnerPhoneCountryCodeEdt.getText().toString().trim();
		String chOwnerPhoneCodeText = chOwnerPhoneCodeEdt.getText().toString().trim();
		String chOwnerPhoneText = chOwnerPhoneEdt.getText().toString().trim();
		String chOwnerEmailText = chOwnerEmailEdt.getText().toString().trim();
		String enOwnerNameText = enOwnerNameEdt.getText().toString().trim();
		String enOwnerFirstNameText = enOwnerFirstNameEdt.getText().toString().trim();
		String enOwnerLastNameText = enOwnerLastNameEdt.getText().toString().trim();
		String enOwnerAddressText = enOwnerAddressEdt.getText().toString().trim();
		// Only the first empty field in this order gets focus and a toast, and the rest of the
		// chain is skipped. For example, a filled name with a blank first name focuses
		// chOwnerFirstNameEdt. The spinner values are not checked, and the en fields reuse the
		// same messages as their counterparts above.
		if (chOwnerNameText.length() <= 0) {
			chOwnerNameEdt.requestFocus();
			showToast(this, "请填写域名所有单位名称");
		} else if (chOwnerFirstNameText.length() <= 0) {
			chOwnerFirstNameEdt.requestFocus();
			showToast(this, "请填写联系人姓");
		} else if (chOwnerLastNameText.length() <= 0) {
			chOwnerLastNameEdt.requestFocus();
			showToast(this, "请填写名");
		} else if (chOwnerAddressText.length() <= 0) {
			chOwnerAddressEdt.requestFocus();
			showToast(this, "请填写通信地址");
		} else if (chOwnerPostcodeText.length() <= 0) {
			chOwnerPostcodeEdt.requestFocus();
			showToast(this, "请填写邮政编码");
		} else if (chOwnerPhoneCountryCodeText.length() <= 0) {
			chOwnerPhoneCountryCodeEdt.requestFocus();
			showToast(this, "请填写国别号");
		} else if (chOwnerPhoneCodeText.length() <= 0) {
			chOwnerPhoneCodeEdt.requestFocus();
			showToast(this, "请填写区号");
		} else if (chOwnerPhoneText.length() <= 0) {
			chOwnerPhoneEdt.requestFocus();
			showToast(this, "请填写号码");
		} else if (chOwnerEmailText.length() <= 0) {
			chOwnerEmailEdt.requestFocus();
			showToast(this, "请填写电子邮件");
		} else if (enOwnerNameText.length() <= 0) {
			enOwnerNameEdt.requestFocus();
			showToast(this, "请填写域名所有单位名称");
		} else if (enOwnerFirstNameText.length() <= 0) {
			enOwnerFirstNameEdt.requestFocus();
			showToast(this, "请填写联系人姓");
		} else if (enOwnerLastNameText.length() <= 0) {
			enOwnerLastNameEdt.requestFocus();
			showToast(this, "请填写名");
		} else if (enOwnerAddressText.length() <= 0) {
			enOwnerAddressEdt.requestFocus();
			showToast(this, "请填写通信地址");
		}
		
	}

}
