// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity inlines (no ad network here).
package com.google.android.gms.internal.ads;

/** Provides the SDK's client. */
public class bqp {
}
