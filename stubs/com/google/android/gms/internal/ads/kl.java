// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity inlines (no ad network here).
package com.google.android.gms.internal.ads;

/** Creates mediation adapters; there are none. */
public class kl {
}
