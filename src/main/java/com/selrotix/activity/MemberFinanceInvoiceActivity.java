/*
 * Gathers invoice request details from nine text fields and checks that the required ones are
 * filled. onCreate binds every field from the layout. submitBtnClick later reads all nine, trims
 * them and tests them one by one in screen order. The fields are state shared between the two
 * methods, so the click handler depends on onCreate having run first.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class MemberFinanceInvoiceActivity extends CommonActivity {
	
	// 客户名称
	private EditText invoiceNameEdt;
	// 发票金额
	private EditText invoiceAmountEdt;	
	// 发票内容
	private EditText invoiceContentEdt;	
	// 通信地址
	private EditText invoiceAddressEdt;	
	// 邮政编码
	private EditText invoicePostcodeEdt;	
	// 收件人
	private EditText invoiceReceiverEdt;		
	// 联系电话
	private EditText invoiceTelephoneEdt;	
	// 发送模式
	private EditText invoicePatternEdt;	
	// 备注
	private EditText invoiceRemarkEdt;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.memberfinanceinvoice);
        
        // findViewById returns null for an id absent from the layout set above, so each id here
        // has to exist in that layout. For the same reason, setContentView must come before these
        // lookups.
        invoiceNameEdt = (EditText)this.findViewById(R.id.invoiceNameEdt);
        invoiceAmountEdt = (EditText)this.findViewById(R.id.invoiceAmountEdt);
        invoiceContentEdt = (EditText)this.findViewById(R.id.invoiceContentEdt);
        invoiceAddressEdt = (EditText)this.findViewById(R.id.invoiceAddressEdt);
        invoicePostcodeEdt = (EditText)this.findViewById(R.id.invoicePostcodeEdt);
        invoiceReceiverEdt = (EditText)this.findViewById(R.id.invoiceReceiverEdt);
        invoiceTelephoneEdt = (EditText)this.findViewById(R.id.invoiceTelephoneEdt);
        invoicePatternEdt = (EditText)this.findViewById(R.id.invoicePatternEdt);
        invoiceRemarkEdt = (EditText)this.findViewById(R.id.invoiceRemarkEdt);
    }
    
    /**
     * Reads every field before checking any, then validates in a fixed order where the first blank
     * value wins. For example, with the name filled but the amount blank, focus goes to the amount
     * field and its toast shows; the later checks never run.
     */
    public void submitBtnClick(View v) {
    	String invoiceName = invoiceNameEdt.getText().toString().trim();
    	String invoiceAmount = invoiceAmountEdt.getText().toString().trim();
    	String invoiceContent = invoiceContentEdt.getText().toString().trim();
    	String invoiceAddress = invoiceAddressEdt.getText().toString().trim();
    	String invoicePostcode = invoicePostcodeEdt.getText().toString().trim();
    	String invoiceReceiver = invoiceReceiverEdt.getText().toString().trim();
    	String invoiceTelephone = invoiceTelephoneEdt.getText().toString().trim();
    	String invoicePattern = invoicePatternEdt.getText().toString().trim();
    	String invoiceRemark = invoiceRemarkEdt.getText().toString().trim();
    	
    	// A value made only of whitespace trims to length zero and is treated as missing.
    	if (invoiceName.length() <= 0) {
    		invoiceNameEdt.requestFocus();
    		showToast(this, "请填写客户名称");
    		
    		return;
    	}
    	
    	if (invoiceAmount.length() <= 0) {
    		invoiceAmountEdt.requestFocus();
    		showToast(this, "请填写发票金额");
    		
    		return;
    	}
    	
    	if (invoiceContent.length() <= 0) {
    		invoiceContentEdt.requestFocus();
    		showToast(this, "请填写发票内容");
    		
    		return;
    	}
    	
    	if (invoiceAddress.length() <= 0) {
    		invoiceAddressEdt.requestFocus();
    		showToast(this, "请填写通信地址");
    		
    		return;
    	}
    	
    	if (invoicePostcode.length() <= 0) {
    		invoicePostcodeEdt.requestFocus();
    		showToast(this, "请填写邮政编码");
    		
    		return;
    	}
    	
    	if (invoiceReceiver.length() <= 0) {
    		invoiceReceiverEdt.requestFocus();
    		showToast(this, "请填写收件人");
    		
    		return;
    	}
    	
    	if (invoiceTelephone.length() <= 0) {
    		invoiceTelephoneEdt.requestFocus();
    		showToast(this, "请填写联系电话");
    		
    		return;
    	}
    	
    	// The remark is read but never checked, so it is the one optional field; the other eight
    	// must all be non-blank.
    	if (invoicePattern.length() <= 0) {
    		invoicePatternEdt.requestFocus();
    		showToast(this, "请填写发送模式");
    		
    		return;
    	}
    }

}
