// Replacement for the Firebase Realtime Database client: reads the whole tree over REST from the database URL setting.
package com.google.firebase.database;

/** DataSnapshot under its shrunk name. */
public class a_2 extends DataSnapshot {
    a_2(Object value) {
        super(value);
    }

    public a_2 a(String key) {
        return new a_2(b(key));
    }
}
