/*
 * Test helpers and a launcher: idleUntil runs the main looper until a condition holds or ten
 * seconds pass, pressBack sends a Back press and release, and start serves the content, opens the
 * main screen, waits for its categories and prints the title and each category name. The other
 * test classes import idleUntil and pressBack statically.
 */
package com.obsafen.wallpaperforiphonex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: serves the content stand-in, launches ActivityMain in Robolectric (its host
 * here) and prints what the main screen shows. Not a test; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /** Runs the main looper until done holds, letting background tasks finish; 10 s at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is in wall-clock ms because the work being waited on runs on other threads,
        // not on the looper's fake clock.
        long end = System.currentTimeMillis() + 10000;
        // The first idle runs what is already queued; the loop then sleeps 20 ms between idles so
        // work on other threads can post its results.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // Fails the test instead of hanging when the condition never comes true.
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Presses and releases the Back key on the screen. */
    static void pressBack(Activity activity) {
        // Both events are sent so a screen acting on either key down or key up sees a full press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void start() throws Exception {
        ContentServer.start();
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The adapter is null until the categories have loaded, so reading it earlier would fail.
        idleUntil(() -> activity.categoryList.getAdapter() != null);
        System.out.println("Title: " + activity.titleView.getText());
        ListAdapter categories = activity.categoryList.getAdapter();
        for (int i = 0; i < categories.getCount(); i++) {
            System.out.println("Category: " + ((TextView) categories.getView(i, null, activity.categoryList)).getText());
        }
    }
}
