// Stand-in for Firebase's app object: the default app, with the database setting of this app's resources.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    /** The string resource firebase_database_url, read by name as the Firebase SDK reads its settings. */
    public final String databaseUrl;

    private FirebaseApp(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    /** Starts the default app from the context's resources, once; later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            int id = app.getResources().getIdentifier("firebase_database_url", "string", app.getPackageName());
            defaultApp = new FirebaseApp(app.getString(id));
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        // Returns null before initializeApp, unlike Firebase, which throws IllegalStateException.
        return defaultApp;
    }
}
