/*
 * Ad listener that holds the activity; its onAdLoaded does nothing, so a loaded ad triggers no
 * action.
 */
package com.obsafen.wallpaperforiphonex;

final class EmptyAdListener extends com.google.android.gms.ads.AdListener {

    final WallpaperActivity activity;


    EmptyAdListener(WallpaperActivity activity) {

        super();
        this.activity = activity;
    }

    public final void onAdLoaded() {
    }


}
