/*
 * Dialog click handler that opens Constants.hdStoreUrl with an ACTION_VIEW intent, then finishes
 * the Activity behind dialogs.context and dismisses the dialog. The context must be an Activity
 * for the finish cast to succeed.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenLinkListener implements android.content.DialogInterface.OnClickListener {

    final AppDialogs dialogs;


    OpenLinkListener(AppDialogs dialogs) {
        this.dialogs = dialogs;
    }


    public final void onClick(DialogInterface dialog, int which) {
		Intent openStoreIntent = new Intent(Intent.ACTION_VIEW);
		openStoreIntent.setData(Uri.parse(Constants.hdStoreUrl));
        dialogs.context.startActivity(openStoreIntent);
        ((Activity) dialogs.context).finish();
        dialog.dismiss();
    }


}
