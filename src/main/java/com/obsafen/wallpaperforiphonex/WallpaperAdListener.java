/*
 * Ad listener that shows the interstitial captured at construction as soon as it loads, then
 * resets Constants.launchCount to zero. It must be built after activity.interstitialAd is
 * assigned, because it copies that reference only once.
 */
package com.obsafen.wallpaperforiphonex;

import com.google.android.gms.ads.InterstitialAd;

final class WallpaperAdListener extends com.google.android.gms.ads.AdListener {

    // the interstitial this listener was set on; initViews later replaces activity.interstitialAd
    final InterstitialAd interstitialAd;


    WallpaperAdListener(WallpaperActivity activity) {

        super();
        this.interstitialAd = activity.interstitialAd;
    }

    public final void onAdLoaded() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            Constants.launchCount = 0;
        }
    }

    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }


}
