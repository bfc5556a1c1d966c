// Stand-in for Google Mobile Ads (no ad network here: nothing ever loads).
package com.google.android.gms.ads;

/** An ad request, made by its Builder. */
public class AdRequest {

    public static class Builder {
        public Builder a(boolean flag) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
