// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity inlines (no ad network here).
package com.google.android.gms.internal.ads;

public final class bqy {
    public static bqp b() {
        return new bqp();
    }
}
