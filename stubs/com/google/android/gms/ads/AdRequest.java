// Stand-in for the Google Mobile Ads SDK, which is not served here: a banner request with nothing in it.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
