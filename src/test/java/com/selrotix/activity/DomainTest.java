/*
 * Drives the domain search and order screens under Robolectric, with StandIn.start() called before
 * each test. With the key registered, the search tests get .com back as taken and the other
 * suffixes as free, and they read each row's name and status from the ListView's laid-out
 * children. A small-screen configuration checks that rows never laid out are still queried,
 * counted, selected and sent to registration. The order test walks from the year choice through
 * the owner form and cart to the payment result page.
 */
package com.selrotix.activity;

import static com.selrotix.activity.Screens.assertCheck;
import static com.selrotix.activity.Screens.fill;
import static com.selrotix.activity.Screens.launchNext;
import static com.selrotix.activity.Screens.open;
import static com.selrotix.activity.Screens.tap;
import static com.selrotix.activity.Screens.type;
import static com.selrotix.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 6 and 7: domain search against the server stand-in, and the order screens. */
@RunWith(RobolectricTestRunner.class)
public class DomainTest {

	@Before
	public void startStandIn() throws Exception {
		StandIn.start();
	}

	/**
	 * getChildAt indexes laid-out rows, not adapter positions, so i only matches a position while
	 * the list is scrolled to the top.
	 */
	private static String row(ListView list, int i, int id) {
		return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
	}

	@Test
	public void searchShowsEachRowsStatusAndRegistersTheTickedNames() {
		tap(Screens.tab(Screens.startMain()), "域名查询");
		DomainActivity domain = launchNext(DomainActivity.class);
		type(domain, R.id.searchKeyEtx, "registered");
		tap(domain, ".com");
		tap(domain, ".net");
		tap(domain, ".hk");
		tap(domain, "查询");
		DomainResultActivity result = launchNext(DomainResultActivity.class);
		Button register = (Button) result.findViewById(R.id.domainRegistBtn);
		// Waits for the register button to become enabled before reading any row.
		waitFor(register::isEnabled);
		ListView list = (ListView) result.findViewById(R.id.domainListLv);
		assertEquals(3, list.getCount());
		assertEquals("registered.com", row(list, 0, R.id.singleDomainName));
		assertEquals("已被注册", row(list, 0, R.id.singleDomainStatus));
		assertEquals("可以注册", row(list, 1, R.id.singleDomainStatus));
		assertEquals("registered.hk", row(list, 2, R.id.singleDomainName));
		// Two of the three names are free, so the valid count is 2.
		assertEquals("2", ((TextView) result.findViewById(R.id.validDomainCountTxt)).getText().toString());
		assertTrue(result.findViewById(R.id.allRefreshBtn).isEnabled() && result.findViewById(R.id.domainChooseBtn).isEnabled());
		// A free row's name view is a CheckBox that starts ticked.
		assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.singleDomainName)).isChecked());

		tap(result, "全  选");
		tap(result, "\u5168\u4e0d\u9009");
		assertTrue(!((CheckBox) list.getChildAt(1).findViewById(R.id.singleDomainName)).isChecked());
		// With every box cleared, register must fail by toast alone, with 0 in place of a field
		// id.
		assertCheck(result, "注册", 0, "\u6ca1\u6709\u9009\u62e9\u6ce8\u518c\u7684\u57df\u540d!");
		tap(result, "全  选");
		tap(result, "刷新");
		// Refresh sets the count to 0 at once, then it climbs back to 2 as the queries return.
		assertEquals("0", ((TextView) result.findViewById(R.id.validDomainCountTxt)).getText().toString());
		waitFor(() -> "2".equals(((TextView) result.findViewById(R.id.validDomainCountTxt)).getText().toString()));
		tap(result, "查看whois信息");
		Screens.started(DomainWhoisActivity.class);
		tap(result, "注册");
		// Only free names are sent, joined by commas in list order with no trailing comma.
		assertEquals("registered.net,registered.hk", Screens.started(DomainChooseActivity.class).getStringExtra("choseDomain"));
	}

	@Test
	@Config(qualifiers = "w320dp-h240dp")
	public void rowsOffTheScreenAreQueriedOnceAndReachedBySelectAllAndRegister() {
		DomainResultActivity result = Robolectric.buildActivity(DomainResultActivity.class, new Intent()
				.putExtra("domainName", "registered").putExtra("domainSuffix", ".com .net .hk .com.hk .co .pro ")).setup().get();
		ListView list = (ListView) result.findViewById(R.id.domainListLv);
		assertTrue(list.getChildCount() < 6);
		waitFor(result.findViewById(R.id.domainRegistBtn)::isEnabled);
		// After scrolling to position 5 the last laid-out child must be registered.pro.
		list.setSelection(5);
		Screens.idle();
		assertEquals("registered.pro", row(list, list.getChildCount() - 1, R.id.singleDomainName));
		assertEquals("可以注册", row(list, list.getChildCount() - 1, R.id.singleDomainStatus));
		// Five of the six names are free, including rows queried while off screen.
		assertEquals("5", ((TextView) result.findViewById(R.id.validDomainCountTxt)).getText().toString());

		tap(result, "全  选");
		tap(result, "\u5168\u4e0d\u9009");
		assertCheck(result, "注册", 0, "\u6ca1\u6709\u9009\u62e9\u6ce8\u518c\u7684\u57df\u540d!");
		tap(result, "全  选");
		tap(result, "注册");
		// Select all reaches rows that were never laid out, so all five free names are sent.
		assertEquals("registered.net,registered.hk,registered.com.hk,registered.co,registered.pro",
				Screens.started(DomainChooseActivity.class).getStringExtra("choseDomain"));
	}

	@Test
	public void orderGoesFromTheYearsThroughTheOwnerFormAndCartToAnUnpaidResult() {
		DomainChooseActivity choose = Robolectric.buildActivity(DomainChooseActivity.class,
				new Intent().putExtra("choseDomain", "free.com")).setup().get();
		// Both the choose screen and the cart offer three year choices.
		assertEquals(3, ((Spinner) choose.findViewById(R.id.chooseYearSp)).getCount());
		tap(choose, "填写注册信息");
		DomainRegistActivity regist = launchNext(DomainRegistActivity.class);
		// Fills every required owner field so the form lets the order on to the cart.
		fill(regist, R.id.chOwnerNameEdt, R.id.chOwnerFirstNameEdt, R.id.chOwnerLastNameEdt, R.id.chOwnerAddressEdt,
				R.id.chOwnerPostcodeEdt, R.id.chOwnerPhoneCountryCodeEdt, R.id.chOwnerPhoneCodeEdt, R.id.chOwnerPhoneEdt,
				R.id.chOwnerEmailEdt, R.id.enOwnerNameEdt, R.id.enOwnerFirstNameEdt, R.id.enOwnerLastNameEdt, R.id.enOwnerAddressEdt);
		tap(regist, "加入购物车");
		CartActivity cart = launchNext(CartActivity.class);
		assertEquals(3, ((Spinner) cart.findViewById(R.id.yearSp)).getCount());
		tap(cart, "支付");
		tap(launchNext(PaymentActivity.class), "确认支付");
		PaymentResultActivity result = launchNext(PaymentResultActivity.class);
		// The result page must show the not-paid notice.
		assertTrue(Screens.find(result.getWindow().getDecorView(), "订单未支付：本应用没有接入支付服务。") != null);
	}

	@Test
	public void searchAndOwnerFormCheckTheirFields() {
		DomainActivity domain = open(DomainActivity.class);
		assertCheck(domain, "查询", R.id.searchKeyEtx, "请输入查询的域名");
		type(domain, R.id.searchKeyEtx, "free");
		// A key with no suffix ticked fails with a toast only.
		assertCheck(domain, "查询", 0, "请选择查询域名的后缀");

		DomainRegistActivity regist = open(DomainRegistActivity.class);
		assertCheck(regist, "加入购物车", R.id.chOwnerNameEdt, "请填写域名所有单位名称");
		type(regist, R.id.chOwnerNameEdt, "x");
		type(regist, R.id.chOwnerFirstNameEdt, "x");
		assertCheck(regist, "加入购物车", R.id.chOwnerLastNameEdt, "请填写名");
		// Once every Chinese owner field is filled, the first English field is the next one
		// reported.
		fill(regist, R.id.chOwnerLastNameEdt, R.id.chOwnerAddressEdt, R.id.chOwnerPostcodeEdt,
				R.id.chOwnerPhoneCountryCodeEdt, R.id.chOwnerPhoneCodeEdt, R.id.chOwnerPhoneEdt, R.id.chOwnerEmailEdt);
		assertCheck(regist, "加入购物车", R.id.enOwnerNameEdt, "请填写域名所有单位名称");
	}
}
