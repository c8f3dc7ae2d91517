/*
 * Robolectric tests walk the screens in the order the app opens them: age, gender, scan, then
 * result. Each step clicks a button or sends a touch, then reads the intent the activity started,
 * so each started() call consumes one queued intent. The chosen age and gender are read back from
 * static fields on the selection screens. Where the scan runs, the main looper is idled so its
 * queued work can finish.
 */
package com.TA.bloodscan.bp.check.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Drives the four screens as the app joins them, from the age screen to the result. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void soundsHaveALength() {
		// Gives every media source a 100 ms duration and no preparation delay, so the sounds the
		// screens play have a finite length under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/** Asserts that from started the given screen, and returns the intent it was given. */
	private static Intent started(Activity from, Class<? extends Activity> screen) {
		// getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
		// the next intent, or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static <T extends Activity> T open(Activity from, Class<T> screen) {
		// Builds the next screen from the very intent the previous screen started, so its extras
		// and flags reach it as they would in the app.
		return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
	}

	private static void assertClearsTopTo(Activity from, Class<? extends Activity> screen) {
		// Compares the flags for equality with FLAG_ACTIVITY_CLEAR_TOP alone, so any extra flag on
		// the back intent fails.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started(from, screen).getFlags());
	}

	/**
	 * Passes through the age screen and then the gender screen (female), and returns the scan
	 * screen opened from them. The age button decides which row of readings the scan uses.
	 */
	private static MainActivity scanScreen(int ageButton) {
		AgeSelection ages = Robolectric.buildActivity(AgeSelection.class).setup().get();
		ages.findViewById(ageButton).performClick();
		GenderSelection genders = open(ages, GenderSelection.class);
		genders.findViewById(R.id.bfemale).performClick();
		return open(genders, MainActivity.class);
	}

	private static void touch(MainActivity scan, int action) {
		// A touch at (0, 0) with down and event times of 0 and no meta state, dispatched straight
		// to the scanner view.
		scan.findViewById(R.id.scanner).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherOpensTheAgeScreenWithItsFourButtons() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.TA.bloodscan.bp.check.simulator");
		assertEquals(AgeSelection.class.getName(), launch.getComponent().getClassName());
		AgeSelection ages = Robolectric.buildActivity(AgeSelection.class, launch).setup().get();
		assertEquals("Age 1", text(ages, R.id.bage1));
		assertEquals("Age 4", text(ages, R.id.bage4));
	}

	@Test
	public void eachAgeButtonStoresItsAgeAndOpensTheGenderScreen_backClosesTheAgeScreen() {
		AgeSelection ages = Robolectric.buildActivity(AgeSelection.class).setup().get();
		int[] buttons = { R.id.bage1, R.id.bage2, R.id.bage3, R.id.bage4 };
		// One age screen takes all four clicks. Click i must store AGE.values()[i], so the button
		// order must match the enum's declaration order.
		for (int i = 0; i < buttons.length; i++) {
			ages.findViewById(buttons[i]).performClick();
			assertEquals(AGE.values()[i], AgeSelection.age);
			started(ages, GenderSelection.class);
		}
		// Back on the first screen only finishes it and starts nothing, unlike the later screens,
		// which start an earlier one with CLEAR_TOP.
		ages.onBackPressed();
		assertTrue(ages.isFinishing());
		assertNull(shadowOf(ages).getNextStartedActivity());
	}

	@Test
	public void genderButtonsStoreTheGenderAndOpenTheScan_backReturnsToTheAgeScreen() {
		GenderSelection genders = Robolectric.buildActivity(GenderSelection.class).setup().get();
		genders.findViewById(R.id.bmale).performClick();
		assertEquals(GENDER.MALE, GenderSelection.gender);
		started(genders, MainActivity.class);
		genders.findViewById(R.id.bfemale).performClick();
		assertEquals(GENDER.FEMAIL, GenderSelection.gender);
		started(genders, MainActivity.class);
		genders.onBackPressed();
		assertClearsTopTo(genders, AgeSelection.class);
	}

	@Test
	public void scanHeldToTheEndOpensTheResultWithReadingsFromTheChosenAgesRow() {
		MainActivity scan = scanScreen(R.id.bage3);
		touch(scan, MotionEvent.ACTION_DOWN);
		// The finger is never lifted, so idling the looper runs the whole scan, which then starts
		// the result screen.
		shadowOf(Looper.getMainLooper()).idle();
		Intent result = started(scan, ResultActivity.class);
		// MainActivity.random is a static index read after the scan. SYS and DIA travel as strings
		// built from the chosen age's arrays at that index.
		assertEquals(scan.age3sys[MainActivity.random] + "", result.getStringExtra("SYS"));
		assertEquals(scan.age3dia[MainActivity.random] + "", result.getStringExtra("DIA"));
		assertEquals(result.getStringExtra("SYS"), text(scan, R.id.sys));
	}

	@Test
	public void releasedEarlyTheReadingsStayZero_aNewPressScansAgain() {
		MainActivity scan = scanScreen(R.id.bage1);
		touch(scan, MotionEvent.ACTION_DOWN);
		// Lifting before the looper runs stops the scan: the readings stay at 0, a toast offers a
		// recheck, and no result opens.
		touch(scan, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0", text(scan, R.id.sys));
		assertEquals("0", text(scan, R.id.dia));
		assertEquals("0", text(scan, R.id.pulse));
		assertEquals("You can recheck now!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(scan).getNextStartedActivity());

		// A second press on the same screen runs a full scan, which shows the early release left
		// it ready.
		touch(scan, MotionEvent.ACTION_DOWN);
		shadowOf(Looper.getMainLooper()).idle();
		started(scan, ResultActivity.class);
	}

	@Test
	public void backFromTheScanReturnsToTheGenderScreen() {
		MainActivity scan = scanScreen(R.id.bage2);
		scan.onBackPressed();
		assertClearsTopTo(scan, GenderSelection.class);
	}

	@Test
	public void resultShowsItsReadings_retryOpensTheScan_backReturnsToTheAgeScreen() {
		// Builds the result directly with the extras, skipping the scan.
		Intent readings = new Intent().putExtra("SYS", "85").putExtra("DIA", "91");
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class, readings).setup().get();
		assertEquals("85", text(result, R.id.value1));
		assertEquals("91", text(result, R.id.value2));

		result.findViewById(R.id.retry).performClick();
		assertTrue(started(result, MainActivity.class).getBooleanExtra("RETRY", false));
		result.onBackPressed();
		assertClearsTopTo(result, AgeSelection.class);
	}

	@Test
	public void leavingTheResultFinishesIt() {
		// Only pause() is driven, so the result screen must finish itself when it is paused.
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().pause().get();
		assertTrue(result.isFinishing());
	}

	@Test
	@Config(qualifiers = "w384dp-h960dp-mdpi")
	public void viewsStandAtTheirDesignCoordinatesScaledToTheScreen() {
		MainActivity scan = scanScreen(R.id.bage1);
		// Lets the pending layout pass run, so getLeft and getTop hold real positions.
		shadowOf(Looper.getMainLooper()).idle();
		View scanner = scan.findViewById(R.id.scanner);
		// The design screen is 768 x 1280: x and width scale by 1/2, y and height by 3/4.
		assertEquals(137, scanner.getLeft());
		// Design y 824 gives 824 × 960 / 1280 = 618. Likewise, left 137 comes from design x 274,
		// and width 124 from design width 248.
		assertEquals(618, scanner.getTop());
		assertEquals(124, scanner.getWidth());
		assertEquals(215, scanner.getHeight());
	}
}
