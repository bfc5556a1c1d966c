// Stand-in for Google Mobile Ads (no ad network here: nothing ever loads).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner slot that layouts hold. With no ad to load, it stays empty and its listener never fires. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing, unlike the Google Mobile Ads AdView, which fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
