/*
 * Tests the single-wallpaper screen reached by tapping a thumbnail on the Nature list: stepping
 * between wallpapers and stopping at the ends, the wait screen with its late-loading interstitial
 * and Back, and download and set-as-wallpaper for a served image and for a missing one. Helpers go
 * through the list screen so the screen gets the intent a real tap makes, then idle past the 2.3 s
 * wait. Results are read from the screen's fields, Robolectric's toast and wallpaper shadows and
 * the saved file.
 */
package com.obsafen.wallpaperforiphonex;

import static com.obsafen.wallpaperforiphonex.AppLauncher.idleUntil;
import static com.obsafen.wallpaperforiphonex.AppLauncher.pressBack;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.obsafen.wallpaperforiphonex.model.WallpaperImages;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @BeforeClass
    public static void serveContent() throws Exception {
        ContentServer.start();
    }

    /** Opens the Nature list and picks the thumbnail at this index; the wait screen comes next. */
    static ActivityController<WallpaperActivity> picked(int index) throws Exception {
        // Opening the list raises the counter from 1 to 2, so the wallpaper screen shows the
        // interstitial and resets it to 0, as pick asserts.
        Constants.launchCount = 1;
        WallPaperListActivity list = WallPaperListActivityTest.openNature();
        list.gridView.performItemClick(null, index, index);
        // Only builds the controller; callers choose how far to drive its lifecycle.
        return Robolectric.buildActivity(WallpaperActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** Picks the thumbnail at this index and waits past the interstitial. */
    static WallpaperActivity pick(int index) throws Exception {
        WallpaperActivity activity = picked(index).setup().get();
        assertEquals(0, Constants.launchCount);
        // Advances the fake clock past the 2.3 s wait so the wallpaper view replaces the wait
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        return activity;
    }

    @Test
    public void opensThePickedWallpaperAndStepsToTheEnds() throws Exception {
        WallpaperActivity activity = pick(1);
        assertEquals("Nature", activity.titleView.getText().toString());
        // Index 1 of the Nature list is nature2.jpg.
        assertEquals("nature2.jpg", activity.wallpaper.getViewImage());

        // From nature2 the first Next reaches nature3 and the second stays there at the end; then
        // three Prev taps go to nature2, nature1 and stay at nature1.
        activity.nextButton.performClick();
        activity.nextButton.performClick();
        assertEquals("nature3.jpg", activity.wallpaper.getViewImage());
        activity.prevButton.performClick();
        activity.prevButton.performClick();
        activity.prevButton.performClick();
        assertEquals("nature1.jpg", activity.wallpaper.getViewImage());

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWaitScreenShowsAnAdThatLoadsLateAndEndsOnBack() throws Exception {
        // create only: onCreate runs but not start or resume.
        WallpaperActivity activity = picked(0).create().get();
        // the 2.3 s wait ends before the first interstitial has loaded
        new WallpaperSetupRunnable(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Constants.launchCount);

        // This second pick, fully set up, is still on the wait screen when Back is pressed.
        ActivityController<WallpaperActivity> waiting = picked(0).setup();
        pressBack(waiting.get());
        assertTrue(waiting.get().isFinishing());
        // Destroying the screen before advancing the clock makes the wait's end land on a
        // destroyed screen, which must not throw.
        waiting.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
    }

    @Test
    public void aMissingImageIsReportedAsAnError() throws Exception {
        WallpaperActivity activity = pick(0);
        // Swaps in a wallpaper named missing.jpg, a file the content folder doesn't hold, so both
        // actions fail.
        activity.wallpaper = new WallpaperImages(9, "missing_thumb.jpg", "missing.jpg");
        activity.downloadButton.performClick();
        // The progress dialog closes when the download attempt ends, successful or not.
        idleUntil(() -> !activity.downloadDialog.isShowing());
        assertFalse(ShadowToast.showedCustomToast("Downloaded successful!", R.id.txtToast));
        // showedCustomToast matches the text in the view with id txtToast, so both the message and
        // the custom layout are checked.
        assertTrue(ShadowToast.showedCustomToast("Download error!", R.id.txtToast));

        activity.setWallpaperView.performClick();
        idleUntil(() -> !activity.setDialog.isShowing());
        assertTrue(ShadowToast.showedCustomToast("Set Background error!", R.id.txtToast));
        // A failed set leaves no system wallpaper, so the shadow gives null.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void downloadSavesTheServedImage() throws Exception {
        WallpaperActivity activity = pick(2);
        activity.downloadButton.performClick();
        idleUntil(() -> !activity.downloadDialog.isShowing());

        // Index 2 is nature3.jpg, saved under its list index as 2.jpg in the category's folder.
        File saved = new File(Environment.getExternalStorageDirectory(), "BackgroudHD/Online/Nature/2.jpg");
        // Byte equality shows the file was saved exactly as served, not re-encoded.
        assertArrayEquals(Files.readAllBytes(new File("stubs/content/wallpaperhd/nature3.jpg").toPath()),
                Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowToast.showedCustomToast("Downloaded successful!", R.id.txtToast));
    }

    @Test
    public void setWallpaperMakesTheServedImageTheWallpaper() throws Exception {
        WallpaperActivity activity = pick(0);
        activity.setWallpaperView.performClick();
        idleUntil(() -> !activity.setDialog.isShowing());

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper keeps the 64x48 size of the served nature1.jpg.
        assertEquals(64, wallpaper.getWidth());
        assertEquals(48, wallpaper.getHeight());
        assertTrue(ShadowToast.showedCustomToast("Set Background successfully!", R.id.txtToast));
    }
}
