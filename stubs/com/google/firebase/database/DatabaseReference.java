// Replacement for the Firebase Realtime Database client: reads the whole tree over REST from the database URL setting.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.util.JsonMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** A reference to the database at a URL. */
public class DatabaseReference {
    private final String url;

    DatabaseReference(String url) {
        this.url = url;
    }

    /** Reads the whole tree once, off the main thread, and answers the listener on the main thread. */
    public void a(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // Each call fetches the whole tree afresh with one REST GET, whereas the Firebase
                // client keeps a live connection to the database.
                final DataSnapshot snapshot = new DataSnapshot(JsonMapper.parseJsonValue(read(url + "/.json")));
                main.post(() -> listener.onDataChange(snapshot));
            } catch (IOException e) {
                main.post(listener::a);
            }
        }).start();
    }

    /** Nothing is kept in sync, so there is nothing to do. */
    public void b() {
    }

    private static String read(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + address);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
