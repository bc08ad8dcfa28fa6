/*
 * Start screen with a banner ad, a title, home and share buttons, and a category list that
 * CategoriesLoadTask fills by writing this activity's items and categories fields directly.
 * Tapping a category passes it, serialized in a bundle, to WallPaperListActivity. Back and the
 * home button open rating or more-apps dialogs instead of leaving at once. The banner ad follows
 * the activity's pause, resume and destroy calls.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obsafen.wallpaperforiphonex.model.WallpaperCategory;

import java.util.ArrayList;
import java.util.Random;

import org.w3c.dom.NodeList;

public class ActivityMain extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	ListView categoryList;
	NodeList items;
	ArrayList categories;
	TextView titleView;
	ImageButton shareButton;
	ImageButton homeButton;
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//To set content view
		setContentView(R.layout.activity_main_layout);
		init();
		// init must run first, because the task's post-execute step binds its adapter to
		// categoryList.
		new CategoriesLoadTask(this, this).execute();
	}
	public void init(){
		adView = (AdView) findViewById(R.id.advBanneView);		
		AdRequest adRequest = new AdRequest.Builder().build(); 		
		adView.loadAd(adRequest);
		
		categoryList = (ListView) findViewById(R.id.listViewCategori);
		categoryList.setOnItemClickListener(this);
		
		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setText(Constants.appTitle);
		
		homeButton = (ImageButton) findViewById(R.id.btnHome);
		homeButton.setOnClickListener(this);
		
		shareButton = (ImageButton) findViewById(R.id.btnShare);
		shareButton.setOnClickListener(this);
	}
 
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// categories is the list the task built in adapter row order, so position indexes it
		// directly.
		WallpaperCategory category = (WallpaperCategory) categories.get(position);

		Intent i = new Intent(this, WallPaperListActivity.class);
		Bundle data = new Bundle();
		data.putSerializable("SelecttedCategori", category);
		// The bundle is nested under the same key it uses internally; WallPaperListActivity reads
		// both levels with that key.
		i.putExtra("SelecttedCategori", data);
		startActivity(i);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppDialogs dialogs = new AppDialogs(this);
			dialogs.showAlertRateDialog();
			// Returning true consumes back, so the activity is left through the rate dialog's
			// buttons, both of which finish it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		AppDialogs dialogs = new AppDialogs(this);

		switch (v.getId()) {
		case R.id.btnShare:
			dialogs.shareVia();
			break;
		case R.id.btnHome:
			Random rand = new Random();

			// nextInt(2) yields 0 or 1, so each dialog appears about half the time.
			int n = rand.nextInt(2);
			if (n == 1)
				dialogs.showAlertRateDialog();
			else
				dialogs.showAlertMoreAPPDialog();
			break;
		}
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
	   if(adView != null){
		   adView.destroy(); 
	   }
      super.onDestroy();
   }
}
