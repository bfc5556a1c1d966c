// Stand-in for Google Mobile Ads (no ad network here: nothing ever loads).
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial ad. Its field a is the ad itself, which never loads here. */
public class g {
    public final b a = new b();

    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
    }

    public void a(a_2 listener) {
    }

    public static final class b {
        /** Whether an ad is loaded: never, with no ad network. */
        public boolean a() {
            return false;
        }

        /** Shows the loaded ad; there is none. */
        public void c() {
        }
    }
}
