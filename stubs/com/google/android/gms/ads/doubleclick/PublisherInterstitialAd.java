// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad server, so no
// ad ever loads and the listener never hears onAdLoaded.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(PublisherAdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		// Always false, unlike the SDK once an ad loads.
		return false;
	}

	public void show() {
	}
}
