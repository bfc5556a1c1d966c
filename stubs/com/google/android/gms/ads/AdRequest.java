// Stand-in for Google Mobile Ads (no ad network here: nothing ever loads).
package com.google.android.gms.ads;

/** c_2 under its readable name. */
public class AdRequest extends c_2 {

    public static class Builder extends c_2.a_2 {
        @Override
        public Builder a(boolean flag) {
            return this;
        }

        @Override
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
