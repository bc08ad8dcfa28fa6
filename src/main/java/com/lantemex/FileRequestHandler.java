/*
 * Serves requests whose URI scheme is file. It opens the request's stream, reads the EXIF
 * orientation tag from the file at the URI's path, and returns the stream as a disk-loaded Result
 * together with a rotation in degrees.
 */
package com.lantemex;

import android.content.Context;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

final class FileRequestHandler extends RequestHandler {

    FileRequestHandler(Context context) {
        super(context);
    }

    @Override
    public boolean canHandleRequest(Request data) {
        // This is an exact, case-sensitive match, and a URI without a scheme gives null and is
        // refused.
        return "file".equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        InputStream is = getStream(request);
        ExifInterface exifInterface = new ExifInterface(request.uri.getPath());
        int val = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL); //(通过TAG_ORIENTATION来获取图片的方向)
        int rotation;
        switch (val){
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            // Every other tag value falls through to no rotation, including the missing-tag
            // default ORIENTATION_NORMAL and the flipped or transposed orientations.
            default:
                rotation = 0;
                break;
        }
        return new Result(null, is, LoadedFrom.DISK, rotation);
    }
}
