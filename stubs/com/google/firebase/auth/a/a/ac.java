// Stand-in for Firebase phone sign-in: no SMS is sent; codes go to the log, and only the right code signs in.
package com.google.firebase.auth.a.a;

import com.google.android.gms.internal.d.bv;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.Executor;

/** A call that sends a code for its request, and tells its callbacks on its executor. */
public class ac {
    final bv request;
    PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    Executor executor;

    public ac(bv request) {
        this.request = request;
    }

    public ac a(FirebaseApp app) {
        return this;
    }

    public ac a(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Executor executor) {
        this.callbacks = callbacks;
        this.executor = executor;
        return this;
    }
}
