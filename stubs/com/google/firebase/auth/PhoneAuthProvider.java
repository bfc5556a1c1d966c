// Stand-in for Firebase phone sign-in: no SMS is sent; codes go to the log, and only the right code signs in.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public final FirebaseAuth a;

    /**
     * This constructor is public here, while Firebase's PhoneAuthProvider has no public
     * constructor and is obtained through getInstance.
     */
    public PhoneAuthProvider(FirebaseAuth auth) {
        a = auth;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        if (verificationId == null || verificationId.isEmpty()) {
            throw new IllegalArgumentException("A credential needs a verification id");
        }
        return new PhoneAuthCredential(verificationId, code);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static class ForceResendingToken {
    }
}
