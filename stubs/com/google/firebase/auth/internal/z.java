// Stand-in for Firebase phone sign-in: no SMS is sent; codes go to the log, and only the right code signs in.
package com.google.firebase.auth.internal;

/** Settings for testing: the phone number a and the code b that it gets. Only a test fills them. */
public class z {
    public String a;
    public String b;
}
