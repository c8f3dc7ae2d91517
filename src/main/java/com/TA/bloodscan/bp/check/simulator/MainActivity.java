/*
 * Runs the simulated fingerprint scan. While the user holds the scanner button, a scanning line
 * slides down and up in a loop and the three readouts count up. Timing is shared through startTime
 * and endTime. A release before SCANNER_TIME resets everything through Retry. The first MoveUp end
 * after that time instead picks values from the age tables, plays a sound and opens ResultActivity
 * with the systolic and diastolic text. COUNTER gates new scans (1 ready, 3 done), callOnce stops
 * the result from launching twice, and beforeTime blanks counting readouts after an early release.
 */
package com.TA.bloodscan.bp.check.simulator;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.IOException;
import java.util.Random;

@SuppressLint("NewApi")
@TargetApi(11)
public class MainActivity extends Activity {

	Button scanner;
	ImageView scanning_line;
	/**
	 * Minimum hold time in milliseconds. The ValueAnimator readouts run for 4500 ms, so they
	 * finish just before it.
	 */
	private final int SCANNER_TIME = 4800;
	private Animation MoveDown, MoveUp;
	private boolean playAnimation = false;
	/**
	 * Scan gate: ACTION_DOWN starts a scan only when this is 1. Retry sets it to 1 and a finished
	 * scan sets it to 3.
	 */
	private int COUNTER = 1;
	private int REFRESH_COUNTER = 0;
	SetLayout setLayout;
	TextView sys, dia, pulse;
	/**
	 * Index last chosen by SetValuesForReading, from 0 to 2.
	 */
	static int random = 10;
	private PublisherInterstitialAd interstitialAd;
	LinearLayout RightWing, leftWing;

	/**
	 * Milliseconds from System.currentTimeMillis: the press time, and the time of the latest
	 * release or MoveUp end.
	 */
	public double startTime, endTime;
	
			
			/**
			 * Systolic candidates per age group, indexed by the random index in
			 * SetValuesForReading.
			 */
			int[] age1sys={70,73,85,83,75,93,99,103,80,112,85,103,90,103,95,113,100,105,110,115,120};
			int[] age2sys={70,73,85,83,75,93,99,103,80,112,85,103,90,103,95,113,100,105,110,115,120};
			int[] age3sys={170,73,85,83,75,93,99,103,80,112,85,103,90,103,95,113,100,105,110,115,120};
			int[] age4sys={70,73,85,83,75,93,99,103,80,112,85,103,90,103,95,113,100,105,110,115,120};
			
			/**
			 * Diastolic candidates per age group. They are read with the same index as the
			 * systolic table, so both values come from one position.
			 */
			int[] age1dia={82,84,91,97,102,86,114,88,107,95,109,92,116,104,101,111,113,118};
			int[] age2dia={82,84,91,97,102,86,114,88,107,95,109,92,116,104,101,111,113,118};
			int[] age3dia={82,84,91,97,102,86,114,88,107,95,109,92,116,104,101,111,113,118};
			int[] age4dia={82,84,91,97,102,86,114,88,107,95,109,92,116,104,101,111,113,118};
			
			/**
			 * Pulse values are picked on their own with nextInt(4), so any of the four can appear.
			 */
			int[] pulseArray={100,110,140,150};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdView adView = (AdView) this.findViewById(R.id.adView1);
		adView.loadAd(new AdRequest.Builder().build());
		
		REFRESH_COUNTER = 0;
		setLayout = new SetLayout(getBaseContext(), MainActivity.this);
		scanner = (Button) findViewById(R.id.scanner);

		scanning_line = (ImageView) findViewById(R.id.scanning_line);
		sys = (TextView) findViewById(R.id.sys);
		dia = (TextView) findViewById(R.id.dia);
		pulse = (TextView) findViewById(R.id.pulse);
		
		// Loads digital.ttf from assets for the three readouts.
		Typeface type = Typeface.createFromAsset(getAssets(),
				"digital.ttf");
		sys.setTypeface(type);
		dia.setTypeface(type);
		pulse.setTypeface(type);
		
		SetMainLayout();
		// The line stays hidden until MoveDown starts and makes it visible.
		scanning_line.setVisibility(View.GONE);

