// Replacement for the Firebase Realtime Database client: reads the whole tree over REST from the database URL setting.
package com.google.firebase.database;

/** l under its readable name. */
public interface ValueEventListener extends l {
    void onDataChange(DataSnapshot snapshot);

    @Override
    default void a(a_2 snapshot) {
        onDataChange(snapshot);
    }
}
