package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityListener implements android.content.DialogInterface.OnClickListener {

    final AppDialogs activity;


    FinishActivityListener(AppDialogs activity) {
        this.activity = activity;
    }

    /**
     * Finishes the hosting activity only; unlike FinishAppListener it does not dismiss the dialog.
     */
    public final void onClick(DialogInterface dialog, int which) {
        ((Activity) activity.context).finish();
    }


}
