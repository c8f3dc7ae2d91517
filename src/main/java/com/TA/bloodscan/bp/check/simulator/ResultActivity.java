/*
 * Shows the systolic and diastolic readings handed over in the launching intent, with a banner ad
 * above them. Retry reopens MainActivity with a RETRY flag, and Back returns to AgeSelection. Both
 * paths also request an interstitial ad that shows itself once it has loaded. The screen finishes
 * on every pause, so it never stays in the back stack.
 */
package com.TA.bloodscan.bp.check.simulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class ResultActivity extends Activity implements View.OnClickListener {
	ImageView value1, value2;
	private PublisherInterstitialAd interstitialAd;
	TextView val1, val2;
	Button retry;
	
	SetLayout set;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_activity);
		//add banner
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		mAdView.loadAd(new AdRequest.Builder().build());
		/*========= Find Resources ============*/
		retry = (Button) findViewById(R.id.retry);
		value1 = (ImageView) findViewById(R.id.sugarValue1);
		value2 = (ImageView) findViewById(R.id.sugarValue2);
		val1 = (TextView) findViewById(R.id.value1);
		val2 = (TextView) findViewById(R.id.value2);
		retry.setOnClickListener(this);
		/* ============ Set Layout ===============*/
		set = new SetLayout(getBaseContext(),ResultActivity.this);
		// Positions and sizes are in design units converted through set's GetX, GetY and
		// GetDesignWidth; heights are converted with GetDesignWidth too.
		set.SetRelativeLayout(value1, set.GetX(227),set.GetY(114), 0, 0, set.GetDesignWidth(316), set.GetDesignWidth(92));
		set.SetRelativeLayout(value2,set.GetX(226),set.GetY(251), 0, 0,set.GetDesignWidth(317),set.GetDesignWidth(93));
		set.SetRelativeLayout(val1,set.GetX(387),set.GetY(311), 0, 0,set.GetDesignWidth(170),set.GetDesignWidth(83));
		set.SetRelativeLayout(val2, set.GetX(175),set.GetY(311), 0, 0, set.GetDesignWidth(170),set.GetDesignWidth(83));
		set.SetRelativeLayout(retry,set.GetX(226),set.GetY(705), 0, 0,set.GetDesignWidth(331),set.GetDesignWidth(186));
		Typeface type = Typeface.createFromAsset(getAssets(), "digital.ttf"); 
		val1.setTypeface(type);
		val2.setTypeface(type);	
		// The readings arrive as strings under the keys SYS and DIA and are shown as is, with no
		// parsing or range check.
		val1.setText(getIntent().getStringExtra("SYS"));
		val2.setText(getIntent().getStringExtra("DIA"));
		Setvalues();
	}
	public void InterstitialAdmob(){
		interstitialAd = new  PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_intrstl_id));
		interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
		// Loading is asynchronous, so the ad can appear after the next activity has already
		// started.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitialAd.isLoaded())
					interstitialAd.show(); 
			}
		});
	}
	private void Setvalues() {
		if (MainActivity.random == 0 || MainActivity.random == 1) {

		} else if (MainActivity.random == 2 || MainActivity.random == 3) {
           
		} else {
           
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retry:
			Intent intent = new Intent(getBaseContext(), MainActivity.class);
			// MainActivity receives RETRY as a boolean extra set to true.
			intent.putExtra("RETRY", true);
			startActivity(intent);
			InterstitialAdmob();
			break;
	
		}

	}

	@Override
	public void onBackPressed() {
		 
		Intent intent = new Intent(getBaseContext(), AgeSelection.class);
	    // If AgeSelection is already in the task, the activities above it are cleared and it is
	    // brought forward instead of being stacked again.
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    InterstitialAdmob();
		startActivity(intent);

	}

	@Override
	protected void onPause() {
		// Any pause ends this screen, including the one caused by launching MainActivity or
		// AgeSelection.
		finish();
		
		super.onPause();
	}

}
