/*
 * Builds the app's share chooser and its three alert dialogs around a stored Context. The dialog
 * buttons get listener objects that hold this instance and reach the context through its field.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

public final class AppDialogs {
	/**
	 * Package-visible so the rate listeners can cast it to Activity and finish it; for those
	 * buttons it must be an Activity.
	 */
	Context context;

	public AppDialogs(Context context) {
		this.context = context;
	}

	public void shareVia() {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String subject = Constants.appTitle;
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,subject);
		String text = "Very good application, It's many nice Wallpaper for your phone.";

		sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
		// createChooser makes the user pick the target app each time instead of using a default.
		context.startActivity(Intent.createChooser(sharingIntent,
				Constants.appTitle));
	}

	public void showAlertRateDialog() {
		// The two-argument builder applies a light device theme; alertNoInternetConnection uses
		// the default theme.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle(Constants.appTitle);
		builder.setIcon(R.drawable.titleicon);
		builder.setMessage("Please rate 5 stars if you love this app.\n"
				+ " 1. Click [Yes] in this dialog\n"
				+ " 2. Scroll down and click 5 stars \n" + " 3.Leave us review \n"
				+ " Thanks you for support!");

		builder.setPositiveButton("Yes", new RateYesListener(this));
		builder.setNegativeButton("No", new RateNoListener(this));

		builder.create().show();
	}

	public void showAlertMoreAPPDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle(Constants.hdAppTitle);
		builder.setIcon(R.drawable.wallppperhdtitleicon);
		builder.setMessage("Wallpaper HD Application it's make your Phone to beautiful with more than 10000 Wallpaper.\n"
				+ "Do you want install it?");

		// Here No goes to FinishAppListener rather than only closing the dialog.
		builder.setNegativeButton("No", new FinishAppListener(this));
		builder.setPositiveButton("Yes", new OpenLinkListener(this));

		builder.create().show();
	}

	public void alertNoInternetConnection() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		// show() on the builder creates and shows the dialog in one step; its single button goes
		// to FinishActivityListener.
		builder.setTitle("There is a problem with the network connection.")
				.setMessage("Please check wify or 3G.")
				.setPositiveButton(android.R.string.yes, new FinishActivityListener(this))
				.setIcon(R.drawable.no_internet_icon).show();
	}
}
