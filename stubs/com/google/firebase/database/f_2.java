// Replacement for the Firebase Realtime Database client: reads the whole tree over REST from the database URL setting.
package com.google.firebase.database;

/** FirebaseDatabase under its shrunk name. */
public class f_2 extends FirebaseDatabase {
}
