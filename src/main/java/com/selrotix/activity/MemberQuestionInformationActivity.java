/*
 * Takes question text from a single field and, on submit, checks that it is not blank.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * 问题信息
 */
public class MemberQuestionInformationActivity extends CommonActivity {
	// 咨询内容
	private EditText questionContentEdt;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.memberquestioninformation);
        
        questionContentEdt = (EditText)this.findViewById(R.id.questionContentEdt);
    }
    
    public void submitBtnClick(View v) {
    	String questionContent = questionContentEdt.getText().toString().trim();
    	
    	// Because the text is trimmed first, text made only of spaces is rejected the same as an
    	// empty field, and focus returns to it.
    	if (questionContent.length() <= 0) {
    		questionContentEdt.requestFocus();
    		showToast(this, "请输入你要咨询的内容");
    		
    		return;
    	}
    }

}
