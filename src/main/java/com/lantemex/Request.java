/*
 * Pairs a parsed Uri with the Dispatcher that made it, so get runs the whole load through that
 * dispatcher; IOExceptions pass straight through.
 */
package com.lantemex;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public final class Request {
    final Dispatcher dispatcher;
    final Uri uri;

    Request(Dispatcher dispatcher, Uri uri) {
        this.dispatcher = dispatcher;
        this.uri = uri;
    }

    /** Loads and decodes the image on the calling thread. */
    public Bitmap get() throws IOException {
        return dispatcher.get(this);
    }
}
