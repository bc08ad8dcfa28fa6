/*
 * Builds the wallpaper screen when run. The layout is set first so the views exist, then
 * readExtras is called, then initViews.
 */
package com.obsafen.wallpaperforiphonex;

final class WallpaperSetupRunnable implements Runnable {

    final WallpaperActivity activity;


    WallpaperSetupRunnable(WallpaperActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        activity.setContentView(R.layout.activity_wallpaper_layout);
        activity.readExtras();
        activity.initViews();
    }


}
