/*
 * Converts positions and sizes given on a fixed design screen into pixels for the device's screen,
 * and sets a view's RelativeLayout size and margins. The constructor reads the display's pixel
 * size once, GetX and GetDesignWidth scale by width, and GetY and GetDesignHeight scale by height.
 */
package com.TA.bloodscan.bp.check.simulator;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Places views by design-space coordinates (a 768 x 1280 screen) scaled to the real screen.
 */
public class SetLayout {

	private static final float DESIGN_WIDTH = 768, DESIGN_HEIGHT = 1280;
	private int screenWidth, screenHeight;

	public SetLayout(Context context, Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	public int GetX(int x) {
		return GetDesignWidth(x);
	}

	public int GetY(int y) {
		return GetDesignHeight(y);
	}

	public int GetDesignWidth(int width) {
		// Scales in proportion and rounds. On a 384-pixel-wide screen, 274 becomes round(274 × 384
		// / 768) = 137.
		return Math.round(width * screenWidth / DESIGN_WIDTH);
	}

	public int GetDesignHeight(int height) {
		return Math.round(height * screenHeight / DESIGN_HEIGHT);
	}

	public void SetRelativeLayout(View view, int left, int top, int right, int bottom, int width,
			int height) {
		// Uses its arguments as pixels and does no scaling itself.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.setMargins(left, top, right, bottom);
		view.setLayoutParams(params);
	}
}
