/*
 * Immutable holder for a downloaded stream, whether it came from cache, and its declared content
 * length; this constructor always leaves the bitmap null.
 */
package com.lantemex;

import android.graphics.Bitmap;

import java.io.InputStream;

public final class Response {

    final InputStream stream;
    final Bitmap bitmap;
    final boolean cached;
    final long contentLength;

    public Response(InputStream stream, boolean loadedFromCache, long contentLength) {
        // A null stream is refused up front, so getInputStream never returns null.
        if (stream == null) {
            throw new IllegalArgumentException("Stream may not be null.");
        }

        this.stream = stream;
        this.bitmap = null;
        this.cached = loadedFromCache;
        this.contentLength = contentLength;
    }

    public InputStream getInputStream() {
        return stream;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getContentLength() {
        return contentLength;
    }
}
