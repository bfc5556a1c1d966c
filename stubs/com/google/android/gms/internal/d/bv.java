// Stand-in for Firebase phone sign-in: no SMS is sent; codes go to the log, and only the right code signs in.
package com.google.android.gms.internal.d;

/** A request to send a code to the phone number a. */
public class bv {
    public final String a;

    public bv(String phoneNumber, long timeoutSeconds, boolean requireSmsValidation, String languageCode,
              String tenantId) {
        a = phoneNumber;
    }
}
