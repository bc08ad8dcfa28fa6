package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the Activity behind activity.context, then closes the dialog; the context must be an
 * Activity or the cast fails.
 */
final class FinishAppListener implements android.content.DialogInterface.OnClickListener {

    final AppDialogs activity;


    FinishAppListener(AppDialogs activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ((Activity) activity.context).finish();
        dialog.dismiss();
    }


}
