// Stand-in for Firebase phone sign-in: no SMS is sent; codes go to the log, and only the right code signs in.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    /** The code. */
    public final String a;
    /** The verification id it answers. */
    final String b;

    PhoneAuthCredential(String verificationId, String code) {
        a = code;
        b = verificationId;
    }
}
