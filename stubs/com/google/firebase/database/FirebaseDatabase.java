// Replacement for the Firebase Realtime Database client: reads the whole tree over REST from the database URL setting.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {

    /** The database of the default app. */
    public static FirebaseDatabase getInstance() {
        // A new object on each call, unlike Firebase's one instance per app.
        return new FirebaseDatabase();
    }

    /** A reference to the root. */
    public DatabaseReference getReference() {
        return new DatabaseReference(FirebaseApp.getInstance().databaseUrl);
    }
}
