/*
 * Runs the app as a printed session rather than a check of results: it starts MainActivity,
 * replays user steps from the steps system property, and prints each screen's visible text after
 * every step. A Deque of activities mirrors the screen stack. push adds activities built from
 * started intents or open steps, settle drains started intents and pops finished screens, and
 * print and dialog read the top. StandIn.start() is skipped when selrotix.baseUrl is set. The
 * toasts field carries across print calls, so each toast is printed once.
 */
package com.selrotix.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start here: runs MainActivity under Robolectric, the host, against the server
 * stand-in (started here unless -Dselrotix.baseUrl names one), and prints each screen.
 * Steps given in -Dsteps ("tap TEXT", "type VIEW_ID TEXT", "open ACTIVITY", separated by ";") are
 * done as a user would, each followed by the screen it leads to. Not a test: the README's start runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/**
	 * The top entry is the screen steps act on; settle never pops the bottom one.
	 */
	private final Deque<Activity> screens = new ArrayDeque<Activity>();
	/**
	 * Toast count seen at the last print.
	 */
	private int toasts;

	@Test
	public void run() throws Exception {
		if (System.getProperty("selrotix.baseUrl") == null) {
			StandIn.start();
		}
		// selrotix.shopUrl, when set, replaces the static address TestActivity loads; otherwise
		// the current value stays.
		TestActivity.url = System.getProperty("selrotix.shopUrl", TestActivity.url);
		screens.push(Screens.startMain());
		print("start");
		// An empty or missing steps property splits into one empty string, which the blank check
		// skips.
		for (String step : System.getProperty("steps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			Activity screen = screens.peek();
			// A dialog showing over the current screen receives taps instead of it, so tap steps
			// search the dialog's window.
			View root = dialog() != null ? dialog().getWindow().getDecorView() : screen.getWindow().getDecorView();
			if (step.startsWith("tap ")) {
				View view = Screens.find(root, step.substring(4));
				if (view == null) {
					System.out.println("no view shows: " + step.substring(4));
					continue;
				}
				view.performClick();
			} else if (step.startsWith("open ")) {
				// Takes a simple class name: open DomainActivity builds
				// com.selrotix.activity.DomainActivity with no intent.
				push("com.selrotix.activity." + step.substring(5), null);
			} else if (step.startsWith("type ")) {
				// Splitting into at most three parts keeps spaces in the text, so type usernameEdt
				// a b sets usernameEdt to "a b", and a missing text clears the field. The view is
				// looked up on the screen, never in a dialog.
				String[] parts = step.split(" ", 3);
				int id = screen.getResources().getIdentifier(parts[1], "id", screen.getPackageName());
				((TextView) screen.findViewById(id)).setText(parts.length > 2 ? parts[2] : "");
			}
			settle();
			print(step);
		}
	}

	/** Lets the app's threads and tasks finish, and opens the screens it starts. */
	private void settle() throws Exception {
		// Loops until the top screen's text stays the same for 10 rounds in a row, or until 200
		// rounds, about 10 seconds at 50 ms each, have passed.
		String last = "";
		for (int quiet = 0, i = 0; quiet < 10 && i < 200; i++) {
			Screens.idle();
			Intent intent;
			while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				// Intents without a component, such as a call, cannot be built as activities and
				// are only printed.
				if (intent.getComponent() == null) {
					System.out.println("intent: " + intent.getAction() + " " + intent.getData());
					continue;
				}
				push(intent.getComponent().getClassName(), intent);
			}
			// Pops finishing screens but always keeps the last one.
			while (screens.size() > 1 && screens.peek().isFinishing()) {
				screens.pop();
			}
			String now = text(screens.peek().getWindow().getDecorView());
			// A showing ProgressDialog resets the quiet count, so settle keeps waiting while it is
			// up, until the 200-round cap.
			quiet = now.equals(last) && !(dialog() instanceof ProgressDialog) ? quiet + 1 : 0;
			last = now;
			Thread.sleep(50);
		}
	}

	/**
	 * Runs the full setup lifecycle with the intent as started, so its extras reach the activity;
	 * a class that is not an Activity fails asSubclass with ClassCastException.
	 */
	private void push(String activity, Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(activity).asSubclass(Activity.class);
		screens.push(Robolectric.buildActivity(type, intent).setup().get());
	}

	private void print(String step) {
		Activity screen = screens.peek();
		// For MainActivity the current tab's class is also named, since the visible content
		// belongs to that tab.
		System.out.println("== " + step + " -> " + (screen instanceof MainActivity ? "MainActivity / " + Screens.tab((MainActivity) screen).getClass().getSimpleName() : screen.getClass().getSimpleName()));
		System.out.print(text(screen.getWindow().getDecorView()));
		if (ShadowToast.shownToastCount() > toasts) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		toasts = ShadowToast.shownToastCount();
		if (dialog() != null) {
			System.out.print("dialog:\n" + text(dialog().getWindow().getDecorView()));
		}
	}

	/** The dialog showing over the current screen, or null. */
	private Dialog dialog() {
		// Only the most recent dialog is considered, and only while it is showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		// Unwraps ContextWrapper layers to reach the owning activity, which must be the top screen
		// or, for MainActivity, its current tab.
		Context owner = dialog.getContext();
		while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
			owner = ((ContextWrapper) owner).getBaseContext();
		}
		Activity screen = screens.peek();
		return owner == (screen instanceof MainActivity ? Screens.tab((MainActivity) screen) : screen) ? dialog : null;
	}

	/**
	 * Flattens a view tree into indented lines; views that are not visible drop out together with
	 * their children.
	 */
	private static String text(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		// Checked before ViewGroup, because a Spinner is a ViewGroup whose child views would
		// otherwise be printed instead of its selection.
		if (view instanceof Spinner) {
			return "  {" + ((Spinner) view).getSelectedItem() + "}\n";
		}
		if (view instanceof ViewGroup) {
			StringBuilder out = new StringBuilder();
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(text(((ViewGroup) view).getChildAt(i)));
			}
			return out.toString();
		}
		if (!(view instanceof TextView)) {
			return "";
		}
		TextView textView = (TextView) view;
		String shown = textView.getText().toString();
		if (view instanceof EditText) {
			// Only positive ids are looked up, because getResourceEntryName throws for View.NO_ID;
			// an empty field shows its hint in parentheses.
			String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
			return "  [" + id + ": " + (shown.isEmpty() ? "(" + textView.getHint() + ")" : shown) + "]\n";
		}
		// Checked before Button, because CompoundButton extends Button and would otherwise print
		// as a plain button.
		if (view instanceof CompoundButton) {
			return "  " + (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + shown + (view.isEnabled() ? "" : " (off)") + "\n";
		}
		if (view instanceof Button) {
			return "  <" + shown + ">" + (view.isEnabled() ? "" : " (off)") + "\n";
		}
		return shown.isEmpty() ? "" : "  " + shown + "\n";
	}
}
