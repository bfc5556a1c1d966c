// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity inlines (no ad network here).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

/** Measurement start-up; HomeActivity turns measurement off. */
public final class jr {
    public static void a(Context context, String appId, Bundle options) {
    }
}
