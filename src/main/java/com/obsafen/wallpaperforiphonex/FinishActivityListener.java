/*
 * Dialog click handler that closes the screen by casting dialogs.context to Activity and calling
 * finish. The dialogs must therefore be built with an Activity context.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityListener implements android.content.DialogInterface.OnClickListener {

    final AppDialogs dialogs;


    FinishActivityListener(AppDialogs dialogs) {
        this.dialogs = dialogs;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ((Activity) dialogs.context).finish();
    }


}
