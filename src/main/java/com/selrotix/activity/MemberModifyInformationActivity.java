/*
 * Edits a domain owner's contact details: names, a country, province and city from three spinners,
 * an address, a postcode and a three-part phone number. onCreate binds the eleven views once.
 * modifyBtnClick reads them all, trims the text values and checks the text fields in on-screen
 * order, stopping at the first blank one. The spinner selections are read as strings but take no
 * part in the blank checks.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

public class MemberModifyInformationActivity extends CommonActivity {
	
	// 名称
	private EditText chOwnerNameEdt;
	// 姓
	private EditText chOwnerFirstNameEdt;	
	// 名
	private EditText chOwnerLastNameEdt;	
	// 国家
	private Spinner chOwnerCountrySpn;	
	// 省
	private Spinner chOwnerProvinceSpn;	
	// 市
	private Spinner chOwnerCitySpn;		
	// 地址
	private EditText chOwnerAddressEdt;	
	// 邮政编码
	private EditText chOwnerPostcodeEdt;	
	// 国别号
	private EditText chOwnerPhoneCountryCodeEdt;	
	// 区号
	private EditText chOwnerPhoneCodeEdt;	
	// 电话
	private EditText chOwnerPhoneEdt;	

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.membermodifyinformation);
        
        chOwnerNameEdt = (EditText)this.findViewById(R.id.chOwnerNameEdt);
        chOwnerFirstNameEdt = (EditText)this.findViewById(R.id.chOwnerFirstNameEdt);
        chOwnerLastNameEdt = (EditText)this.findViewById(R.id.chOwnerLastNameEdt);
        // The three spinners are bound the same way as the text fields; no adapter is set on them
        // in this class.
        chOwnerCountrySpn = (Spinner)this.findViewById(R.id.chOwnerCountrySpn);
        chOwnerProvinceSpn = (Spinner)this.findViewById(R.id.chOwnerProvinceSpn);
        chOwnerCitySpn = (Spinner)this.findViewById(R.id.chOwnerCitySpn);
        chOwnerAddressEdt = (EditText)this.findViewById(R.id.chOwnerAddressEdt);
        chOwnerPostcodeEdt = (EditText)this.findViewById(R.id.chOwnerPostcodeEdt);
        chOwnerPhoneCountryCodeEdt = (EditText)this.findViewById(R.id.chOwnerPhoneCountryCodeEdt);
        chOwnerPhoneCodeEdt = (EditText)this.findViewById(R.id.chOwnerPhoneCodeEdt);
        chOwnerPhoneEdt = (EditText)this.findViewById(R.id.chOwnerPhoneEdt);
    }
    
    /**
     * Each click re-reads every view, so edits made after a failed attempt are picked up on the
     * next click.
     */
    public void modifyBtnClick(View v) {
    	String chOwnerName = chOwnerNameEdt.getText().toString().trim();
    	String chOwnerFirstName = chOwnerFirstNameEdt.getText().toString().trim();
    	String chOwnerLastName = chOwnerLastNameEdt.getText().toString().trim();
    	// Spinner values are taken with toString() and are neither trimmed nor checked, so
    	// whatever item is selected passes through unchanged.
    	String chOwnerCountry = chOwnerCountrySpn.getSelectedItem().toString();
    	String chOwnerProvince = chOwnerProvinceSpn.getSelectedItem().toString();
    	String chOwnerCity = chOwnerCitySpn.getSelectedItem().toString();
    	String chOwnerAddress = chOwnerAddressEdt.getText().toString().trim();
    	String chOwnerPostcode = chOwnerPostcodeEdt.getText().toString().trim();
    	String chOwnerPhoneCountryCode = chOwnerPhoneCountryCodeEdt.getText().toString().trim();
    	String chOwnerPhoneCode = chOwnerPhoneCodeEdt.getText().toString().trim();
    	String chOwnerPhone = chOwnerPhoneEdt.getText().toString().trim();
    	
    	// Eight text checks follow in a fixed order. For example, with all names filled but the
    	// address blank, focus moves to the address field and its toast shows; the postcode and
    	// phone checks are skipped.
    	if (chOwnerName.length() <= 0) {
    		chOwnerNameEdt.requestFocus();
    		showToast(this, "请填写域名所有单位名称");
    		
    		return;
    	}
    	
    	if (chOwnerFirstName.length() <= 0) {
    		chOwnerFirstNameEdt.requestFocus();
    		showToast(this, "请填写联系人姓");
    		
    		return;
    	}
    	
    	if (chOwnerLastName.length() <= 0) {
    		chOwnerLastNameEdt.requestFocus();
    		showToast(this, "请填写名");
    		
    		return;
    	}
    	
    	if (chOwnerAddress.length() <= 0) {
    		chOwnerAddressEdt.requestFocus();
    		showToast(this, "请填写通信地址");
    		
    		return;
    	}
    	
    	if (chOwnerPostcode.length() <= 0) {
    		chOwnerPostcodeEdt.requestFocus();
    		showToast(this, "请填写邮政编码");
    		
    		return;
    	}
    	
    	// The phone number is split into country code, area code and number, and each part must be
    	// non-blank on its own.
    	if (chOwnerPhoneCountryCode.length() <= 0) {
    		chOwnerPhoneCountryCodeEdt.requestFocus();
    		showToast(this, "请填写国别号");
    		
    		return;
    	}
    	
    	if (chOwnerPhoneCode.length() <= 0) {
    		chOwnerPhoneCodeEdt.requestFocus();
    		showToast(this, "请填写区号");
    		
    		return;
    	}
    	
    	if (chOwnerPhone.length() <= 0) {
    		chOwnerPhoneEdt.requestFocus();
    		showToast(this, "请填写号码");
    		
    		return;
    	}
    }

}
