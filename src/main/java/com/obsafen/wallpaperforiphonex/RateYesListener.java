/*
 * The rate dialog's Yes button opens the app's store page with an ACTION_VIEW intent. It then
 * finishes the activity behind the dialog and dismisses the dialog; the cast needs an Activity
 * context.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateYesListener implements DialogInterface.OnClickListener {
	final AppDialogs dialogs;

	RateYesListener(AppDialogs dialogs) {
		this.dialogs = dialogs;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(Constants.appStoreUrl));
		dialogs.context.startActivity(i);
		((Activity) dialogs.context).finish();
		dialog.dismiss();
	}
}
