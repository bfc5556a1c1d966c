// Replacement for the Firebase Realtime Database client: reads the whole tree over REST from the database URL setting.
package com.google.firebase.database;

/** Hears a read: onDataChange(snapshot) with the tree, or a() when the read fails. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void a();
}