		scanner.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true below consumes the touch, so the button keeps receiving events
				// after DOWN and the later UP arrives here.
				if (event.getAction() == (MotionEvent.ACTION_UP)) {
					endTime = System.currentTimeMillis();
					// Released before the scan finished: reset the readings
					if ((endTime - startTime) < SCANNER_TIME) {
						// beforeTime makes any still-running ValueAnimator write 0 instead of its
						// value. Retry then zeros the readouts and sets COUNTER back to 1 so the
						// next press can scan.
						beforeTime=true;
						COUNTER = 3;
						Retry();
					}

					// Runs on every release, short or complete: restores the idle image and clears
					// playAnimation, so the current line pass ends by hiding the line.
					scanner.setBackgroundResource(R.drawable.finger_print);
					playAnimation = false;
					MoveUp.cancel();

				} else if (event.getAction() == (MotionEvent.ACTION_DOWN)) {
					// Ignored while COUNTER is 3, so a press after a finished scan starts nothing
					// until Retry runs.
					if (COUNTER == 1) {
						beforeTime=false;
						startTime = System.currentTimeMillis();
						scanning_line.startAnimation(MoveDown);
						playAnimation = true;

						// Below API 11 the readouts count through Handler-posted steps with
						// targets 80/85/90; otherwise ValueAnimator counts to 92/90/110.
						if (Build.VERSION.SDK_INT < 11) {
							animateTextViewForFroyo(0,80,sys);
							animateTextViewForFroyo(0,85,dia);
							animateTextViewForFroyo(0,90,pulse);
						} else {
							animateTextView(0, 92, sys);
							animateTextView(0, 90, dia);
							animateTextView(0, 110, pulse);
						}

					}
				}
				return true;
			}
		});
		// The listeners must exist before the first press starts MoveDown. Retry then zeros the
		// readouts and shows the recheck toast.
		InitializeAnimation();
		Retry();
	}
	
	/**
	 * Builds a fresh interstitial, loads it, and shows it when the load callback fires; the caller
	 * does not wait.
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

	private void SetMainLayout() {

		// Places the button, the scan line and the three readouts through SetLayout from fixed
		// design values.
		setLayout.SetRelativeLayout(scanner, setLayout.GetX(273),
				setLayout.GetY(824), 0, 0, setLayout.GetDesignWidth(248),
				setLayout.GetDesignHeight(287));

		setLayout.SetRelativeLayout(scanning_line, setLayout.GetX(258),
				setLayout.GetY(1005), 0, 0, setLayout.GetDesignWidth(278),
				setLayout.GetDesignHeight(30));

		setLayout.SetRelativeLayout(sys, setLayout.GetX(182),
				setLayout.GetY(209), 0, 0, setLayout.GetDesignWidth(170),
				setLayout.GetDesignHeight(83));

		setLayout.SetRelativeLayout(dia, setLayout.GetX(408),
				setLayout.GetY(209), 0, 0, setLayout.GetDesignWidth(170),
				setLayout.GetDesignHeight(83));

		setLayout.SetRelativeLayout(pulse, setLayout.GetX(379),
				setLayout.GetY(603), 0, 0, setLayout.GetDesignWidth(103),
				setLayout.GetDesignHeight(71));

	}

	/**
	 * MoveDown and MoveUp start each other from their end callbacks while playAnimation is true,
	 * which forms the scan loop.
	 */
	private void InitializeAnimation() {
		MoveDown = AnimationUtils.loadAnimation(this, R.anim.slid_down);
		MoveUp = AnimationUtils.loadAnimation(this, R.anim.slid_up);
		
		MoveUp.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) 
			{

			}
			@Override
			public void onAnimationRepeat(Animation animation) 
			{

			}
			@Override
			public void onAnimationEnd(Animation animation) {				
		         // Records this MoveUp end as the latest time, so the elapsed check below measures
		         // the hold so far.
		         if(animation.equals(MoveUp))
                 {
		        	 endTime=System.currentTimeMillis(); 
                 }
				
				// Example: pressed at 0 ms; if this MoveUp ends at 5000 ms, 5000 > 4800 and
				// callOnce is false, so the result is produced. Later ends skip this because
				// callOnce is now true.
				if(((endTime-startTime)>SCANNER_TIME)&&(!callOnce))
				{
					PlaySoundFromRaw(R.raw.long_tick);
					callOnce=true;
					// COUNTER 3 blocks new presses, and playAnimation false makes the branch below
					// hide the line instead of looping.
					COUNTER = 3;
					playAnimation = false;
					scanning_line.clearAnimation();
					// Values are written to the TextViews first, then read back from them into the
					// SYS and DIA extras.
					SetValuesForReading();
					
					Intent intent = new Intent(getBaseContext(),ResultActivity.class);
					intent.putExtra("SYS", sys.getText().toString());
					intent.putExtra("DIA", dia.getText().toString());
					startActivity(intent);
				}
				 
				// Still held and not finished: start another down pass with a tick sound.
				if (playAnimation)
				{
					scanning_line.startAnimation(MoveDown);
					 PlaySoundFromRaw(R.raw.time_tick);
				}
				else 
				{
					scanning_line.setVisibility(View.GONE);
				}
				
				Log.d("COUNTER---11111111111", String.valueOf(endTime-startTime));
			}
		});
		MoveDown.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

				scanning_line.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) 
			{

			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The up pass only follows while the press lasts; after a release the line is
				// hidden at the end of this pass.
				if (playAnimation == true) 
				{
					scanning_line.startAnimation(MoveUp);
				}
				else
				{
					scanning_line.setVisibility(View.GONE);
					
				}
			}
		});
	}
	
	@TargetApi(11)
	@SuppressLint("NewApi")
	public void animateTextView(int initialValue, int finalValue,
			final TextView textview) {
		// Counts from initialValue to finalValue over 4500 ms. Each frame writes the current
		// value, or 0 once an early release has set beforeTime.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue,
				finalValue);
		valueAnimator.setDuration(4500);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
			if(beforeTime)
				textview.setText("0");
			else
				textview.setText(valueAnimator.getAnimatedValue().toString());
					}
		});
		valueAnimator.start();
	}

	public  void animateTextViewForFroyo(int initialValue, final int finalValue,
			final TextView textview) {
		DecelerateInterpolator interpolator = new DecelerateInterpolator(0.8f);
		// delta, start and end let the loop always run upward; finalCount maps each step back to
		// the real direction when counting down.
		final int delta = Math.abs(finalValue - initialValue);
		final int start = Math.min(initialValue, finalValue);
		final int end = Math.max(initialValue, finalValue);
		final Handler handler = new Handler();

		for (int count = start; count <= end; count++) {
			// The delay grows with count and with the decelerated fraction. Example for 0 to 80:
			// count 40 gives fraction 0.5, interpolation about 0.67, round(0.67*45)=30, so the
			// delay is 30*40=1200 ms; count 80 gives 45*80=3600 ms.
			final int time = Math.round(interpolator.getInterpolation((float) count / delta) * 45) * count;
			Log.d("TIME$$$$$$$$$$", String.valueOf(time));
			final int c = count;
			final int finalCount = ((initialValue > finalValue) ? initialValue - count : count);

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					textview.setText("" + finalCount);

					// On the last step, if the stored end minus start is below SCANNER_TIME, the
					// readout is reset to 0.
					if ((c == end)&&((endTime-startTime)<SCANNER_TIME) ) {
						textview.setText("0");
						return;
					}
				}
			}, time);
		}
		
	}

	private void SetValuesForReading() {
			
		// random is 0, 1 or 2, and the pulse index is 0 to 3. Example: SMALL with random 2 shows
		// systolic 85 and diastolic 91.
		Random r= new Random();
			random = r.nextInt(3);
		

				// Reads the static age chosen in AgeSelection; each case uses that group's pair of
				// tables.
				switch (AgeSelection.age) {
				
				case SMALL:
							sys.setText(age1sys[random]+"");
							dia.setText(age1dia[random]+"");
							pulse.setText(pulseArray[r.nextInt(4)]+"");
							break;
				case MEDIUM:
							sys.setText(age2sys[random]+"");
							dia.setText(age2dia[random]+"");
							pulse.setText(pulseArray[r.nextInt(4)]+"");
							break;
				case LARGE:
							sys.setText(age3sys[random]+"");
							dia.setText(age3dia[random]+"");
							pulse.setText(pulseArray[r.nextInt(4)]+"");
							break;
				case EXTRA_LARGE:
							sys.setText(age4sys[random]+"");
							dia.setText(age4dia[random]+"");
							pulse.setText(pulseArray[r.nextInt(4)]+"");
							break;
				}
	}


	private boolean beforeTime=false;
	private boolean callOnce=false;
	/**
	 * Resets a scan: re-enables presses (COUNTER 1), allows one more result (callOnce false) and
	 * zeros all readouts.
	 */
	private void Retry() {
		COUNTER = 1;
		callOnce=false;
		Toast.makeText(getBaseContext(), "You can recheck now!",Toast.LENGTH_SHORT).show();
		sys.setText("0");
		dia.setText("0");
		pulse.setText("0");
	}
	
	@Override
	public void onBackPressed() {
		// Returns to GenderSelection, clearing the activities above it, and starts an interstitial
		// that shows when loaded.
		Intent intent=new Intent(getBaseContext(),GenderSelection.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		InterstitialAdmob();
		startActivity(intent);
	}
	
	private void PlaySoundFromRaw(int id)
	{
		// Uses a new player for each sound. Errors from prepare are only printed, and start is
		// called either way.
		MediaPlayer mp = MediaPlayer.create(getBaseContext(), id);
		try 
		{
			mp.prepare();
		}
		catch (IllegalStateException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}  
		 mp.start();
	}
}
