/*
 * Takes a recharge amount for one of three payment channels, each with its own text field. One
 * handler serves every recharge button. It uses the clicked view's tag to pick which field to read
 * and, when that field is empty, which one to focus.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class MemberFinanceRechargeActivity extends CommonActivity {
	
	// 中国银联
	private EditText zhongguoyinlianAmountEdt;	
	// 支付宝
	private EditText zhifubaoAmountEdt;	
	// 快钱支付
	private EditText kuaiqianAmountEdt;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.memberfinancerecharge);
        
        zhongguoyinlianAmountEdt = (EditText)this.findViewById(R.id.zhongguoyinlianAmountEdt);
        zhifubaoAmountEdt = (EditText)this.findViewById(R.id.zhifubaoAmountEdt);
        kuaiqianAmountEdt = (EditText)this.findViewById(R.id.kuaiqianAmountEdt);
        
    }

    public void rechargeBtnClick(View v) {
    	// The tag must equal one of the three strings below. Any other value leaves amount empty,
    	// so the toast shows without moving focus.
    	String tag = v.getTag().toString();
    	String amount = "";
    	if(tag.equals("zhongguoyinlian")){
    		amount = zhongguoyinlianAmountEdt.getText().toString().trim();
    	} else if (tag.equals("zhifubao")){
    		amount = zhifubaoAmountEdt.getText().toString().trim();
    	} else if (tag.equals("kuaiqian")){
    		amount = kuaiqianAmountEdt.getText().toString().trim();
    	}
    	// For example, a click with tag "zhifubao" and an empty or all-space field focuses
    	// zhifubaoAmountEdt and shows the toast.
    	if(amount.length() <= 0){
    		if(tag.equals("zhongguoyinlian")){
    			zhongguoyinlianAmountEdt.requestFocus();
    		}
    		else if(tag.equals("zhifubao")){
    			zhifubaoAmountEdt.requestFocus();
    		}
    		else if(tag.equals("kuaiqian")){
    			kuaiqianAmountEdt.requestFocus();
    		}
    		showToast(this, "请填写充值金额！");
    		return;
    	}
    }
    
}
