// Stand-in for Google Mobile Ads (no ad network here: nothing ever loads).
package com.google.android.gms.ads;

import android.content.Context;

/** g under its readable name. */
public class InterstitialAd extends g {

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public void setAdListener(AdListener listener) {
        a(listener);
    }
}
