/*
 * Entry point of the loader: with builds a Dispatcher over a URLConnection downloader, load parses
 * a path into a Request, and Request.get calls back into get here. get asks each handler in list
 * order whether it takes the request, loads through the first that does, decodes a stream if no
 * bitmap came back, and turns the result by the handler's rotation.
 */
package com.lantemex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class Dispatcher {
    final List<RequestHandler> requestHandlers;

    Dispatcher(Context context, Downloader downloader) {
        // Order matters: get stops at the first handler whose canHandleRequest is true, so the
        // file handler is always asked before the network one.
        requestHandlers = Arrays.asList(new FileRequestHandler(context),
                new NetworkRequestHandler(context, downloader));
    }

    public static Dispatcher with(Context context) {
        return new Dispatcher(context, new UrlConnectionDownloader());
    }

    public Request load(String path) {
        return new Request(this, Uri.parse(path));
    }

    /** Loads the request through the first handler that takes it and turns it by its rotation. */
    Bitmap get(Request request) throws IOException {
        for (RequestHandler handler : requestHandlers) {
            if (handler.canHandleRequest(request)) {
                // Network policy is always 0 here, so no policy bit reaches the handler.
                RequestHandler.Result result = handler.load(request, 0);
                Bitmap bitmap = result.bitmap;
                // A handler gives either a ready bitmap or a stream; only the stream case is
                // decoded, and the stream is closed in finally even when decodeStream throws.
                if (bitmap == null) {
                    try {
                        bitmap = BitmapFactory.decodeStream(result.stream);
                    } finally {
                        result.stream.close();
                    }
                }
                // decodeStream returns null for data it can't read, which becomes an IOException
                // naming the Uri.
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + request.uri);
                }
                // Example: rotation 90 on a 64x48 bitmap gives a new 48x64 bitmap; the last
                // argument true filters while transforming.
                if (result.rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(result.rotation);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                return bitmap;
            }
        }
        // Reached only when no handler accepts the request.
        throw new IOException("No handler for " + request.uri);
    }
}
