// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity inlines (no ad network here).
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Makes the SDK's client from a provider. */
public class bqv {

    public bqv(bqp provider, Context context) {
    }

    public bsi a(Context context, boolean remote) {
        return new bsi();
    }
}
