/*
 * Builds the app's tabbed home screen. It starts MainService and registers itself in
 * MainService.allActivity so a later exitApp can finish it. It then adds four tabs, each hosting
 * another activity through an Intent. A RadioGroup in the main layout drives tab switching, and
 * the two member tabs first call checkMemberLogin. When that returns false, they fall back to the
 * first tab and open LoginActivity.
 */
package com.selrotix.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

public class MainActivity extends TabActivity {

	/**
	 * Reused for every tab's content intent in onCreate and overwritten again by the listener when
	 * it opens LoginActivity, so it only holds the most recently built intent.
	 */
	public Intent intent;
	public TabHost tabHost;
	public TabHost.TabSpec tabSpec;
	
	private CommonActivity commonActivity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// 开启后台服务
		Intent intentService = new Intent(this, MainService.class);
		startService(intentService);
		// 将已启动的Activity 添加到List集合中，为了以后统一退出应用使用，见MainService退出方法
		MainService.allActivity.add(MainActivity.this);
		// A separately constructed instance, used here only for checkMemberLogin with this
		// activity passed as the context.
		commonActivity = new CommonActivity();
		// 获得TabHost
		tabHost = getTabHost();
		// 添加标签，首页
		intent = new Intent(this, IndexActivity.class);
		// Tag and indicator are the same string, and the listener switches tabs by these tags, so
		// renaming a tag means renaming it in the matching setCurrentTabByTag call too.
		tabSpec = tabHost.newTabSpec("首页").setIndicator("首页").setContent(intent);
		tabHost.addTab(tabSpec);
		// 添加标签，用户中心
		intent = new Intent(this, MemberActivity.class);
		tabSpec = tabHost.newTabSpec("用户中心").setIndicator("用户中心").setContent(intent);
		tabHost.addTab(tabSpec);
		// 添加标签，用户有问必答
		intent = new Intent(this, MemberQuestionManagerActivity.class);
		tabSpec = tabHost.newTabSpec("有问必答").setIndicator("有问必答").setContent(intent);
		tabHost.addTab(tabSpec);
		// 添加标签，购物车
		intent = new Intent(this, CartActivity.class);
		tabSpec = tabHost.newTabSpec("购物车").setIndicator("购物车").setContent(intent);
		tabHost.addTab(tabSpec);
		// 设置默认当前页面
		tabHost.setCurrentTab(0);
		// RadioGroup 事件监听
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.main_tab_index:
					tabHost.setCurrentTabByTag("首页");
					break;
				case R.id.main_tab_member:
					// 判断是否登录
					if (commonActivity.checkMemberLogin(MainActivity.this)) {
						tabHost.setCurrentTabByTag("用户中心");
					} else {
						// 设置首页为选中
						RadioButton radioButton = (RadioButton) findViewById(R.id.main_tab_index);
						// Checking the first button fires this listener again with main_tab_index,
						// which selects the 首页 tab, so the radio bar and the visible tab agree
						// before the login screen opens.
						radioButton.setChecked(true);
						// 启动登录Activity
						intent = new Intent(MainActivity.this, LoginActivity.class);
						startActivity(intent);
					}
					break;
				case R.id.main_tab_memberquestionmanager:
					// 判断是否登录
					if (commonActivity.checkMemberLogin(MainActivity.this)) {
						tabHost.setCurrentTabByTag("有问必答");
					} else {
						// 设置首页为选中
						RadioButton radioButton = (RadioButton) findViewById(R.id.main_tab_index);
						radioButton.setChecked(true);
						// 启动登录Activity
						intent = new Intent(MainActivity.this, LoginActivity.class);
						startActivity(intent);
					}
					break;
				case R.id.main_tab_cart:
					tabHost.setCurrentTabByTag("购物车");
					break;
				}
			}
		});
	}

}
