// Stand-in for Firebase phone sign-in: no SMS is sent; codes go to the log, and only the right code signs in.
package com.google.firebase.auth.a.a;

import android.util.Log;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.internal.z;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** The sign-in service: it issues verification ids with their codes, and checks codes against them. */
public class i {
    private final SecureRandom random = new SecureRandom();
    /** Verification id to the number and the code sent to it. */
    private final Map<String, String[]> sent = new HashMap<>();
    private final z settings;

    public i(z settings) {
        this.settings = settings;
    }

    /** Prepares a call for a(prepared, call); a call needs nothing more here. */
    public ac b(ac call) {
        return call;
    }

    /** Sends a code for the call's number; a number that is not "+" and digits is refused. */
    public void a(ac prepared, ac call) {
        String number = call.request.a;
        if (!number.matches("\\+[0-9]+")) {
            call.executor.execute(() -> call.callbacks.onVerificationFailed(
                    new FirebaseException("The format of the phone number provided is incorrect: " + number)));
            return;
        }
        String code = number.equals(settings.a) && settings.b != null
                ? settings.b : String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        String id = UUID.randomUUID().toString();
        synchronized (sent) {
            sent.put(id, new String[] {number, code});
        }
        // There is no SMS here: the code goes to the log.
        Log.i("FirebaseAuth", "code " + code + " sent to " + number);
        call.executor.execute(() -> call.callbacks.onCodeSent(id, new PhoneAuthProvider.ForceResendingToken()));
    }

    /** The number that the id was issued for, when the code is its code; else null. */
    public String numberFor(String verificationId, String code) {
        synchronized (sent) {
            String[] entry = sent.get(verificationId);
            // Entries are never removed, so an id stays valid and can be used again, whereas
            // Firebase expires verification sessions.
            return entry != null && entry[1].equals(code) ? entry[0] : null;
        }
    }
}
