// Replacement for the Firebase Realtime Database client: reads the whole tree over REST from the database URL setting.
package com.google.firebase.database;

/** d_2 under its readable name. */
public class DatabaseReference extends d_2 {
    DatabaseReference(String url) {
        super(url);
    }
}
