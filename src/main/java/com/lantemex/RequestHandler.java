/*
 * Base for the handlers that Dispatcher tries in turn: each says whether it takes a request and
 * loads it into a Result, keeping the Context it needs. getStream opens the request's Uri through
 * the ContentResolver for subclasses that read local content.
 */
package com.lantemex;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

public abstract class RequestHandler {
    final Context context;

    RequestHandler(Context context) {
        this.context = context;
    }

    public abstract boolean canHandleRequest(Request data);

    public abstract Result load(Request request, int networkPolicy) throws IOException;

    InputStream getStream(Request request) throws IOException {
        return context.getContentResolver().openInputStream(request.uri);
    }

    /** What a handler loaded: a bitmap or a stream to decode, and how far to turn it. */
    public static final class Result {
        final Bitmap bitmap;
        /**
         * Read by Dispatcher.get only when bitmap is null; Dispatcher closes it after decoding.
         */
        final InputStream stream;
        final LoadedFrom loadedFrom;
        /**
         * Degrees; Dispatcher.get rotates the bitmap by this only when it is nonzero.
         */
        final int rotation;

        public Result(Bitmap bitmap, InputStream stream, LoadedFrom loadedFrom, int rotation) {
            this.bitmap = bitmap;
            this.stream = stream;
            this.loadedFrom = loadedFrom;
            this.rotation = rotation;
        }
    }
}
