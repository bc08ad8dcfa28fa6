/*
 * The rate dialog's No button finishes the activity behind the dialog, then dismisses the dialog;
 * the cast needs an Activity context.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.content.DialogInterface;

final class RateNoListener implements DialogInterface.OnClickListener {
	final AppDialogs dialogs;

	RateNoListener(AppDialogs dialogs) {
		this.dialogs = dialogs;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((Activity) dialogs.context).finish();
		dialog.dismiss();
	}
}
