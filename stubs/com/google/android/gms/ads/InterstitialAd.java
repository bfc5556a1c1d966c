// Stand-in for Google Mobile Ads (no ad network here: nothing ever loads).
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial ad, which never loads here. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Whether an ad is loaded: never, with no ad network. */
    public boolean isLoaded() {
        // Always false; in Google Mobile Ads it turns true once an ad has loaded.
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void show() {
    }
}
