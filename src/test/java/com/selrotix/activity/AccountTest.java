/*
 * Drives the login, register and forgot-password screens under Robolectric, with StandIn.start()
 * called before each test. Each instance makes a user name unique per run, so repeated
 * registrations do not collide, and reads the stored login through SharedPreferenceUtil to check
 * what each screen saves. The first test chains registration, a duplicate registration, a
 * remembered login and the forgot-password link on the same screens. The other tests register
 * directly through MemberService and then check a single screen's server answer or local field
 * checks.
 */
package com.selrotix.activity;

import static com.selrotix.activity.Screens.assertCheck;
import static com.selrotix.activity.Screens.launchNext;
import static com.selrotix.activity.Screens.open;
import static com.selrotix.activity.Screens.tap;
import static com.selrotix.activity.Screens.toast;
import static com.selrotix.activity.Screens.type;
import static com.selrotix.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selrotix.entity.MemberEntity;
import com.selrotix.service.MemberService;
import com.selrotix.util.MD5Util;
import com.selrotix.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3, 4 and 5: login, register and forgot password, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * nanoTime makes the name fresh per instance, and the mail.example suffix lets it pass the
	 * login form's email-format check.
	 */
	private final String name = "user" + System.nanoTime() + "@mail.example";
	private final SharedPreferenceUtil stored = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());

	@Before
	public void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void registerStoresTheLoginThenLoginWithRememberRefillsTheForm() {
		tap(Screens.tab(Screens.startMain()), "登录");
		LoginActivity login = launchNext(LoginActivity.class);
		tap(login, "注册新用户");
		RegistActivity regist = launchNext(RegistActivity.class);
		type(regist, R.id.usernameEdt, name);
		type(regist, R.id.passwordEdt, "secret1");
		type(regist, R.id.surepasswordEdt, "secret1");
		type(regist, R.id.phoneEdt, "13812345678");
		tap(regist, "注册");
		// Waits until the register screen has started some activity, then requires it to be
		// MainActivity and the stored member id to be non-empty.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Screens.started(MainActivity.class);
		assertTrue(stored.getMemberLoginInfo().getU_id().length() > 0);

		// Tapping register again on the still-open screen with the same name must bring the
		// duplicate-name toast.
		tap(regist, "注册");
		waitFor(() -> "该用户名已被注册".equals(toast()));

		// Clearing the saved login makes the following login store it afresh; the login screen
		// opened at the start is reused.
		stored.deleteMemberLoginInfo();
		type(login, R.id.usernameEdt, name);
		type(login, R.id.passwordEdt, "secret1");
		((CheckBox) login.findViewById(R.id.remeberLoginInfoCkb)).setChecked(true);
		tap(login, "显示密码");
		// Masking with TYPE_MASK_VARIATION drops the class bits, so only the visible-password
		// variation is compared.
		assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
				((EditText) login.findViewById(R.id.passwordEdt)).getInputType() & InputType.TYPE_MASK_VARIATION);
		tap(login, "登录");
		waitFor(login::isFinishing);
		assertEquals(name, stored.getMemberLoginInfo().getU_nme());
		// The stored password is the MD5 hex of secret1, never the plain text.
		assertEquals(MD5Util.MD5("secret1"), stored.getMemberLoginInfo().getU_pss());

		// A fresh login screen refills the name and the remember box but leaves the password
		// empty, and the preference file holds no plain secret1.
		LoginActivity again = open(LoginActivity.class);
		assertEquals(name, ((EditText) again.findViewById(R.id.usernameEdt)).getText().toString());
		assertEquals("", ((EditText) again.findViewById(R.id.passwordEdt)).getText().toString());
		assertFalse(again.getSharedPreferences("cndnsapp_memberinfo", 0).getAll().containsValue("secret1"));
		assertTrue(((CheckBox) again.findViewById(R.id.remeberLoginInfoCkb)).isChecked());
		tap(again, "忘记密码");
		Screens.started(ForgotpasswordActivity.class);
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() {
		register("13812345678");
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.usernameEdt, name);
		type(login, R.id.passwordEdt, "wrong1");
		tap(login, "登录");
		waitFor(() -> "用户名或密码错误".equals(toast()));
		// A failed login leaves the stored member id as an empty string rather than null.
		assertEquals("", stored.getMemberLoginInfo().getU_id());
	}

	@Test
	public void forgotPasswordGetsACodeThenSendsThePasswordForTheRightCodeOnly() {
		register("13912345678");
		ForgotpasswordActivity forgot = open(ForgotpasswordActivity.class);
		type(forgot, R.id.usernameEdt, name);
		type(forgot, R.id.phoneEdt, "13912345678");
		tap(forgot, "获取验证码");
		waitFor(() -> "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001,\u8bf7\u67e5\u6536!".equals(toast()));
		// The real code is read from the app's stored forgot-password record and must have 6
		// characters.
		String code = stored.getMemberForgotpasswordValidatecodeInfo().getValidatecode();
		assertEquals(6, code.length());
		// A second request straight after must fail the screen's own check, with only a toast
		// expected and 0 in place of a field id.
		assertCheck(forgot, "获取验证码", 0, "\u8bf7\u95f4\u96945\u5206\u949f\u540e\u518d\u83b7\u53d6\u9a8c\u8bc1\u7801!");

		// The wrong code is chosen to differ from the real one, since the real code could itself
		// be 000000.
		type(forgot, R.id.validatecodeEdt, code.equals("000000") ? "111111" : "000000");
		assertCheck(forgot, "确认并发送密码", 0, "\u9a8c\u8bc1\u7801\u9519\u8bef!");
		type(forgot, R.id.validatecodeEdt, code);
		tap(forgot, "确认并发送密码");
		waitFor(forgot::isFinishing);
		assertEquals("\u5bc6\u7801\u5df2\u53d1\u9001,\u8bf7\u67e5\u6536!", toast());
	}

	@Test
	public void eachFormChecksItsFieldsBeforeItCallsTheServer() {
		LoginActivity login = open(LoginActivity.class);
		assertCheck(login, "登录", R.id.usernameEdt, "\u767b\u5f55\u540d\u4e0d\u80fd\u4e3a\u7a7a");
		type(login, R.id.usernameEdt, "user");
		assertCheck(login, "登录", R.id.usernameEdt, "\u7528\u6237\u540d\u4e0d\u662f\u90ae\u7bb1\u683c\u5f0f\uff01");
		type(login, R.id.usernameEdt, name);
		assertCheck(login, "登录", R.id.passwordEdt, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
		type(login, R.id.passwordEdt, "secret1");
		ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing Robolectric's active network info makes the last login check fail on the
		// network before any request.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertCheck(login, "登录", 0, "\u7f51\u7edc\u4e0d\u53ef\u7528!");

		RegistActivity regist = open(RegistActivity.class);
		type(regist, R.id.usernameEdt, name);
		// Five characters is one short of the 6-16 range.
		type(regist, R.id.passwordEdt, "12345");
		assertCheck(regist, "注册", R.id.passwordEdt, "密码长度必须是6-16位！");
		type(regist, R.id.passwordEdt, "secret1");
		type(regist, R.id.surepasswordEdt, "secret2");
		assertCheck(regist, "注册", R.id.surepasswordEdt, "两次密码输入不一致！");
		type(regist, R.id.surepasswordEdt, "secret1");
		// Ten digits, so the 11-digit mobile pattern rejects it.
		type(regist, R.id.phoneEdt, "1381234567");
		assertCheck(regist, "注册", R.id.phoneEdt, "手机号码格式不正确！");

		ForgotpasswordActivity forgot = open(ForgotpasswordActivity.class);
		type(forgot, R.id.usernameEdt, name);
		assertCheck(forgot, "获取验证码", R.id.phoneEdt, "\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7\u7801!");
		type(forgot, R.id.phoneEdt, "13812345678");
		assertCheck(forgot, "确认并发送密码", R.id.validatecodeEdt, "\u8bf7\u8f93\u5165\u60a8\u6536\u5230\u7684\u9a8c\u8bc1\u7801!");
	}

	/** A member on the stand-in, made through the app's own service. */
	private void register(String mobile) {
		MemberEntity member = new MemberEntity();
		member.setU_nme(name);
		member.setU_pss(MD5Util.MD5("secret1"));
		member.setU_mbl(mobile);
		assertTrue(new MemberService().memberRegist(member).getU_id().length() > 0);
	}
}
