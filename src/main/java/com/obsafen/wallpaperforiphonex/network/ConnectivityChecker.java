/*
 * Reports whether the device has a connected active network, asking ConnectivityManager on every
 * call so the answer follows the current state.
 */
package com.obsafen.wallpaperforiphonex.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityChecker {
    Context context;

    public ConnectivityChecker(Context context) {
        this.context = context;
    }

    // true when there is an active network and it is connected
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, counted as offline; the tests force this by setting the
        // active network to null.
        return info != null && info.isConnected();
    }
}
