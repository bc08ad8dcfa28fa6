package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenLinkListener implements android.content.DialogInterface.OnClickListener {

    final AppDialogs activity;


    OpenLinkListener(AppDialogs activity) {
        this.activity = activity;
    }


    /**
     * Opens Constants.hdStoreUrl in whichever app handles ACTION_VIEW, then finishes the hosting
     * activity and closes the dialog.
     */
    public final void onClick(DialogInterface dialog, int which) {
		Intent openStoreIntent = new Intent(Intent.ACTION_VIEW);
		openStoreIntent.setData(Uri.parse(Constants.hdStoreUrl));
        activity.context.startActivity(openStoreIntent);
        ((Activity) activity.context).finish();
        dialog.dismiss();
    }


}
