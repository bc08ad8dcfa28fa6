/*
 * Builds the list screen when run. The layout is set first so the later calls find their views,
 * and readCategory runs before initViews.
 */
package com.obsafen.wallpaperforiphonex;

final class WallpaperListSetupRunnable implements Runnable {

    final WallPaperListActivity activity;


    WallpaperListSetupRunnable(WallPaperListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.setContentView(R.layout.activity_wall_paper_list_layout);
        activity.readCategory();
        activity.initViews();
    }


}
