/*
 * Submits a question with a three-level category, a contact email and phone, a product name, an
 * SMS-notification choice and the question text. onCreate reads an optional intent extra and binds
 * the views. submitBtnClick reads every value and requires the four text fields to be non-blank,
 * checking them in order and stopping at the first blank one.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * 提交咨询
 */
public class MemberQuestionSubmitActivity extends CommonActivity {
	
	// 问题分类
	private Spinner firstClassSpn, secondClassSpn, thirdClassSpn;
	// 邮箱
	private EditText emailEdt;	
	// 电话
	private EditText telephoneEdt;	
	// 产品管理名称
	private EditText productNameEdt;	
	// 是否短信通知我
	private CheckBox sendMessageChk;	
	// 咨询内容
	private EditText questionContentEdt;
	
	// 请求转向Activity名称
	private String requestActivityName;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.memberquestionsubmit);
        
        // getStringExtra returns null when the starting Intent carries no "requestActivityName"
        // extra, so this field may be null.
        this.requestActivityName = this.getIntent().getStringExtra("requestActivityName");
        
        firstClassSpn = (Spinner)this.findViewById(R.id.firstClassSpn);
        secondClassSpn = (Spinner)this.findViewById(R.id.secondClassSpn);
        thirdClassSpn = (Spinner)this.findViewById(R.id.thirdClassSpn);
        emailEdt = (EditText)this.findViewById(R.id.emailEdt);
        telephoneEdt = (EditText)this.findViewById(R.id.telephoneEdt);
        productNameEdt = (EditText)this.findViewById(R.id.productNameEdt);
        sendMessageChk = (CheckBox)this.findViewById(R.id.sendMessageChk);
        questionContentEdt = (EditText)this.findViewById(R.id.questionContentChk);
    }
    
    /**
     * The three category spinners and the checkbox are read but not validated; only email,
     * telephone, product name and question content can stop the click.
     */
    public void submitBtnClick(View v) {
    	String firstClass = firstClassSpn.getSelectedItem().toString().trim();
    	String secondClass = secondClassSpn.getSelectedItem().toString().trim();
    	String thirdClass = thirdClassSpn.getSelectedItem().toString().trim();
    	String email = emailEdt.getText().toString().trim();
    	String telephone = telephoneEdt.getText().toString().trim();
    	String productName = productNameEdt.getText().toString().trim();
    	// isChecked() returns a primitive boolean that is boxed here, so sendMessage is never
    	// null.
    	Boolean sendMessage = sendMessageChk.isChecked();
    	String questionContent = questionContentEdt.getText().toString().trim();
    	
    	// For example, with email and telephone filled but product name blank, focus goes to the
    	// product name field and the question content is not checked.
    	if (email.length() <= 0) {
    		emailEdt.requestFocus();
    		showToast(this, "请填写联系邮箱");
    		
    		return;
    	}
    	
    	if (telephone.length() <= 0) {
    		telephoneEdt.requestFocus();
    		showToast(this, "请填写联系电话");
    		
    		return;
    	}
    	
    	if (productName.length() <= 0) {
    		productNameEdt.requestFocus();
    		showToast(this, "请填写产品管理名称");
    		
    		return;
    	}
    	
    	if (questionContent.length() <= 0) {
    		questionContentEdt.requestFocus();
    		showToast(this, "请输入你要咨询的内容");
    		
    		return;
    	}
    }

}
