/*
 * Drives ActivityMain under Robolectric against the local content server: the category list filled
 * from the feed, the share chooser, the rate and more-apps dialogs, and the network-problem dialog
 * when there is no network or the feed can't be read. Helpers start the screen and click a
 * dialog's button once it is showing, idling the main looper so background work and dialogs
 * settle. Static Constants fields are shared by tests and screens, so tests set launchCount before
 * opening the list screen and restore categoriesUrl in a finally.
 */
package com.obsafen.wallpaperforiphonex;

import static com.obsafen.wallpaperforiphonex.AppLauncher.idleUntil;
import static com.obsafen.wallpaperforiphonex.AppLauncher.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.obsafen.wallpaperforiphonex.model.WallpaperCategory;

import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    /**
     * start is idempotent, so all test classes in one JVM share a single server.
     */
    @BeforeClass
    public static void serveContent() throws Exception {
        ContentServer.start();
    }

    static ActivityMain startMain() {
        // setup runs create, start, postCreate, resume and visible, so the views exist when the
        // test reads them.
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /** Waits for a shown dialog with this title and clicks its button. */
    static void click(String title, int button) throws InterruptedException {
        // All three checks are needed: until the screen's background work shows the expected
        // dialog, the latest one may be null, dismissed or a different dialog.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles after the click so what the button posts, such as starting an activity or
        // finishing, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheCategoryNamesOfTheFeedUnderTheTitle() throws Exception {
        ActivityMain activity = startMain();
        // Right after setup the latest dialog already carries the app title, before the list has
        // loaded.
        assertEquals(Constants.appTitle, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Waits until the list has an adapter, which only comes after the feed is read; 10 s at
        // most.
        idleUntil(() -> activity.categoryList.getAdapter() != null);

        assertEquals(Constants.appTitle, activity.titleView.getText().toString());
        // The served feed has two categories, Nature then City; getView with a null convertView
        // builds a fresh TextView row for each.
        assertEquals(2, activity.categoryList.getAdapter().getCount());
        assertEquals("Nature", ((TextView) activity.categoryList.getAdapter().getView(0, null, activity.categoryList)).getText().toString());
        assertEquals("City", ((TextView) activity.categoryList.getAdapter().getView(1, null, activity.categoryList)).getText().toString());
    }

    @Test
    public void shareOpensAChooserForPlainText() {
        ActivityMain activity = startMain();
        activity.shareButton.performClick();

        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(Constants.appTitle, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Very good application"));
    }

    @Test
    public void homeShowsTheRateOrTheMoreAppsDialog() {
        ActivityMain activity = startMain();
        activity.homeButton.performClick();

        String title = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
        // Either title passes, since the test doesn't fix which of the two dialogs home brings up.
        assertTrue(title, title.equals(Constants.appTitle) || title.equals(Constants.hdAppTitle));
    }

    /** Yes on the dialog that show opens url and closes the screen; No only closes it. */
    static void yesOpensAndNoCloses(Consumer<ActivityMain> show, String title, String url) throws Exception {
        ActivityMain activity = startMain();
        show.accept(activity);
        // Showing the dialog must not finish the screen yet.
        assertFalse(activity.isFinishing());
        click(title, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(url, store.getDataString());
        assertTrue(activity.isFinishing());

        // A fresh screen is needed because the first one is already finishing; No must start
        // nothing yet still finish it.
        ActivityMain other = startMain();
        show.accept(other);
        click(title, AlertDialog.BUTTON_NEGATIVE);
        // getNextStartedActivity gives null when nothing was started, so this proves No opened no
        // store.
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }

    @Test
    public void rateDialogOnBackOpensTheStoreOnYesAndClosesOnNo() throws Exception {
        // Back on the main screen is the show step: it brings up the rate dialog.
        yesOpensAndNoCloses(AppLauncher::pressBack, Constants.appTitle, Constants.appStoreUrl);
    }

    @Test
    public void moreAppsDialogOpensTheHdStoreOnYesAndClosesOnNo() throws Exception {
        // Builds AppDialogs on the screen and shows the more-apps dialog directly, skipping home's
        // choice between the two dialogs.
        yesOpensAndNoCloses(main -> new AppDialogs(main).showAlertMoreAPPDialog(), Constants.hdAppTitle, Constants.hdStoreUrl);
    }

    /** Clicks OK on the network dialog and checks that it closed the screen. */
    static void okOnTheNetworkDialogCloses(Activity screen) throws InterruptedException {
        click("There is a problem with the network connection.", AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutNetworkBothScreensShowTheDialogAndOkClosesThem() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes every screen in this test see no connection; Robolectric
        // resets it after the test.
        shadowOf(manager).setActiveNetworkInfo(null);

        okOnTheNetworkDialogCloses(startMain());
        // Set to 1 so the list screen opens without the interstitial in front of its dialog.
        Constants.launchCount = 1;
        okOnTheNetworkDialogCloses(WallPaperListActivityTest.startNature());
    }

    @Test
    public void aFeedThatCannotBeReadShowsTheNetworkDialogOnBothScreens() throws Exception {
        String categoriesUrl = Constants.categoriesUrl;
        // The finally restores the shared static so later tests read the real feed.
        Constants.categoriesUrl = Constants.imageBaseUrl + "missing.xml";
        try {
            okOnTheNetworkDialogCloses(startMain());
        } finally {
            Constants.categoriesUrl = categoriesUrl;
        }

        Constants.launchCount = 1;
        // A category whose feed is missing.xml makes the list screen fail to read its feed and
        // show the same dialog.
        okOnTheNetworkDialogCloses(Robolectric.buildActivity(WallPaperListActivity.class,
                WallPaperListActivityTest.categoryIntent(new WallpaperCategory(3, "Space", 1, "missing.xml"))).setup().get());
    }
}
