// Stand-in for Firebase phone sign-in: no SMS is sent; codes go to the log, and only the right code signs in.
package com.google.firebase.auth;

/**
 * Has no methods, unlike Firebase's AuthResult, which gives the user.
 */
public interface AuthResult {
}
