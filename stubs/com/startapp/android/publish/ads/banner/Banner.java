// Stand-in for the StartApp SDK (no ad network here: no ad is ever shown).
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner slot that layouts hold; it stays empty. */
public class Banner extends View {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
