/*
 * Grid of wallpaper thumbnails for the category that ActivityMain passes in. Once launchCount is
 * above 1, the screen shows a wait layout, loads an interstitial and hands setup to
 * WallpaperListSetupRunnable after 2300 ms, with WallpaperListAdListener on the ad. Otherwise it
 * sets up at once. initViews resets the shared Constants.wallpapers list, binds it to the grid and
 * starts LoadWallpaperListTask. Tapping a thumbnail opens WallpaperActivity at that position.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obsafen.wallpaperforiphonex.adapter.ThumbnailAdapter;
import com.obsafen.wallpaperforiphonex.model.WallpaperCategory;

import java.util.ArrayList;

import org.w3c.dom.NodeList;

public class WallPaperListActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	GridView gridView;
	NodeList items;
	TextView titleView;
	WallpaperCategory category;
	ImageButton backButton;
	ImageButton shareButton;
	ThumbnailAdapter adapter;
	InterstitialAd interstitialAd;
	AdView adView;
	/**
	 * The delayed setup is posted on this handler and cleared in onDestroy so it cannot run after
	 * the activity is gone.
	 */
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admodPopUpID));
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		if (!interstitialAd.isLoaded())
			interstitialAd.loadAd(interstitialRequest);
		// launchCount starts at 1 and is shared with WallpaperActivity, so only the first of these
		// two screens opened in the process skips the wait.
		if (Constants.launchCount > 1) {
			setContentView(R.layout.activity_wall_paper_list_wait_layout);
			interstitialAd.setAdListener(new WallpaperListAdListener(this));
			handler.postDelayed(new WallpaperListSetupRunnable(this),
					2300);
		} else {
			Constants.launchCount++;
			setContentView(R.layout.activity_wall_paper_list_layout);
			// readCategory must come before initViews, which reads category for the title.
			readCategory();
			initViews();
		}
	}

	void initViews() {
		adView = (AdView) findViewById(R.id.advBanneView);		
		AdRequest adRequest = new AdRequest.Builder().build(); 		
		adView.loadAd(adRequest);		
		
		backButton = (ImageButton) findViewById(R.id.btnBack);
		shareButton = (ImageButton) findViewById(R.id.btnShare);
		gridView = (GridView) findViewById(R.id.gridViewWallPaper);
		// A fresh list replaces the shared one. WallpaperActivity later indexes it by grid
		// position, so both screens must see this same instance.
		Constants.wallpapers = new ArrayList();
		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setText(category.getCategoriName());
		adapter = new ThumbnailAdapter(this, Constants.wallpapers);
		gridView.setAdapter(adapter);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
		new LoadWallpaperListTask(this, this).execute();
	}

	void readCategory() {
		Intent intent = getIntent();
		Bundle data = intent.getBundleExtra("SelecttedCategori");
		category = (WallpaperCategory) data.getSerializable("SelecttedCategori");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.btnShare:
			new AppDialogs(this).shareVia();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(this, WallpaperActivity.class);
		Bundle data = new Bundle();
		// Only the index and name travel in the intent; WallpaperActivity looks the wallpaper up
		// in Constants.wallpapers.
		data.putInt("SelecttedItemIndex", position);
		data.putString("SelecttedCategoriName", category.getCategoriName());
		i.putExtra("SelecttedObject", data);
		startActivity(i);
	}
	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		// A null token removes every pending callback and message, including the delayed setup.
		handler.removeCallbacksAndMessages(null);
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);

	}
}
