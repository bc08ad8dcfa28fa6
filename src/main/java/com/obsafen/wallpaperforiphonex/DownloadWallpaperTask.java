/*
 * Downloads the wallpaper image at a given URL onto external storage while a progress dialog on
 * the activity is shown. onPreExecute builds and shows activity.downloadDialog. doInBackground
 * streams the bytes to a file named from the activity's categoryName and currentIndex, then sets
 * the downloaded flag. onPostExecute dismisses the dialog and reports the outcome, which depends
 * on the flag and not on the returned Bitmap.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

final class DownloadWallpaperTask extends AsyncTask<String, Integer, Bitmap> {

    /**
     * The activity supplies the parts of the save path and owns the dialog that this task shows
     * and dismisses.
     */
    final WallpaperActivity activity;
    /**
     * Set only after the copy, flush and close have all succeeded. It is read in onPostExecute on
     * the main thread, which runs after doInBackground returns.
     */
    boolean downloaded;

    DownloadWallpaperTask(WallpaperActivity activity) {super();this.activity = activity;}

    /**
     * Saves the image at urls[0] as BackgroudHD/Online/<categoryName>/<currentIndex>.jpg on
     * external storage; category Nature with index 3 gives .../Nature/3.jpg.
     */
    protected final Bitmap doInBackground(String... urls) {
        InputStream inputStream;
        OutputStream output = null;

        URL url;
        try {
            url = new URL(urls[0]);
            inputStream = url.openStream();

            try {
                // The folder must exist before FileOutputStream can create the file inside it.
                WallpaperActivity.createDirIfNotExists("BackgroudHD/Online/" + activity.categoryName);
                output = new FileOutputStream(Environment.getExternalStorageDirectory()
                        .toString() + "/BackgroudHD/Online/" + activity.categoryName + "/" + activity.currentIndex + ".jpg");
                WallpaperActivity.copyStream(inputStream, output);
                inputStream.close();
                // Nulling the stream keeps the finally block from closing it a second time.
                inputStream = null;
                output.flush();
                output.close();
                downloaded = true;
                WallpaperActivity.toast(activity, "Download successful!");
            } catch (Exception e) {
                WallpaperActivity.toast(activity, "Download error!");
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                // Runs on every way out of the inner try, including the return from its catch, so
                // the file stream is closed even when the copy fails partway.
                if (output != null) output.close();
                if (inputStream != null) inputStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // null is returned on success and on the outer failure path; onPostExecute ignores the
        // value and reports whether the file was saved.
        return null;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        activity.downloadDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
        activity.downloadDialog.setTitle("Save To BackgroudHD Folder");
        activity.downloadDialog.setMessage("Downloading...");
        activity.downloadDialog.setIndeterminate(false);
        activity.downloadDialog.show();
    }

    protected final void onPostExecute(Bitmap result) {
        activity.downloadDialog.dismiss();
        WallpaperActivity.toast(activity, downloaded ? "Downloaded successful!" : "Download error!");
    }
}
