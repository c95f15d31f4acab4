/*
 * Home screen whose handlers either start another activity or switch a tab in MainActivity.
 * Member-only targets call checkMemberLogin first and send the user to LoginActivity when it
 * fails. Tab switching reaches the MainActivity at index 0 of MainService.allActivity, selects the
 * tab by tag and checks the matching RadioButton so the tab bar shows the same choice.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

/**   
 * 首页
 */
public class IndexActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.index);
	}
	
	/**   
	* 域名查询
	**/
	public void domainBtnClick(View view) {
		// intent here is a field inherited from CommonActivity, unlike the local Intent in
		// memberLoginBtnClick and contactUsBtnClick.
		intent = new Intent(this, DomainActivity.class);
		startActivity(intent);
	}
	
	/**   
	* 域名管理
	**/
	public void memberDomainManagerBtnClick(View view) {
		// The same login gate is used by every member-only handler below; a failed check always
		// leads to LoginActivity.
		if (this.checkMemberLogin(this)) {
			intent = new Intent(this, MemberDomainListActivity.class);
		}
		else {
			intent = new Intent(this, LoginActivity.class);
		}
		
		startActivity(intent);
	}
	
	/**   
	* 首页 - 会员中心 - 登录
	**/
	public void memberLoginBtnClick(View view) {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}
	
	/**   
	* 用户中心
	**/
	public void memberBtnClick(View view) {
		if (this.checkMemberLogin(this)) {
			// Switches a tab in MainActivity instead of starting a new activity.
			changeTabSpecBtnClick("\u7528\u6237\u4e2d\u5fc3");
		}
		else {
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}
	
	/**   
	* 资金充值
	**/
	public void memberFinanceRechargeBtnClick(View view) {
		if (this.checkMemberLogin(this)) {
			intent = new Intent(this, MemberFinanceRechargeActivity.class);
		}
		else {
			intent = new Intent(this, LoginActivity.class);
		}
		
		startActivity(intent);
	}
	
	/**   
	* 资金管理
	**/
	public void memberFinanceManagerBtnClick(View view) {
		if (this.checkMemberLogin(this)) {
			intent = new Intent(this, MemberFinanceManagerActivity.class);
		}
		else {
			intent = new Intent(this, LoginActivity.class);
		}
		
		startActivity(intent);
	}
	
	/**   
	* 用户购物车
	**/
	public void cartBtnClick(View view) {
		changeTabSpecBtnClick("\u8d2d\u7269\u8f66");
	}
	
	/**   
	* 有问必答
	**/
	public void memberQuestionManagerBtnClick(View view) {
		if (this.checkMemberLogin(this)) {
			changeTabSpecBtnClick("\u6709\u95ee\u5fc5\u7b54");
		}
		else {
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}
	
	/**   
	* 联系我们，合作信息
	**/
	public void contactUsBtnClick(View view) {
		Intent intent = new Intent(this, ContactUsActivity.class);
		startActivity(intent);
	}
	
	/**   
	* 切换页面
	* @param tag
	**/
	public void changeTabSpecBtnClick(String tag) {
		// MainActivity must be the first entry of MainService.allActivity, or this cast fails.
		MainActivity mainActivity = (MainActivity)MainService.allActivity.get(0);
		mainActivity.tabHost.setCurrentTabByTag(tag);
		
		int radioBtnResId = 0;
		// Each tag passed by this class's handlers picks one radio button id in MainActivity's
		// layout.
		if(tag == "\u7528\u6237\u4e2d\u5fc3") {
			radioBtnResId = R.id.main_tab_member;
		}
		else if(tag == "\u6709\u95ee\u5fc5\u7b54") {
			radioBtnResId = R.id.main_tab_memberquestionmanager;
		}
		else if(tag == "\u8d2d\u7269\u8f66") {
			radioBtnResId = R.id.main_tab_cart;
		}
		
		// Checking the radio button keeps the tab bar in step with the tab selected above.
		RadioButton radioBtn = (RadioButton)mainActivity.findViewById(radioBtnResId);
		radioBtn.setChecked(true);
	}
}
