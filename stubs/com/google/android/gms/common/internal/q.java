// Stand-in for Google Play services' argument checks.
package com.google.android.gms.common.internal;

public final class q {
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
