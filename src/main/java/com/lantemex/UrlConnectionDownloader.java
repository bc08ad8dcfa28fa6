/*
 * Opens the Uri as an HttpURLConnection, rejects any status outside 200–299 and otherwise hands
 * back the open body stream with its length.
 */
package com.lantemex;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads over HttpURLConnection; an answer that isn't 2xx throws ResponseException. */
final class UrlConnectionDownloader implements Downloader {

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        // getResponseCode sends the request and waits for the status; it throws IOException when
        // no connection can be made.
        int code = connection.getResponseCode();
        // Example: a 404 drops the connection and throws a ResponseException with code 404 and a
        // message of "404 " plus the server's reason phrase.
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new ResponseException(code + " " + connection.getResponseMessage(), networkPolicy, code);
        }
        // getContentLengthLong gives -1 when the server sends no length.
        return new Response(connection.getInputStream(), false, connection.getContentLengthLong());
    }
}
