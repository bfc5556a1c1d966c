// Stand-in for Firebase phone sign-in: no SMS is sent; codes go to the log, and only the right code signs in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.a.a.i;
import com.google.firebase.auth.internal.z;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> instances = new HashMap<>();

    public final FirebaseApp a;
    /** The sign-in service. */
    public final i b;
    /** The signed-in user's phone number; null until sign-in. */
    public String currentUser;
    /** Settings for testing: a number and the code it gets. */
    public final z d = new z();
    /** Language code and tenant id of requests; unset. */
    public String e_3;
    public String f_3;

    private FirebaseAuth(FirebaseApp app) {
        a = app;
        b = new i(d);
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        return instances.computeIfAbsent(app, FirebaseAuth::new);
    }

    /**
     * Gives the number as a String, where Firebase returns a FirebaseUser or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    /** Signs in when the credential's code is the one sent under its verification id. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        // The code is checked here at once, with no call to Firebase's servers.
        String number = b.numberFor(credential.verificationId, credential.getSmsCode());
        if (number == null) {
            return new Task<>(new FirebaseException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        currentUser = number;
        return new Task<>(null);
    }
}
