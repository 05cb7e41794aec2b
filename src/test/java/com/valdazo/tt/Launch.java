/*
 * Prints the launched app's screen instead of asserting on it. main runs the one test through
 * JUnit, prints each failure's trace and exits with 0 or 1, so the class can also be started as a
 * plain program. The activity is taken from the package manager's launch intent, so whichever
 * activity the manifest marks as launcher is the one started.
 */
package com.valdazo.tt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric plays Android's part. It starts the manifest's launcher activity through
 * create, start and resume, lets the main looper run and prints what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Launch.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// A nonzero exit status lets a calling script tell that the start failed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		// getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
		// and the next line then throws.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
		// asSubclass throws ClassCastException if the launcher class is not an Activity, failing
		// the test before anything prints.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).create().start().resume().visible().get();
		// Runs the messages posted during start-up, such as the billing init's INIT_FINISH, so the
		// dialog state printed below has settled.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println(activity.getTitle() + " (" + launcher.getSimpleName() + ")");
		print(activity.findViewById(android.R.id.content), "  ");
		// getLatestDialog gives the last dialog created even after it was dismissed, so the line
		// reads showing, closed, or none if no dialog was ever made.
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("wait dialog: " + (dialog == null ? "none" : dialog.isShowing() ? "showing" : "closed"));
	}

	/**
	 * Prints the view tree depth first, two spaces deeper per level, each line giving the class,
	 * the id's entry name if set and quoted text for a TextView; a TextView with id title one
	 * level below the content frame prints as four spaces, TextView #title and its text.
	 */
	private static void print(View view, String indent) {
		// getResourceEntryName throws Resources.NotFoundException for an id that was set in code
		// and has no resource entry.
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
