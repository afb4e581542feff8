/* Stand-in for the ad service's AdListener (the real SDK is not served here): callbacks that do nothing. */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
