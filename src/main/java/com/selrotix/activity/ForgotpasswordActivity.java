/*
 * Recovers a password in two steps. getValidateCodeBtnClick checks that the username is an email
 * and the phone matches the mobile pattern, and enforces a gap of at least five minutes since the
 * last stored send time. It then asks MemberService on a worker thread to send a code, and on
 * success the handler saves the returned entity with the send time in shared preferences.
 * memberForgotPasswordBtnClick repeats the same input checks, compares the typed code with the
 * stored one, and asks MemberService on a worker thread to send the password. Each worker posts
 * its result to a Handler, which dismisses the dialog and shows the outcome.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.selrotix.entity.MemberEntity;
import com.selrotix.service.MemberService;
import com.selrotix.util.RegexUtil;
import com.selrotix.util.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**   
 * 用户忘记密码
 */
public class ForgotpasswordActivity extends CommonActivity {
	
	private MemberService memberService;
	/**
	 * Keeps the stored code and its send time between the two steps, even across launches of this
	 * screen.
	 */
	private SharedPreferenceUtil sharedPreference = new SharedPreferenceUtil(this);
	
	private EditText usernameEdt;
	private EditText phoneEdt;
	private EditText validatecodeEdt;
	/**
	 * Writes psssign in the validate-code handler and parses it back for the cooldown, so both
	 * sides share this one pattern.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.forgotpassword);
		
		memberService = new MemberService();
		
		usernameEdt = (EditText)findViewById(R.id.usernameEdt);
		phoneEdt = (EditText)findViewById(R.id.phoneEdt);
		validatecodeEdt = (EditText)findViewById(R.id.validatecodeEdt);
	}
	
	/**   
	* 确认并发送密码
	**/
	public void memberForgotPasswordBtnClick(View view) {
		// Inputs are trimmed, so a code typed with surrounding spaces still matches.
		String username = usernameEdt.getText().toString().trim();
		String phone = phoneEdt.getText().toString().trim();
		String validatecode = validatecodeEdt.getText().toString().trim();
		
		if (username.length() <= 0) {
			usernameEdt.requestFocus();
			showToast(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u7528\u6237\u540d!");
		}
		else if(!RegexUtil.matchEmail(username)) {
			usernameEdt.requestFocus();
			showToast(this, "\u7528\u6237\u540d\u4e0d\u662f\u90ae\u7bb1\u683c\u5f0f!");
		}
		else if (phone.length() <= 0) {
			phoneEdt.requestFocus();
			showToast(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7\u7801!");
		}
		else if (!RegexUtil.matchCNMobileNumber(phone)) {
			phoneEdt.requestFocus();
			showToast(this, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e!");
		}
		else {
			// Reads the info saved by ValidateCodeRun's handler after a successful send.
			MemberEntity memberEntity = sharedPreference.getMemberForgotpasswordValidatecodeInfo();
            if (validatecode.length() <= 0) {
            	validatecodeEdt.requestFocus();
            	showToast(this, "\u8bf7\u8f93\u5165\u60a8\u6536\u5230\u7684\u9a8c\u8bc1\u7801!");
            }
            else if (memberEntity.getValidatecode() == null || memberEntity.getValidatecode().length() <= 0 ||
            		!memberEntity.getValidatecode().equals(validatecode)) {
            	// A missing, empty or different stored code ends here, for example when no code
            	// has been requested yet.
            	showToast(this, "\u9a8c\u8bc1\u7801\u9519\u8bef!");
            }
			else {
				// This dialog is dismissed by ForgotpasswordRun's handler on both outcomes.
				showProgressDialog(this, "\u8bf7\u7a0d\u7b49...", "\u6b63\u5728\u5904\u7406\u8bf7\u6c42!");
				
				// Only the username and phone are sent; the typed code is checked locally and
				// never leaves this method.
				MemberEntity entity = new MemberEntity();
				entity.setU_nme(username);
				entity.setU_mbl(phone);
		
				ForgotpasswordRun forgotpasswordRun = new ForgotpasswordRun();
		    	forgotpasswordRun.runnable(entity);
			}
		}
	}
	
	/**   
	* 发送验证码到邮箱
	**/
	public void getValidateCodeBtnClick(View view) {
		String username = usernameEdt.getText().toString().trim();
		String phone = phoneEdt.getText().toString().trim();
		
		if (username.length() <= 0) {
			usernameEdt.requestFocus();
			showToast(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u7528\u6237\u540d!");
		}
		else if(!RegexUtil.matchEmail(username)) {
			usernameEdt.requestFocus();
			showToast(this, "\u7528\u6237\u540d\u4e0d\u662f\u90ae\u7bb1\u683c\u5f0f!");
		}
		else if (phone.length() <= 0) {
			phoneEdt.requestFocus();
			showToast(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7\u7801!");
		}
		else if (!RegexUtil.matchCNMobileNumber(phone)) {
			phoneEdt.requestFocus();
			showToast(this, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e!");
		}
		else {
			MemberEntity memberEntity = sharedPreference.getMemberForgotpasswordValidatecodeInfo();
            // The cooldown applies only once a send time has been stored.
            if (memberEntity.getPsssign() != null && memberEntity.getPsssign().length() > 0) {
    			long millisPerMinute = 1000 * 60;
    			
    			try {
            		Date currentDatetime = new Date();
            		Date lastDatetime = dateFormat.parse(memberEntity.getPsssign());
            		long diffDatetime = currentDatetime.getTime() - lastDatetime.getTime();
            		
            		System.out.println("lastDatetime:" + lastDatetime.getTime() + "-currentDatetime:" + currentDatetime.getTime());
            		
            		// Integer division truncates. 299000 ms gives 4 and is still blocked, while
            		// 300000 ms gives 5 and is allowed.
            		long diffMinute = diffDatetime / millisPerMinute;
    				System.out.println("diffMinute:" + diffMinute);
    				if (diffMinute < 5) {
						showToast(this, "\u8bf7\u95f4\u96945\u5206\u949f\u540e\u518d\u83b7\u53d6\u9a8c\u8bc1\u7801!");
    					return;
    				}
				} catch (Exception e) {
					// A timestamp that fails to parse is only printed, and the request goes ahead,
					// so it never blocks a send.
					System.out.println("\u5f02\u5e38\u6d88\u606f:" + e.getMessage());
				}
            }
			
			showProgressDialog(this, "\u8bf7\u7a0d\u7b49...", "\u6b63\u5728\u5904\u7406\u8bf7\u6c42!");
			
			MemberEntity entity = new MemberEntity();
			entity.setU_nme(username);
			entity.setU_mbl(phone);
	
			ValidateCodeRun validateCodeRun = new ValidateCodeRun();
	    	validateCodeRun.runnable(entity);
		}
	}
	
	/**
	 * 确认并发送密码线程
	 */
	private class ForgotpasswordRun {
		
		/**
		 * Runs the network call off the UI thread and posts the resulting entity as msg.obj with
		 * what 1.
		 */
		public void runnable(final MemberEntity entity) {
			new Thread(new Runnable() {
				public void run() {
					MemberEntity model = memberService.memberForgotpassword(entity);
					handler.sendMessage(handler.obtainMessage(1, model));
				}
			}).start();
		}
		
		/**
		 * Created when ForgotpasswordRun is constructed inside the click handler, so it runs on
		 * the UI thread where dialogs and toasts may be touched.
		 */
		private Handler handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				MemberEntity modelEntity = (MemberEntity)msg.obj;
				// Success means a non-empty U_id; otherwise the entity's error message is shown
				// and the screen stays open.
				if (modelEntity.getU_id() != null && modelEntity.getU_id().length() > 0) {
					//发送密码成功
					progressDialog.dismiss();
					showToast(ForgotpasswordActivity.this, "\u5bc6\u7801\u5df2\u53d1\u9001,\u8bf7\u67e5\u6536!");
					// The screen closes only after the password has been sent.
					finish();
				}
				else {
					progressDialog.dismiss();
					showToast(ForgotpasswordActivity.this, modelEntity.getErrorMessage());
				}
			};
		};
	}
	
	/**
	 * 发送验证码到用户邮箱线程
	 */
	private class ValidateCodeRun {

		public void runnable(final MemberEntity entity) {
			new Thread(new Runnable() {
				public void run() {
					// Same worker pattern as ForgotpasswordRun, but calls the validate-code
					// service.
					MemberEntity model = memberService.memberForgotpasswordValiadetcode(entity);
					handler.sendMessage(handler.obtainMessage(1, model));
				}
			}).start();
		}
		
		private Handler handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				MemberEntity entity = (MemberEntity)msg.obj;
				if (entity.getU_id() != null && entity.getU_id().length() > 0) {
					//发送验证码成功
					
					//记录发送时间
					entity.setPsssign(dateFormat.format(new Date()));
					
					//保存找密码信息
					sharedPreference.saveMemberForgotpasswordValidatecodeInfo(entity);
					
					progressDialog.dismiss();
					
					showToast(ForgotpasswordActivity.this, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001,\u8bf7\u67e5\u6536!");
				}
				else {
					progressDialog.dismiss();
					showToast(ForgotpasswordActivity.this, entity.getErrorMessage());
				}
			};
		};
	}
}
