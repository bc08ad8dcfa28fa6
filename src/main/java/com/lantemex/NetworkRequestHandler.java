/*
 * Takes only http and https Uris and loads them through the Downloader it was given, passing the
 * network policy through unchanged.
 */
package com.lantemex;

import android.content.Context;

import java.io.IOException;

final class NetworkRequestHandler extends RequestHandler {
    final Downloader downloader;

    NetworkRequestHandler(Context context, Downloader downloader) {
        super(context);
        this.downloader = downloader;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme();
        // The comparison is case-sensitive and null-safe: a Uri without a scheme gives null here
        // and so false.
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        Response response = downloader.load(request.uri, networkPolicy);
        // Wraps whatever the Response holds, a bitmap or a stream, with source NETWORK and
        // rotation 0, so Dispatcher.get never turns a downloaded image.
        return new Result(response.getBitmap(), response.getInputStream(), LoadedFrom.NETWORK, 0);
    }
}
