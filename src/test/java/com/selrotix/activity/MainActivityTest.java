package com.selrotix.activity;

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
		assertEquals("首页", main.tabHost.getCurrentTabTag());
		assertTrue(((RadioButton) main.findViewById(R.id.main_tab_index)).isChecked());
		Screens.started(LoginActivity.class);

		Screens.storeLogin("user@mail.example");
		((RadioButton) main.findViewById(R.id.main_tab_member)).setChecked(true);
		assertTrue(Screens.tab(main) instanceof MemberActivity);
		((RadioButton) main.findViewById(R.id.main_tab_memberquestionmanager)).setChecked(true);
		assertTrue(Screens.tab(main) instanceof MemberQuestionManagerActivity);
	}
}
