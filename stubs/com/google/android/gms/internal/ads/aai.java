// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity inlines (no ad network here).
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's log. */
public final class aai {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
