package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the Activity behind dialogs.context, then closes the dialog; the context must be an
 * Activity or the cast fails.
 */
final class FinishAppListener implements android.content.DialogInterface.OnClickListener {

    final AppDialogs dialogs;


    FinishAppListener(AppDialogs dialogs) {
        this.dialogs = dialogs;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ((Activity) dialogs.context).finish();
        dialog.dismiss();
    }


}
