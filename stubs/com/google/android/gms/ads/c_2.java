// Stand-in for Google Mobile Ads (no ad network here: nothing ever loads).
package com.google.android.gms.ads;

/** An ad request, made by its builder a_2. */
public class c_2 {

    public static class a_2 {
        public a_2 a(boolean flag) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
