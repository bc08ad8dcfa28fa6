/*
 * Serves files from the stubs/content folder over HTTP on a free local port for the tests, and
 * records its base URL in a system property so that start, called from any test class, reuses one
 * server per JVM. Request paths map directly onto the folder; anything that isn't a regular file
 * gets 404.
 */
package com.obsafen.wallpaperforiphonex;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Serves the content stand-in's files, stubs/content, on 127.0.0.1. */
public final class ContentServer implements HttpHandler {
    static final String SETTING = "wallpaper.content";

    /** Starts the server once and points the setting that Constants reads at it. */
    public static synchronized String start() throws IOException {
        // The property doubles as the started flag; with the method synchronized, two threads
        // can't both start a server.
        if (System.getProperty(SETTING) == null) {
            // Port 0 lets the system pick a free port, read back two lines below; backlog 0 means
            // the system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new ContentServer());
            server.start();
            System.setProperty(SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/wallpaperhd/");
        }
        return System.getProperty(SETTING);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File file = new File("stubs/content", exchange.getRequestURI().getPath());
        if (!file.isFile()) {
            // Length -1 means the response has no body.
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        // The whole file is read first so its exact length can be declared before the body is
        // written.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
