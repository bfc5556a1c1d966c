// Stand-in for the StartApp SDK (no ad network here: no ad is ever shown).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/** A full-screen ad. It is made in field initialisers, before the activity has a context, so it keeps none. */
public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    /** There is no ad to show, so the listener hears adNotDisplayed, as from the SDK when none is loaded. */
    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }
}
