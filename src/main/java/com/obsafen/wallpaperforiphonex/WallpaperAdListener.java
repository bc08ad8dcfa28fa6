package com.obsafen.wallpaperforiphonex;

final class WallpaperAdListener extends com.google.android.gms.ads.AdListener {

    final WallpaperActivity activity;


    WallpaperAdListener(WallpaperActivity activity) {

        super();
        this.activity = activity;
    }

    /**
     * Shows the interstitial as soon as it loads, and resets Constants.launchCount only when it
     * was actually shown.
     */
    public final void onAdLoaded() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
            Constants.launchCount = 0;
        }
    }

    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }


}
