/*
 * Shows four age buttons and a banner ad, and places the buttons through SetLayout using fixed
 * design values. A tap stores the matching AGE in the static age field and opens GenderSelection.
 * MainActivity reads that static value when it fills in readings, so it must be set before a scan
 * finishes. Back closes the screen.
 */
package com.TA.bloodscan.bp.check.simulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AgeSelection extends Activity implements View.OnClickListener {
	
	Button age1, age2, age3, age4;
	
	/**
	 * Static so other screens can read it: written here on click and read by
	 * MainActivity.SetValuesForReading. It is null until a button is tapped.
	 */
	public static AGE age;
	
	SetLayout set;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.age_selection);
		
		AdView adView = (AdView) this.findViewById(R.id.adView1);
		adView.loadAd(new AdRequest.Builder().build());
		
		age1 = (Button) findViewById(R.id.bage1);
		age2 = (Button) findViewById(R.id.bage2);
		age3 = (Button) findViewById(R.id.bage3);
		age4 = (Button) findViewById(R.id.bage4);

		age1.setOnClickListener(this);
		age2.setOnClickListener(this);
		age3.setOnClickListener(this);
		age4.setOnClickListener(this);
		
		// All four buttons get the same size, and only the Y value changes (218, 440, 664, 887),
		// which stacks them vertically.
		set = new SetLayout(getBaseContext(), this);
		set.SetRelativeLayout(age1, set.GetX(215), set.GetY(218), 0, 0,
				set.GetDesignWidth(331), set.GetDesignWidth(186));
		
		set.SetRelativeLayout(age2, set.GetX(215), set.GetY(440), 0, 0,
				set.GetDesignWidth(331), set.GetDesignWidth(186));
		
		set.SetRelativeLayout(age3, set.GetX(215), set.GetY(664), 0, 0,
				set.GetDesignWidth(331), set.GetDesignWidth(186));
		
		set.SetRelativeLayout(age4, set.GetX(215), set.GetY(887), 0, 0,
				set.GetDesignWidth(331), set.GetDesignWidth(186));
	}

	@Override
	public void onClick(View v) {
		// The age is stored before the next screen starts, so it is already set when the reading
		// screen needs it. Ids other than the four buttons fall through and are ignored.
		switch (v.getId()) {

		case R.id.bage1:
			age=AGE.SMALL;
			startActivity(new Intent(getBaseContext(), GenderSelection.class));
			break;
		case R.id.bage2:
			age=AGE.MEDIUM;
			startActivity(new Intent(getBaseContext(), GenderSelection.class));
			break;
		case R.id.bage3:
			age=AGE.LARGE;
			startActivity(new Intent(getBaseContext(), GenderSelection.class));
			break;
		case R.id.bage4:
			age=AGE.EXTRA_LARGE;
			startActivity(new Intent(getBaseContext(), GenderSelection.class));
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
}
