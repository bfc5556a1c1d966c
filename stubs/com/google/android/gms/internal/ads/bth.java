// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity inlines (no ad network here).
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's settings manager: one per process, its client b set once under the lock a. */
public final class bth {
    public static final Object a = new Object();
    private static bth instance;

    public bsi b;

    public static bth a() {
        synchronized (a) {
            if (instance == null) {
                instance = new bth();
            }
            return instance;
        }
    }

    /** Called back when the SDK has started. */
    public void a(Context context) {
    }
}
