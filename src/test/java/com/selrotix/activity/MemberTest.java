/*
 * Checks the member screens under Robolectric: the member centre's menu and its exit dialog, the
 * member screens that close themselves and start LoginActivity when no login is stored, every
 * submenu's links, and the first failing check of each form. assertMenu takes alternating button
 * texts and screen classes, taps each button in turn, and expects its screen to be the next one
 * started.
 */
package com.selrotix.activity;

import static com.selrotix.activity.Screens.assertCheck;
import static com.selrotix.activity.Screens.fill;
import static com.selrotix.activity.Screens.launchNext;
import static com.selrotix.activity.Screens.open;
import static com.selrotix.activity.Screens.tap;
import static com.selrotix.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RadioButton;

import com.selrotix.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 8 to 12: the member centre, manager, domain management, finance and questions. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

	/** Taps each button of the menu and checks that its screen opens. */
	private static void assertMenu(Activity menu, Object... buttonsAndScreens) {
		// Reads pairs two at a time, so an odd-length argument list fails with an index error at
		// the last button.
		for (int i = 0; i < buttonsAndScreens.length; i += 2) {
			tap(menu, (String) buttonsAndScreens[i]);
			launchNext((Class<? extends Activity>) buttonsAndScreens[i + 1]);
		}
	}

	@Test
	public void memberCentreOpensItsScreensAndItsExitAsksFirst() {
		// The login is stored before MainActivity starts, so the member tab opens instead of the
		// login.
		Screens.storeLogin("user@mail.example");
		MainActivity main = Screens.startMain();
		((RadioButton) main.findViewById(R.id.main_tab_member)).setChecked(true);
		Activity member = Screens.tab(main);
		assertMenu(member, "用户管理", MemberManagerActivity.class, "域名管理", MemberDomainListActivity.class,
				"财务管理", MemberFinanceManagerActivity.class);

		// Declining the exit dialog must close it and leave the stored login unchanged.
		tap(member, "退出");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.idle();
		assertFalse(dialog.isShowing());
		assertEquals("user@mail.example", new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).getMemberLoginInfo().getU_nme());
	}

	@Test
	public void memberScreensWithoutALoginCloseAndOpenTheLogin() {
		// No login is stored here, so every gated screen must finish itself while being created
		// and start LoginActivity.
		for (Class<? extends Activity> gated : new Class[] { MemberActivity.class, MemberManagerActivity.class,
				MemberDomainManagerActivity.class, MemberFinanceManagerActivity.class, MemberQuestionManagerActivity.class }) {
			assertTrue(gated.getName(), open(gated).isFinishing());
			Screens.started(LoginActivity.class);
		}
	}

	@Test
	public void eachMenuOpensItsScreens() {
		Screens.storeLogin("user@mail.example");
		assertMenu(open(MemberManagerActivity.class), "查看资料", MemberCheckInformationActivity.class,
				"修改资料", MemberModifyInformationActivity.class, "修改密码", MemberModifyPasswordActivity.class);
		assertMenu(open(MemberDomainListActivity.class), "域名管理", MemberDomainManagerActivity.class);
		MemberDomainManagerActivity domains = open(MemberDomainManagerActivity.class);
		assertMenu(domains, "查看资料", MemberDomainCheckInformationActivity.class,
				"查看全部资料", MemberDomainCheckAllInformationActivity.class, "修改资料", MemberDomainModifyInformationActivity.class,
				"修改DNS地址", MemberDomainModifyDnsActivity.class, "修改转发地址", MemberDomainModifyForwardActivity.class,
				"修改解析", MemberDomainModifyAnalyticalActivity.class, "转移域名", MemberDomainTransferActivity.class,
				"续费", MemberDomainRenewActivity.class, "修改密码", MemberDomainModifyPasswordActivity.class,
				"查看证书", MemberDomainCheckCertificateActivity.class);
		tap(domains, "提交问题");
		// Submit question is checked apart from assertMenu because it must also pass the calling
		// screen's simple name in requestActivityName.
		assertEquals("MemberDomainManagerActivity", Screens.started(MemberQuestionSubmitActivity.class).getStringExtra("requestActivityName"));
		assertMenu(open(MemberFinanceManagerActivity.class), "财务信息", MemberFinanceInformationActivity.class,
				"消费记录", MemberFinanceConsumptionActivity.class, "资金充值", MemberFinanceRechargeActivity.class,
				"申请发票", MemberFinanceInvoiceActivity.class);
		// The invoice check screen is only opened, so the test shows it starts without error.
		open(MemberFinanceCheckInvoiceActivity.class);
		assertMenu(open(MemberQuestionManagerActivity.class), "提交咨询", MemberQuestionSubmitActivity.class,
				"问题信息", MemberQuestionInformationActivity.class);
	}

	@Test
	public void formsFocusTheirFirstMissingFieldWithItsMessage() {
		Activity info = open(MemberModifyInformationActivity.class);
		// Each form reports the first field it finds empty or mismatched, focusing that field with
		// its message; filling fields in order moves the check on to the next.
		assertCheck(info, "修改", R.id.chOwnerNameEdt, "请填写域名所有单位名称");
		fill(info, R.id.chOwnerNameEdt, R.id.chOwnerFirstNameEdt, R.id.chOwnerLastNameEdt, R.id.chOwnerAddressEdt,
				R.id.chOwnerPostcodeEdt, R.id.chOwnerPhoneCountryCodeEdt, R.id.chOwnerPhoneCodeEdt);
		assertCheck(info, "修改", R.id.chOwnerPhoneEdt, "请填写号码");

		// Both password forms share field ids and messages; the mismatch between new passwords is
		// caught only once the old password is given.
		for (Class<? extends Activity> form : new Class[] { MemberModifyPasswordActivity.class, MemberDomainModifyPasswordActivity.class }) {
			Activity password = open(form);
			assertCheck(password, "修改", R.id.oldPasswordEdt, "旧密码不能为空");
			type(password, R.id.oldPasswordEdt, "old");
			type(password, R.id.newPasswordEdt, "new1");
			type(password, R.id.newSurePasswordEdt, "new2");
			assertCheck(password, "修改", R.id.newSurePasswordEdt, "输入密码不一致！");
		}

		Activity domainInfo = open(MemberDomainModifyInformationActivity.class);
		type(domainInfo, R.id.chOwnerNameEdt, "x");
		assertCheck(domainInfo, "修改", R.id.chOwnerFirstNameEdt, "请填写联系人姓");

		Activity transfer = open(MemberDomainTransferActivity.class);
		type(transfer, R.id.passwordEdt, "x");
		assertCheck(transfer, "转移", R.id.newMemberNameEdt, "新密码不能为空");

		Activity recharge = open(MemberFinanceRechargeActivity.class);
		type(recharge, R.id.zhongguoyinlianAmountEdt, "100");
		// An amount in one recharge field does not satisfy the other payment button's own amount
		// field.
		assertCheck(recharge, "支付宝充值", R.id.zhifubaoAmountEdt, "请填写充值金额！");

		Activity invoice = open(MemberFinanceInvoiceActivity.class);
		fill(invoice, R.id.invoiceNameEdt, R.id.invoiceAmountEdt, R.id.invoiceContentEdt, R.id.invoiceAddressEdt,
				R.id.invoicePostcodeEdt, R.id.invoiceReceiverEdt, R.id.invoiceTelephoneEdt);
		assertCheck(invoice, "提交", R.id.invoicePatternEdt, "请填写发送模式");

		Activity question = open(MemberQuestionSubmitActivity.class);
		type(question, R.id.emailEdt, "user@mail.example");
		assertCheck(question, "提交", R.id.telephoneEdt, "请填写联系电话");
		// The question information screen's first check is its question content field.
		assertCheck(open(MemberQuestionInformationActivity.class), "提交", R.id.questionContentEdt, "请输入你要咨询的内容");
	}
}
