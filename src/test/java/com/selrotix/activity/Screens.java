package com.selrotix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.entity.MemberEntity;
import com.selrotix.util.SharedPreferenceUtil;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's real screens under Robolectric, for the tests and the start. */
public class Screens {

	/** Starts the launcher as the app does, with nothing created before it. */
	public static MainActivity startMain() {
		MainService.allActivity.clear();
		return open(MainActivity.class);
	}

	/** The activity shown in the main screen's current tab. */
	public static Activity tab(MainActivity main) {
		return main.getLocalActivityManager().getCurrentActivity();
	}

	/** The intent of the next activity the app asked to start. */
	public static Intent nextStarted() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue("no activity started", intent != null);
		return intent;
	}

	/** The intent of the next activity the app asked to start, checked against the expected class. */
	public static Intent started(Class<?> expected) {
		Intent intent = nextStarted();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Creates and shows an activity by its class, as the system would. */
	public static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Creates and shows the activity of the next started intent, as the system would. */
	public static <T extends Activity> T launchNext(Class<T> expected) {
		return Robolectric.buildActivity(expected, started(expected)).setup().get();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for the app's own threads and tasks. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Stores a login as LoginActivity does. */
	public static void storeLogin(String name) {
		MemberEntity member = new MemberEntity();
		member.setU_id("1");
		member.setU_nme(name);
		member.setU_pss("");
		member.setU_mbl("");
		new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).saveMemberLoginInfo(member);
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Fills each of these fields with "x". */
	public static void fill(Activity activity, int... ids) {
		for (int id : ids) {
			type(activity, id, "x");
		}
	}

	/** Clicks the view that shows this text (the last, where several do), as a user would. */
	public static void tap(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		assertTrue("no view shows " + text, view != null);
		view.performClick();
		idle();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps the button and checks the toast it shows and, unless 0, the view that takes the focus. */
	public static void assertCheck(Activity screen, String button, int focused, String message) {
		tap(screen, button);
		assertEquals(message, toast());
		if (focused != 0) {
			assertTrue(screen.findViewById(focused).isFocused());
		}
	}

	public static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
