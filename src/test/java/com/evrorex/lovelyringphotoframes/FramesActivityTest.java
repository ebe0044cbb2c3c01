/*
 * Tests the grid activity end to end under Robolectric. Each test starts FramesActivity through
 * the launch intent, taps cells, and checks views, toasts, dialogs, started intents and
 * SharedPreferences. Ad outcomes are set per test with RewardedVideoAd.grantRewardOnNextShow and
 * failNextLoad, which affect only the next ad; network state is set through the shadow
 * ConnectivityManager. Every helper step that posts to the main looper is followed by idle, and
 * image checks poll until the loader's background work lands. Frames at positions 2, 7 and 10
 * start locked.
 */
package com.evrorex.lovelyringphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrorex.lovelyringphotoframes.Activity.FramesActivity;
import com.evrorex.lovelyringphotoframes.Activity.PreviewActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the grid as a user does, then the paths where a tap must be refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesActivityTest {
    /**
     * Must match the preferences file the app stores unlock flags in; the reward test reads
     * frame_sevenValue from it.
     */
    private static final String PREFERENCES = "com.evrorex.lovelyringphotoframes";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchShowsTheGridOfFramesWithLocksAndBanner() {
        AppCompatActivity grid = launch().get();

        ActionBar actionBar = grid.getSupportActionBar();
        assertEquals("Lovely Ring Frames", actionBar.getTitle());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        assertEquals(14, recycler.getAdapter().getItemCount());
        // Two columns: on a 320-pixel-wide display each cell is 160 pixels, so cell 1 starts at x
        // = 160 on the same row as cell 0.
        int halfScreen = app.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(cell(grid, 0).getTop(), cell(grid, 1).getTop());
        assertEquals(halfScreen, cell(grid, 1).getLeft());
        for (int position = 0; position < 14; position++) {
            View cell = cell(grid, position);
            assertEquals(halfScreen, cell.findViewById(R.id.inner_lay).getWidth());
            assertShowsFrame(cell.findViewById(R.id.country_photo), position);
            // On a fresh install with no unlock saved, positions 2, 7 and 10 are the only locked
            // ones.
            assertEquals("lock of cell " + position, position == 2 || position == 7 || position == 10,
                    isLocked(cell));
        }
        ViewGroup adContainer = grid.findViewById(R.id.adView);
        assertEquals(1, adContainer.getChildCount());
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        // A positive height shows loadAd ran on the banner, because its measured height comes from
        // the minimum height set there.
        assertTrue(adContainer.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void tappingAnUnlockedFrameOpensItsPreview() {
        AppCompatActivity grid = launch().get();

        tap(grid, 3);

        assertShowsFrame(openedPreview(grid).get().findViewById(R.id.preview_frame), 3);
    }

    @Test
    public void rewardedVideoUnlocksTheTappedFrameAndOpensItsPreview() {
        AppCompatActivity grid = launch().get();
        // Set before the tap so the ad shown for this tap pays its reward; the flag clears after
        // one show.
        RewardedVideoAd.grantRewardOnNextShow();

        // performClick without idle, so the progress dialog is caught while the ad load is still
        // waiting on the looper.
        cell(grid, 7).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Video Ad Loading ....", shadowOf(dialog).getMessage());
        // Runs the load posted to the main looper; every check below relies on the rest, through
        // the ad closing, completing within this one idle.
        idle();

        assertFalse(dialog.isShowing());
        assertEquals("Frame Unlocked Successfully", ShadowToast.getTextOfLatestToast());
        // The default of true makes a missing key fail the check, so the key must be stored as
        // false.
        assertFalse(preferences().getBoolean("frame_sevenValue", true));
        assertFalse(isLocked(cell(grid, 7)));
        assertShowsFrame(openedPreview(grid).get().findViewById(R.id.preview_frame), 7);
    }

    @Test
    public void backFromThePreviewKeepsTheUnlockWhichSurvivesARestart() {
        ActivityController<FramesActivity> controller = launch();
        RewardedVideoAd.grantRewardOnNextShow();
        tap(controller.get(), 10);
        ActivityController<PreviewActivity> preview = openedPreview(controller.get());
        // Pauses and stops the grid as the system does when the preview covers it, so the later
        // restart and resume replay the return to it.
        controller.pause().stop();

        pressBack(preview.get());
        assertTrue(preview.get().isFinishing());
        controller.restart().resume();
        idle();
        assertFalse(isLocked(cell(controller.get(), 10)));

        // Destroying and launching anew gives a fresh activity, so the lock state can come only
        // from what SharedPreferences kept.
        controller.pause().stop().destroy();
        AppCompatActivity restarted = launch().get();
        assertFalse(isLocked(cell(restarted, 10)));
        // Only the rewarded frame is unlocked; the other two stay locked.
        assertTrue(isLocked(cell(restarted, 2)));
        assertTrue(isLocked(cell(restarted, 7)));
    }

    @Test
    public void backAndUpCloseTheGrid() {
        ActivityController<FramesActivity> controller = launch();
        AppCompatActivity grid = controller.get();
        View banner = ((ViewGroup) grid.findViewById(R.id.adView)).getChildAt(0);
        pressBack(grid);
        assertTrue(grid.isFinishing());
        controller.pause().stop().destroy();
        // A zero minimum height means AdView.destroy ran on the banner during the grid's teardown.
        assertEquals(0, banner.getMinimumHeight());

        AppCompatActivity again = launch().get();
        // Up on the grid itself also finishes it.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }

    @Test
    public void offlineThereIsNoBannerAndALockedFrameAsksForTheInternet() {
        // With no active network, AppUtils.isNetworkAvailable returns false, which here must
        // suppress both the banner and the rewarded ad.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AppCompatActivity grid = launch().get();

        assertEquals(0, ((ViewGroup) grid.findViewById(R.id.adView)).getChildCount());
        tap(grid, 2);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // No dialog and no started activity show the tap stopped before any ad load or preview.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertTrue(isLocked(cell(grid, 2)));
    }

    @Test
    public void anAdClosedUnpaidOrFailingToLoadLeavesTheFrameLocked() {
        AppCompatActivity grid = launch().get();

        // By default the next ad closes without a reward, so this tap runs a full ad that pays
        // nothing.
        tap(grid, 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(isLocked(cell(grid, 2)));

        // Error code 3 is passed through to onRewardedVideoAdFailedToLoad.
        RewardedVideoAd.failNextLoad(3);
        tap(grid, 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(isLocked(cell(grid, 2)));

        assertFalse(ShadowToast.showedToast("Frame Unlocked Successfully"));
        assertNull(shadowOf(grid).getNextStartedActivity());
        // An empty preferences file shows that no unlock flag was written on either path.
        assertTrue(preferences().getAll().isEmpty());
    }

    /** Starts the activity that the manifest's launcher entry names, as a phone's launcher does. */
    private ActivityController<FramesActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the manifest's launcher entry names another activity.
        assertEquals(FramesActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FramesActivity> controller =
                Robolectric.buildActivity(FramesActivity.class, intent).setup();
        // Runs what the lifecycle posted to the main looper before the test reads views.
        idle();
        return controller;
    }

    /** The preview that the grid started last, set up as the system would. */
    private ActivityController<PreviewActivity> openedPreview(Activity grid) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gives null.
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewActivity.class, started).setup();
    }

    /** The cell at this position, scrolled onto the screen. */
    private static View cell(Activity grid, int position) {
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        // Without the scroll and the idle that lays the list out, far positions have no bound view
        // holder and the lookup returns null.
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(Activity grid, int position) {
        cell(grid, position).performClick();
        idle();
    }

    private static boolean isLocked(View cell) {
        return cell.findViewById(R.id.reward_ad_lay).getVisibility() == View.VISIBLE;
    }

    private static void pressBack(Activity activity) {
        // Both halves of the key press are needed, because the activity acts on Back at the up
        // event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private SharedPreferences preferences() {
        return app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Waits for the image loader, whose threads post back to the main looper, to show the PNG of
     * the frame at this grid position (frame_(position + 1)).
     */
    private void assertShowsFrame(ImageView view, int position) {
        int frameId = app.getResources().getIdentifier("frame_" + (position + 1), "drawable",
                app.getPackageName());
        // Frames are told apart by colour: the resource's top-left pixel must equal the centre
        // pixel of the shown bitmap.
        int expected = BitmapFactory.decodeResource(app.getResources(), frameId).getPixel(0, 0);
        // A five-second budget, measured with nanoTime because it does not follow wall-clock
        // changes.
        long deadline = System.nanoTime() + 5_000_000_000L;
        int shown = 0;
        // The loop stops as soon as the colours match. On timeout the assertion prints both in
        // hex, for example ffff0000 against 0 when no bitmap arrived.
        while (shown != expected && System.nanoTime() < deadline) {
            idle();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                shown = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
            // Yields so the loader's threads can run between polls.
            Thread.yield();
        }
        assertEquals("colour shown at position " + position, Integer.toHexString(expected),
                Integer.toHexString(shown));
    }

    private static void idle() {
        // idle runs only tasks already queued on the main looper; work still on the loader's
        // threads has to be waited for separately.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
