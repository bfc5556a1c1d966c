// Stand-in for Google Mobile Ads (no ad network here: nothing ever loads).
package com.google.android.gms.ads;

/** Ad events: loaded, failed to load, b() opened, closed, d() left the app. None fires here. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }

    public void onAdClosed() {
    }

    public void d() {
    }
}
