/*
 * Second screen of the flow: shows male and female buttons with a banner ad, stores the choice in
 * the static gender field and opens MainActivity. Pressing back starts AgeSelection with
 * FLAG_ACTIVITY_CLEAR_TOP. It also requests an interstitial ad, which shows itself as soon as it
 * loads. Button placement goes through SetLayout with fixed design values.
 */
package com.TA.bloodscan.bp.check.simulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class GenderSelection extends Activity implements View.OnClickListener  {
	
	Button male,female;
	/**
	 * Static so other screens can read the choice; null until a button is tapped.
	 */
	public static GENDER gender;
	
	SetLayout set;
	private PublisherInterstitialAd interstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gender_selection);
		
		AdView adView = (AdView) this.findViewById(R.id.adView1);
		adView.loadAd(new AdRequest.Builder().build());
		
		male = (Button) findViewById(R.id.bmale);
		female = (Button) findViewById(R.id.bfemale);
		
		male.setOnClickListener(this);
		female.setOnClickListener(this);
		
		set = new SetLayout(getBaseContext(), this);
		set.SetRelativeLayout(male, set.GetX(217), set.GetY(318), 0, 0,
				set.GetDesignWidth(331), set.GetDesignWidth(186));
		
		set.SetRelativeLayout(female, set.GetX(217), set.GetY(526), 0, 0,
				set.GetDesignWidth(331), set.GetDesignWidth(186));
	}
	
	/**
	 * Creates a new interstitial on each call, starts loading it, and shows it from the listener
	 * once loading completes. Nothing waits for it, so the caller continues straight away.
	 */
	public void InterstitialAdmob()
	{
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_intrstl_id));
		interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
		});
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			
		case R.id.bmale:
			gender=GENDER.MALE;
			startActivity(new Intent(getBaseContext(),MainActivity.class));
			break;
			
		case R.id.bfemale:
			gender=GENDER.FEMAIL;
			startActivity(new Intent(getBaseContext(),MainActivity.class));
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// CLEAR_TOP brings back an AgeSelection already in the task instead of stacking a new one,
		// and removes the activities above it.
		Intent intent=new Intent(getBaseContext(),AgeSelection.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		InterstitialAdmob();
		startActivity(intent);
	}
	
	

}
