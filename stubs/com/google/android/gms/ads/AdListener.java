// Stand-in for Google Mobile Ads (no ad network here: nothing ever loads).
package com.google.android.gms.ads;

/** a_2 under its readable name. */
public abstract class AdListener extends a_2 {
    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
