// Stand-in for Firebase phone sign-in: no SMS is sent; codes go to the log, and only the right code signs in.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** Completes the verification by itself with the code that the auth's test settings hold. */
public class an extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    private final FirebaseAuth auth;
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    public an(FirebaseAuth auth, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
        this.auth = auth;
        this.callbacks = callbacks;
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        callbacks.onCodeSent(verificationId, token);
        callbacks.onVerificationCompleted(PhoneAuthProvider.getCredential(verificationId, auth.d.b));
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        callbacks.onVerificationCompleted(credential);
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        callbacks.onVerificationFailed(e);
    }
}
