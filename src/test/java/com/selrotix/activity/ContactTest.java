/*
 * Checks the contact screens under Robolectric: contact us with its call, share and city-map
 * links, call us with its exit dialog, the shop page when its address answers and when it refuses,
 * and the back key and return button. LoadedWebView is a shadow, installed only for the first test
 * through @Config. It records the last address and WebView given to loadUrl in static fields, so a
 * WebView the test cannot otherwise reach can be checked.
 */
package com.selrotix.activity;

import static com.selrotix.activity.Screens.launchNext;
import static com.selrotix.activity.Screens.open;
import static com.selrotix.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 13 to 16: contact us, company map, call us, the shop page, return and back. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

	/** Remembers the last WebView asked to load and its address, for the share button's own WebView. */
	@Implements(WebView.class)
	public static class LoadedWebView extends ShadowWebView {
		static String loaded;
		static WebView last;
		@RealObject
		private WebView real;

		@Implementation
		@Override
		protected void loadUrl(String url) {
			loaded = url;
			// real is the WebView this shadow belongs to, injected by Robolectric through
			// @RealObject.
			last = real;
			// Calling super keeps ShadowWebView's own records, such as getLastLoadedUrl, working.
			super.loadUrl(url);
		}
	}

	/**
	 * Compares both the address text and the drawable resource the map image's background was
	 * created from.
	 */
	private static void assertCity(Activity map, String address, int image) {
		assertEquals(address, ((TextView) map.findViewById(R.id.companyMapAddressTxt)).getText().toString());
		assertEquals(image, shadowOf(map.findViewById(R.id.companyMapImg).getBackground()).getCreatedFromResId());
	}

	@Test
	@Config(shadows = LoadedWebView.class)
	public void contactUsCallsSharesAndShowsEachCitysMap() {
		tap(Screens.tab(Screens.startMain()), "联系我们");
		ContactUsActivity contact = launchNext(ContactUsActivity.class);
		tap(contact, "拨打电话");
		Intent call = Screens.nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4001234567", call.getDataString());

		tap(contact, "分享");
		// The share button's tag must equal the address its WebView loaded, and that WebView must
		// be shown.
		assertEquals(Screens.find(contact.getWindow().getDecorView(), "分享").getTag(), LoadedWebView.loaded);
		assertTrue(LoadedWebView.last.isShown());

		tap(contact, "深圳");
		CompanyMapActivity map = launchNext(CompanyMapActivity.class);
		Spinner cities = (Spinner) map.findViewById(R.id.companyMapSpn);
		assertEquals("深圳", cities.getSelectedItem());
		assertCity(map, "示例市示例路3号示例大厦", R.drawable.shenzhenmap);
		// Index 4 is the fifth city; idling lets the selection listener update the address and
		// image before the check.
		cities.setSelection(4);
		Screens.idle();
		assertCity(map, "示例市示例路5号示例大厦", R.drawable.hangzhoumap);
	}

	@Test
	public void callUsCallsAndItsExitAsksFirst() {
		// A stored login lets the call-us screen open, and checkMemberLogin must still be true
		// after the exit is declined.
		Screens.storeLogin("user@mail.example");
		CallusActivity callus = open(CallusActivity.class);
		tap(callus, "拨打电话");
		assertEquals("tel:4001234567", Screens.nextStarted().getDataString());
		tap(callus, "退出");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.idle();
		assertFalse(dialog.isShowing());
		assertFalse(callus.isFinishing());
		assertTrue(callus.checkMemberLogin(callus));
	}

	@Test
	public void shopPageLoadsWhenTheAddressAnswersElseItsDialogOpensCallUs() throws Exception {
		StandIn.start();
		// Reads selrotix.baseUrl right after StandIn.start(), so it needs that property set by
		// then.
		TestActivity.url = System.getProperty("selrotix.baseUrl") + "/default.aspx?isapp=1";
		TestActivity shop = open(TestActivity.class);
		assertEquals(TestActivity.url, shadowOf((WebView) shop.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertEquals(100, ((ProgressBar) shop.findViewById(R.id.pb)).getMax());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);

		// Binding to port 0 and closing straight away gives a local port that was free a moment
		// ago, so the new address refuses connections.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		TestActivity.url = "http://127.0.0.1:" + socket.getLocalPort() + "/";
		shop = open(TestActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The positive button must open CallusActivity and finish the shop screen.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		Screens.started(CallusActivity.class);
		assertTrue(shop.isFinishing());
	}

	@Test
	public void returnClosesAScreenAndOneBackPressOnlyShowsTheToast() {
		ContactUsActivity contact = open(ContactUsActivity.class);
		// onKeyUp must report the back key handled and only show the toast, leaving the screen
		// open; the return button then finishes it.
		assertTrue(contact.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序...", Screens.toast());
		assertFalse(contact.isFinishing());
		tap(contact, "返回");
		assertTrue(contact.isFinishing());
	}
}
