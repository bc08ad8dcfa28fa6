/*
 * Ad listener for the list screen. When an ad loads, it shows activity.interstitialAd, read at
 * that moment rather than at construction, and resets Constants.launchCount to zero.
 */
package com.obsafen.wallpaperforiphonex;

final class WallpaperListAdListener extends com.google.android.gms.ads.AdListener {

    final WallPaperListActivity activity;


    WallpaperListAdListener(WallPaperListActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onAdLoaded() {

        if(activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.show();
            Constants.launchCount = 0;
        }
    }

    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
