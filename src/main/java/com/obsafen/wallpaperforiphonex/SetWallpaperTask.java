/*
 * Loads the selected wallpaper's full image and applies it as the device wallpaper while a
 * non-cancelable dialog covers the screen. onPreExecute shows activity.setDialog. doInBackground
 * fetches the image through Dispatcher from Constants.imageBaseUrl plus the wallpaper's view path
 * and passes it to WallpaperManager. onPostExecute applies the returned bitmap through
 * WallpaperManager again, dismisses the dialog and toasts the result.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lantemex.Dispatcher;

import java.io.IOException;

final class SetWallpaperTask extends AsyncTask<String, Integer, Bitmap> {

    final WallpaperActivity activity;


    SetWallpaperTask(WallpaperActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Loads the full image through Dispatcher and sets it as wallpaper off the UI thread; a failed
     * load returns null, which onPostExecute reports as an error.
     */
    protected final Bitmap doInBackground(String... strings) {
        Bitmap bitmap = null;
        try {
            bitmap = Dispatcher.with(activity.getApplicationContext()).load(Constants.imageBaseUrl + activity.wallpaper.getViewImage()).get();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        try {
            // A failure here is only logged. The bitmap is still returned, and onPostExecute calls
            // setBitmap once more.
            WallpaperManager.getInstance(activity.getApplicationContext()).setBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        try {
            if (bitmap == null) {
                // Sending the null case through the catch gives one error path: dismiss the
                // dialog, show the error toast and show the optional interstitial.
                throw new IOException("The image could not be loaded");
            }

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getBaseContext());
            wallpaperManager.setBitmap(bitmap);

            activity.setDialog.dismiss();

            WallpaperActivity.toast(activity ,"Set Background successfully!");
        } catch (IOException e) {
            e.printStackTrace();
            activity.setDialog.dismiss();
            WallpaperActivity.toast(activity, "Set Background error!");

            // The interstitial is shown only after a failure, and only if it has finished loading.
            if(activity.interstitialAd.isLoaded())
            {
                activity.interstitialAd.show();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        activity.setDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
        activity.setDialog.setMessage("Please wait...");
        activity.setDialog.setTitle(Constants.appTitle);
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it on either path.
        activity.setDialog.setCancelable(false);
        activity.setDialog.show();
    }
}
