// Stand-in for the StartApp SDK (no ad network here: no ad is ever shown).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }

    /**
     * Consent is dropped, not recorded.
     */
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean given) {
    }
}
