/*
 * A single test launches whichever activity the manifest marks as the launcher, then prints the
 * class and text of every TextView in its window, depth-first. Other views are walked only when
 * they are ViewGroups.
 */
package com.TA.bloodscan.bp.check.simulator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host, as a phone's launcher does, and prints what its
 * first screen shows: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass fails the test if the launcher class is not an Activity.
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println(screen.getClass().getSimpleName() + " shows:");
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Buttons are TextViews, so their labels print too. A view that is neither text nor a
		// group prints nothing.
		if (view instanceof TextView)
			System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
