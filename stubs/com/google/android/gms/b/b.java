// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity inlines (no ad network here).
package com.google.android.gms.b;

/** Wraps an object to hand it to the SDK's client, which has no use for it here. */
public final class b {
    public static b a(Object object) {
        return new b();
    }
}
