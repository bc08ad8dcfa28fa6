/*
 * Checks Dispatcher end to end under Robolectric: a served JPEG decodes to its size over HTTP, a
 * 404 surfaces as ResponseException with its code, and a file whose EXIF orientation says 90
 * degrees comes back with width and height swapped.
 */
package com.lantemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.obsafen.wallpaperforiphonex.ContentServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    @Test
    public void loadsAServedImage() throws Exception {
        // start returns the base URL ending in a slash, so the file name is appended directly;
        // city1.jpg is 64x48.
        Bitmap bitmap = Dispatcher.with(RuntimeEnvironment.getApplication())
                .load(ContentServer.start() + "city1.jpg").get();
        assertEquals(64, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
    }

    @Test
    public void aMissingImageRaisesResponseException() throws Exception {
        try {
            Dispatcher.with(RuntimeEnvironment.getApplication()).load(ContentServer.start() + "missing.jpg").get();
            fail();
        } catch (ResponseException e) {
            assertEquals(404, e.code);
        }
    }

    @Test
    public void aFileIsTurnedByItsExifOrientation() throws Exception {
        File file = File.createTempFile("turned", ".jpg");
        // createTempFile makes the file, and Files.copy without options fails when the target
        // exists, so it is deleted first.
        file.delete();
        Files.copy(new File("stubs/content/wallpaperhd/city1.jpg").toPath(), file.toPath());
        ExifInterface exif = new ExifInterface(file.getPath());
        // The image itself stays 64x48; only the orientation tag changes, so the 48x64 result
        // shows the loader turned it by 90 degrees.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        Bitmap bitmap = Dispatcher.with(RuntimeEnvironment.getApplication()).load("file://" + file.getPath()).get();
        assertEquals(48, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());
    }
}
