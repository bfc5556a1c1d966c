// Stand-in for the Firebase Realtime Database server: answers GET /.json with a JSON file, 404 otherwise.
// Run by hand: java stubs/com/google/firebase/database/DatabaseServer.java 8931 stubs/database.json
package com.google.firebase.database;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class DatabaseServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    /** Serves the file on the loopback address at the port, until the server is stopped. */
    public static HttpServer start(int port, String file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // Any other path gets 404 here, whereas the Firebase REST API answers a path with no
            // data with 200 and null.
            boolean found = "GET".equals(exchange.getRequestMethod())
                    && "/.json".equals(exchange.getRequestURI().getPath());
            byte[] body = found ? Files.readAllBytes(Paths.get(file)) : "{\"error\":\"Not found\"}".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
