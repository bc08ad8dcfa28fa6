/*
 * Tests the wallpaper list screen under Robolectric: opening a category lists its wallpapers from
 * the served feed, the interstitial takes the screen first once launchCount is above one, and the
 * back and share buttons work. Every test starts with launchCount 1 so the list shows directly.
 * The helpers build the screen from the same intent the main screen sends and wait until the grid
 * holds the feed's entries.
 */
package com.obsafen.wallpaperforiphonex;

import static com.obsafen.wallpaperforiphonex.AppLauncher.idleUntil;
import static com.obsafen.wallpaperforiphonex.AppLauncher.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.obsafen.wallpaperforiphonex.model.WallpaperCategory;
import com.obsafen.wallpaperforiphonex.model.WallpaperImages;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallPaperListActivityTest {

    @BeforeClass
    public static void serveContent() throws Exception {
        ContentServer.start();
    }

    @Before
    public void noInterstitialYet() {
        // launchCount is static and survives between tests; at 1 the grid opens at once.
        Constants.launchCount = 1;
    }

    /** The intent that ActivityMain.onItemClick puts together for a category. */
    static Intent categoryIntent(WallpaperCategory category) {
        // The category is a Serializable inside a Bundle, and both go under the same key, one
        // nested in the other.
        Bundle data = new Bundle();
        data.putSerializable("SelecttedCategori", category);
        return new Intent().putExtra("SelecttedCategori", data);
    }

    /** Starts the list screen as picking the Nature category does. */
    static WallPaperListActivity startNature() {
        return Robolectric.buildActivity(WallPaperListActivity.class,
                categoryIntent(new WallpaperCategory(1, "Nature", 1, "nature.xml"))).setup().get();
    }

    static WallPaperListActivity openNature() throws InterruptedException {
        WallPaperListActivity activity = startNature();
        // The Nature feed lists three wallpapers, so a count of 3 means loading has finished.
        idleUntil(() -> activity.gridView.getAdapter().getCount() == 3);
        return activity;
    }

    @Test
    public void pickingACategoryListsItsWallpapersUnderItsName() throws Exception {
        ActivityMain main = ActivityMainTest.startMain();
        idleUntil(() -> main.categoryList.getAdapter() != null);
        // Position 1 is City, the second category.
        main.categoryList.performItemClick(null, 1, 1);

        // Robolectric records the started intent without opening the next screen, so the test
        // builds it from that intent.
        WallPaperListActivity activity = Robolectric.buildActivity(WallPaperListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idleUntil(() -> activity.gridView.getAdapter().getCount() == 2);
        assertEquals("City", activity.titleView.getText().toString());
        // The screen leaves its wallpapers in the static Constants.wallpapers, in feed order.
        assertEquals("city1_thumb.jpg", ((WallpaperImages) Constants.wallpapers.get(0)).getThumbImage());
        assertEquals("city2.jpg", ((WallpaperImages) Constants.wallpapers.get(1)).getViewImage());
    }

    @Test
    public void theInterstitialComesFirstOnceLaunchCountPassesOne() throws Exception {
        // 2 is above one, so this open shows the interstitial first.
        Constants.launchCount = 2;
        WallPaperListActivity activity = startNature();
        // While the interstitial is in front the grid isn't inflated yet, and the counter is
        // already back at 0.
        assertNull(activity.findViewById(R.id.gridViewWallPaper));
        assertEquals(0, Constants.launchCount);

        // Advances the fake clock past the 2.3 s wait so the grid screen replaces the
        // interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        idleUntil(() -> activity.gridView != null && activity.gridView.getAdapter().getCount() == 3);

        // Later opens skip the interstitial and count up, 0 to 1 and then 1 to 2, so the open
        // after these would show it again.
        openNature();
        assertEquals(1, Constants.launchCount);
        openNature();
        assertEquals(2, Constants.launchCount);
    }

    @Test
    public void backAndShareButtons() throws Exception {
        WallPaperListActivity activity = openNature();
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());

        // Reset because the first open raised the counter from 1 to 2, which would put the
        // interstitial in front of the next open.
        Constants.launchCount = 1;
        WallPaperListActivity other = openNature();
        pressBack(other);
        assertTrue(other.isFinishing());
    }
}
