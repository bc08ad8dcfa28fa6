/*
 * Shows one wallpaper at a time from the shared Constants.wallpapers list, starting at the index
 * passed by WallPaperListActivity. Like the list screen, it shows a wait layout and defers setup
 * by 2300 ms once launchCount exceeds 1. Otherwise it reads the extras and builds its views at
 * once. Previous and next move the index within bounds and reload the image with Glide from
 * imageBaseUrl plus the item's view image name. Download and set-wallpaper each start their own
 * task.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obsafen.wallpaperforiphonex.model.WallpaperImages;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WallpaperActivity extends Activity implements View.OnClickListener {
	/**
	 * Index into Constants.wallpapers; onClick keeps it between 0 and wallpaperCount - 1.
	 */
	int currentIndex;
	TextView titleView;
	WallpaperImages wallpaper;
	ImageButton downloadButton;
	ImageButton nextButton;
	ImageButton prevButton;
	ImageButton backButton;
	/**
	 * Read once in initViews, so items added to the shared list later are not reachable with next.
	 */
	int wallpaperCount;
	ImageView wallpaperView;
	String categoryName;
	Toast toast;
	ProgressDialog downloadDialog;
	ProgressDialog setDialog;
	TextView setWallpaperView;
	InterstitialAd interstitialAd;
	AdView adView;
	final Handler handler = new Handler();

	public WallpaperActivity() {
		currentIndex = 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admodPopUpID));
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		if (!interstitialAd.isLoaded())
			interstitialAd.loadAd(interstitialRequest);
		if (Constants.launchCount > 1) {
			setContentView(R.layout.activity_wall_paper_list_wait_layout);
			interstitialAd.setAdListener(new WallpaperAdListener(this));
			handler.postDelayed(new WallpaperSetupRunnable(this), 2300);
		} else {
			Constants.launchCount++;
			setContentView(R.layout.activity_wallpaper_layout);
			readExtras();
			initViews();
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the pending delayed setup so it cannot run after destruction.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	void readExtras() {
		Intent intent = getIntent();
		Bundle data = intent.getBundleExtra("SelecttedObject");
		currentIndex = data.getInt("SelecttedItemIndex");
		categoryName = data.getString("SelecttedCategoriName");
	}

	void initViews() {

		adView = (AdView) findViewById(R.id.advBanneView);		
		AdRequest adRequest = new AdRequest.Builder().build(); 		
		adView.loadAd(adRequest);		
		
		// A second interstitial replaces the one made in onCreate and reuses the banner's request.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admodPopUpID));
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new EmptyAdListener(this));
		if (interstitialAd.isLoaded())
			interstitialAd.show();
		wallpaperCount = Constants.wallpapers.size();
		wallpaperView = (ImageView) findViewById(R.id.imgWallpaper);
		setWallpaperView = (TextView) findViewById(R.id.txtSetWallpaper);
		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setText(categoryName);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		downloadButton = (ImageButton) findViewById(R.id.btnDownLoad);
		prevButton = (ImageButton) findViewById(R.id.btnPrev);
		nextButton = (ImageButton) findViewById(R.id.btnNext);
		titleView.setText(categoryName);
		loadWallpaper();
		backButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		setWallpaperView.setOnClickListener(this);
	}

	private void loadWallpaper() {
		// The index is not checked here; onClick keeps it in range.
		wallpaper = (WallpaperImages) Constants.wallpapers.get(currentIndex);
		Glide.with(this).load(Constants.imageBaseUrl + wallpaper.getViewImage())
				.placeholder(R.drawable.loading).error(R.drawable.noimage)
				.into(wallpaperView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.btnDownLoad:
			// Downloads the image currently shown, built from the same URL as in loadWallpaper.
			new DownloadWallpaperTask(this).execute(Constants.imageBaseUrl + wallpaper.getViewImage());
			break;
		case R.id.btnNext:
			// With wallpaperCount 5 and currentIndex 4 this is false, so next does nothing on the
			// last item; an empty list gives -1 and never advances.
			if (currentIndex < wallpaperCount - 1) {
				currentIndex++;
				loadWallpaper();
			}
			break;
		case R.id.btnPrev:
			if (currentIndex > 0) {
				currentIndex--;
				loadWallpaper();
			}
			break;
		case R.id.txtSetWallpaper:
			new SetWallpaperTask(this).execute();
			break;
		}
	}

	// copies the whole input stream to the output stream
	static void copyStream(InputStream input, OutputStream output) throws IOException {
		// Copies in 1024-byte chunks until read returns -1. Only the count read is written, so a
		// short final read adds no stale bytes. Neither stream is closed here.
		byte[] buffer = new byte[1024];
		while (true) {
			int read = input.read(buffer);
			if (read == -1) {
				return;
			}
			output.write(buffer, 0, read);
		}
	}

	public static boolean createDirIfNotExists(String path) { 
		boolean ret = true;

		// path is taken relative to the external storage root.
		File file = new File(Environment.getExternalStorageDirectory(), path);
		if (!file.exists()) {
			// mkdirs also creates missing parents and returns false on failure. An existing path,
			// even a plain file, returns true.
			if (!file.mkdirs()) {
				ret = false;
			}
		}
		return ret;
	}

	// shows a custom toast, replacing the one currently shown
	static void toast(WallpaperActivity activity, String message) {
		try {
			Context context = activity.getApplicationContext();
			View layout = activity.getLayoutInflater().inflate(R.layout.toat, null);
			TextView text = (TextView) layout.findViewById(R.id.txtToast);
			// Cancelling the previous toast first keeps quick successive messages from queuing.
			if (activity.toast != null) {
				activity.toast.cancel();
				activity.toast = null;
			}
			activity.toast = new Toast(context);
			activity.toast.setView(layout);
			text.setText(message);
			activity.toast.setGravity(Gravity.CENTER, 0, 0);
			activity.toast.setDuration(Toast.LENGTH_SHORT);
			activity.toast.show();
		} catch (Exception e) {
		}
	}
}
