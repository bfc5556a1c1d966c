// Stand-in for the StartApp SDK (no ad network here: no ad is ever shown).
package com.startapp.android.publish.adsCommon;

/** An ad, as handed to AdDisplayListener. */
public class Ad {
}
