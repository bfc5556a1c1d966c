// Stand-in for Firebase phone sign-in: no SMS is sent; codes go to the log, and only the right code signs in.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    private final String smsCode;
    /** The verification id it answers. */
    final String verificationId;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.smsCode = smsCode;
        this.verificationId = verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
