/*
 * Checks MainActivity's four tabs and the home screen's buttons under Robolectric, both with and
 * without a stored login. Tabs are switched by checking their RadioButtons. Without a login,
 * choosing the member tab falls back to the home tab and starts LoginActivity, and the member
 * buttons on the home screen start LoginActivity too. Once Screens.storeLogin saves a login, the
 * same tabs and buttons open their own screens.
 */
package com.selrotix.activity;

import static com.selrotix.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsFourTabsAndGatesTheMemberTabsOnALogin() {
		MainActivity main = Screens.startMain();
		assertEquals(4, main.tabHost.getTabWidget().getTabCount());
		assertTrue(Screens.tab(main) instanceof IndexActivity);

		((RadioButton) main.findViewById(R.id.main_tab_cart)).setChecked(true);
		assertTrue(Screens.tab(main) instanceof CartActivity);

		((RadioButton) main.findViewById(R.id.main_tab_member)).setChecked(true);
		// Without a login the member tab does not stay chosen: the current tab and the checked
		// radio go back to the home tab.
		assertEquals("首页", main.tabHost.getCurrentTabTag());
		assertTrue(((RadioButton) main.findViewById(R.id.main_tab_index)).isChecked());
		Screens.started(LoginActivity.class);

		Screens.storeLogin("user@mail.example");
		((RadioButton) main.findViewById(R.id.main_tab_member)).setChecked(true);
		assertTrue(Screens.tab(main) instanceof MemberActivity);
		((RadioButton) main.findViewById(R.id.main_tab_memberquestionmanager)).setChecked(true);
		assertTrue(Screens.tab(main) instanceof MemberQuestionManagerActivity);
	}

	@Test
	public void homeButtonsOpenTheirScreensAndTheMemberOnesAskForALogin() {
		MainActivity main = Screens.startMain();
		IndexActivity index = (IndexActivity) Screens.tab(main);
		tap(index, "域名查询");
		Screens.started(DomainActivity.class);
		tap(index, "联系我们");
		Screens.started(ContactUsActivity.class);
		// Each of these buttons, including login itself, must start LoginActivity while no login
		// is stored.
		for (String button : new String[] { "域名管理", "登录", "用户中心", "资金充值", "资金管理", "有问必答" }) {
			tap(index, button);
			Screens.started(LoginActivity.class);
		}
		// The cart button switches MainActivity's tab instead of starting an activity, and checks
		// the cart radio.
		tap(index, "购物车");
		assertTrue(Screens.tab(main) instanceof CartActivity);
		assertTrue(((RadioButton) main.findViewById(R.id.main_tab_cart)).isChecked());

		Screens.storeLogin("user@mail.example");
		tap(index, "域名管理");
		Screens.started(MemberDomainListActivity.class);
		tap(index, "资金充值");
		Screens.started(MemberFinanceRechargeActivity.class);
		tap(index, "资金管理");
		Screens.started(MemberFinanceManagerActivity.class);
		// With a login, the questions and user-centre buttons also switch tabs instead of starting
		// activities.
		tap(index, "有问必答");
		assertTrue(Screens.tab(main) instanceof MemberQuestionManagerActivity);
		tap(index, "用户中心");
		assertTrue(Screens.tab(main) instanceof MemberActivity);
		assertTrue(((RadioButton) main.findViewById(R.id.main_tab_member)).isChecked());
	}
}
