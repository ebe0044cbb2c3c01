/*
 * Shows fourteen frame images in a two-column staggered grid and opens PreviewActivity for the
 * chosen one. Frames at positions 2, 7 and 10 stay locked until a rewarded video ad is watched.
 * Lock state is kept as three SharedPreferences booleans that default to true, meaning locked.
 * frameValues is rebuilt from those keys, and buildFrames turns it into the frames list, which the
 * inner adapter reads directly from this activity. A locked tap loads and shows an ad; closing it
 * after a reward writes the key false, rebuilds the grid and opens the preview.
 */
package com.evrorex.lovelyringphotoframes.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evrorex.lovelyringphotoframes.App_Application;
import com.evrorex.lovelyringphotoframes.R;
import com.evrorex.lovelyringphotoframes.Utility.AppUtils;
import com.evrorex.lovelyringphotoframes.model.FrameItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

public class FramesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    FrameAdapter adapter;
    /**
     * The list the adapter counts, binds and clicks against. It is null until onCreate builds it,
     * and later refreshes replace the whole list rather than editing it in place.
     */
    List<FrameItem> frames;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Screen width in pixels, read once in onCreate and passed to FrameAdapter, which sizes each
     * cell from it; screenHeight is passed too, but the adapter stores only the width.
     */
    int screenWidth;
    int screenHeight;

    /**
     * Reassigned each time a locked frame at position 2, 7 or 10 is tapped while a network is
     * available, so the listener callbacks refer to the ad from the latest tap.
     */
    private RewardedVideoAd rewardedAd;
    /**
     * Opened in onCreate; onResume and the reward callbacks read it, so they depend on onCreate
     * having run first.
     */
    SharedPreferences preferences;
    // 1 marks a frame that is locked behind a rewarded video ad
    ArrayList<Integer> frameValues = new ArrayList<>();
    /**
     * One dialog reference shared by the three locked-frame branches. Each tap overwrites it, and
     * the failed-to-load and closed callbacks dismiss whichever dialog it points to at that
     * moment.
     */
    ProgressDialog progressDialog;

    /**
     * Set true by onRewarded and read by onRewardedVideoAdClosed, which resets it after an unlock;
     * if the ad closes with no reward it stays false and the frame stays locked.
     */
    boolean rewardUnlocked = false;

    /**
     * Created only when a network is available during onCreate, so it can stay null; onDestroy
     * checks for that before destroying it.
     */
    AdView adView;
    FrameLayout adContainer;

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner.
     * For example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp, and the SDK returns a
     * banner size for that width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FramesActivity.this, adWidth);
    }

    /**
     * Pairs each of the fourteen frame drawables with the lock flag at the same index of
     * frameValues. frameValues must therefore already hold at least 14 entries, or get throws
     * IndexOutOfBoundsException. Every item is given 0 as its second argument.
     */
    private List<FrameItem> buildFrames() {

        List<FrameItem> frames = new ArrayList<FrameItem>();

        frames.add(new FrameItem(R.drawable.frame_1, 0, frameValues.get(0)));
        frames.add(new FrameItem(R.drawable.frame_2, 0, frameValues.get(1)));
        frames.add(new FrameItem(R.drawable.frame_3, 0, frameValues.get(2)));
        frames.add(new FrameItem(R.drawable.frame_4, 0, frameValues.get(3)));
        frames.add(new FrameItem(R.drawable.frame_5, 0, frameValues.get(4)));
        frames.add(new FrameItem(R.drawable.frame_6, 0, frameValues.get(5)));
        frames.add(new FrameItem(R.drawable.frame_7, 0, frameValues.get(6)));
        frames.add(new FrameItem(R.drawable.frame_8, 0, frameValues.get(7)));
        frames.add(new FrameItem(R.drawable.frame_9, 0, frameValues.get(8)));
        frames.add(new FrameItem(R.drawable.frame_10, 0, frameValues.get(9)));
        frames.add(new FrameItem(R.drawable.frame_11, 0, frameValues.get(10)));
        frames.add(new FrameItem(R.drawable.frame_12, 0, frameValues.get(11)));
        frames.add(new FrameItem(R.drawable.frame_13, 0, frameValues.get(12)));
        frames.add(new FrameItem(R.drawable.frame_14, 0, frameValues.get(13)));

        return frames;
    }

    /**
     * Loads a plain request into adView. The adaptive size must be set before loadAd, and adView
     * must already exist, which onCreate ensures only when a network is available.
     */
    private void loadBannerAd() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of running the default back handling.
        finish();
    }

    /**
     * Replaces the list the adapter reads and tells it to redraw every item. adapter must already
     * exist; onCreate creates it before any caller can reach this method.
     */
    public void setFrames(List<FrameItem> frames) {
        this.frames = frames;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);


        // Sets the title and turns on the up arrow, which onOptionsItemSelected handles as
        // android.R.id.home. These calls need the theme to provide an action bar, because
        // getSupportActionBar returns null otherwise.
        getSupportActionBar().setTitle("Lovely Ring Frames");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Full display size in pixels; only the width ends up shaping the grid cells.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // The banner is built only when AppUtils reports a network at creation time. Otherwise no
        // AdView exists and the container stays empty for the life of this screen.
        if (AppUtils.isNetworkAvailable(this)) {
            adContainer = findViewById(R.id.adView);
            adView = new AdView(this);
            // The AdView is created in code and placed inside the container found by R.id.adView.
            // Its unit ID must be set before loadBannerAd calls loadAd.
            adView.setAdUnitId(getString(R.string.Admob_bannerID));
            adContainer.addView(adView);
            loadBannerAd();
        }

        // The file name and the keys read below must match the keys written in the
        // onRewardedVideoAdClosed callbacks, or unlocks will not show up.
        preferences = getSharedPreferences("com.evrorex.lovelyringphotoframes", Context.MODE_PRIVATE);

        // Emptying the list first keeps it at exactly 14 entries, one per frame index, so
        // buildFrames reads fresh flags.
        frameValues.clear();

        // Maps each frame index to a lock flag. Indexes 2, 7 and 10 read their own preference key;
        // a missing key defaults to true, giving 1, which means locked. Every other index gets 0.
        // For example, once frame_sevenValue has been written false, index 7 gets 0 and the other
        // two stay as stored.
        for (int i = 0; i < 14; i++) {

            if (i == 2) {
                Boolean twoValue = preferences.getBoolean("frame_twoValue", true);
                Log.e("vlaue", "frame_twoValue : " + twoValue);
                if (twoValue) {
                    frameValues.add(1);
                } else {
                    frameValues.add(0);
                }
            } else if (i == 7) {
                Boolean sevenValue = preferences.getBoolean("frame_sevenValue", true);
                Log.e("vlaue", "frame_sevenValue : " + sevenValue);
                if (sevenValue) {
                    frameValues.add(1);
                } else {
                    frameValues.add(0);
                }
            } else if (i == 10) {
                Boolean tenValue = preferences.getBoolean("frame_tenValue", true);
                Log.e("vlaue", "frame_tenValue : " + tenValue);
                if (tenValue) {
                    frameValues.add(1);
                } else {
                    frameValues.add(0);
                }
            } else {
                frameValues.add(0);
            }
        }
        // Logs all fourteen flags in index order.
        for (int i = 0; i < 14; i++) {
            Log.e("values", "" + frameValues.get(i));
        }


        recyclerView = findViewById(R.id.recycler_view);
        // Lets RecyclerView skip re-measuring itself when only item content changes.
        recyclerView.setHasFixedSize(true);
        // Two vertical columns. onBindViewHolder makes each cell half the screen width, so two
        // cells fill a row.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // frames is null on a fresh create, so this builds the list and the adapter once. onResume
        // and setFrames rely on adapter being non-null from here on.
        if (frames == null) {
            frames = buildFrames();
            // The adapter reads frames from this activity rather than from its own copy. Replacing
            // the field and notifying is therefore enough to refresh the grid.
            adapter = new FrameAdapter(FramesActivity.this,screenWidth,screenHeight);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Adds no items of its own; returning true still lets the menu be displayed.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * The up arrow finishes the activity, the same as the back button.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("framesIsResume", "" + AppUtils.previewRequested);
        // Rebuilds the flags and the list from preferences whenever AppUtils.previewRequested is
        // true. Both the unlocked-tap path and the reward path set it before starting
        // PreviewActivity. This method only reads the flag.
        if (AppUtils.previewRequested) {
            frameValues.clear();

            // Same index-to-flag mapping as onCreate, with indexes 2, 7 and 10 reading their keys
            // and defaulting to true.
            for (int i = 0; i < 14; i++) {

                if (i == 2) {
                    Boolean twoValue = preferences.getBoolean("frame_twoValue", true);
                    Log.e("vlaue", "frame_twoValue : " + twoValue);
                    if (twoValue) {
                        frameValues.add(1);
                    } else {
                        frameValues.add(0);
                    }
                } else if (i == 7) {
                    Boolean sevenValue = preferences.getBoolean("frame_sevenValue", true);
                    Log.e("vlaue", "frame_sevenValue : " + sevenValue);
                    if (sevenValue) {
                        frameValues.add(1);
                    } else {
                        frameValues.add(0);
                    }
                } else if (i == 10) {
                    Boolean tenValue = preferences.getBoolean("frame_tenValue", true);
                    Log.e("vlaue", "frame_tenValue : " + tenValue);
                    if (tenValue) {
                        frameValues.add(1);
                    } else {
                        frameValues.add(0);
                    }
                } else {
                    frameValues.add(0);
                }
            }
            // The new list goes through setFrames, which already notifies the adapter before the
            // explicit notify on the next line.
            frames = buildFrames();
            setFrames(frames);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner so that it no longer holds this activity once the screen is gone.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Turns the outer activity's frames list into grid cells and handles taps. As an inner class,
     * its holders reach frames, frameValues, preferences and the ad fields directly.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

        private int width = 0;

        /**
         * Stores only the width, which drives the cell size in onBindViewHolder.
         */
        public FrameAdapter(Context ctx,final int width,final int height) {

            this.width = width;
        }

        /**
         * Each holder listens for clicks on its whole item view. It keeps the frame image, the
         * overlay shown on locked frames and the inner layout that is sized per cell.
         */
        public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView framePhoto;
            public RelativeLayout rewardAdLayout,innerLayout;

            public FrameViewHolder(final View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                innerLayout = itemView.findViewById(R.id.inner_lay);
                framePhoto = itemView.findViewById(R.id.country_photo);
                rewardAdLayout = itemView.findViewById(R.id.reward_ad_lay);
            }

            public void onClick(View v) {
                // A flag of 1 means locked, and positions 2, 7 and 10 each run their own
                // rewarded-ad branch. A flag of 0 skips the ad, stores the selection in AppUtils
                // and opens the preview at once.
                if (frames.get(getPosition()).getRewardFlag() == 1) {

                    // The three locked-position branches differ only in the preference key they
                    // write on unlock; this one writes frame_twoValue. Without a network the
                    // branch only shows a toast and loads nothing.
                    if (getPosition() == 2) {
                        if (AppUtils.isNetworkAvailable(FramesActivity.this)) {
                            // A new dialog and a new rewarded ad are made on each tap, and the
                            // listener is set before loadAd sends the request.
                            progressDialog = new ProgressDialog(FramesActivity.this);
                            // Not cancelable, so the dialog closes only through the failed-to-load
                            // or closed callbacks below.
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();
                            // Gets the SDK's rewarded ad object for this activity. The listener
                            // set next drives the whole flow: load, show, reward and close.
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewarded(RewardItem rewardItem) {
                                    // Only records the reward. Storing the unlock and opening the
                                    // preview wait until the ad closes.
                                    rewardUnlocked = true;
                                    Toast.makeText(getBaseContext(),
                                            "Frame Unlocked Successfully",
                                            Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdLoaded() {
                                    // show() runs only when isLoaded() returns true.
                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {
                                }

                                @Override
                                public void onRewardedVideoStarted() {
                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                                    // A load failure only dismisses the dialog, so the frame stays
                                    // locked and another tap retries.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onRewardedVideoCompleted() {
                                }

                                // Ad closed: unlock the frame and open the preview if the reward was earned
                                @Override
                                public void onRewardedVideoAdClosed() {
                                    if (rewardUnlocked){
                                        // The frame type is read from the current frames list at
                                        // this holder's position before the list is rebuilt.
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getFrameType();
                                        // The loading dialog stays up from the tap through the
                                        // whole ad and is dismissed only here or on the failure
                                        // and no-reward paths.
                                        progressDialog.dismiss();
                                        SharedPreferences.Editor editor = preferences.edit();
                                        // Writes false under the key for position 2, which the
                                        // rebuild reads as unlocked. commit writes synchronously,
                                        // so the value is stored before the loop below runs, and
                                        // it persists across launches.
                                        editor.putBoolean("frame_twoValue", false);
                                        editor.commit();

                                        // Rebuilds all 14 flags from preferences; index 2 now
                                        // becomes 0, so its overlay hides after the refresh.
                                        frameValues.clear();
                                        for (int i = 0; i < 14; i++) {

                                            if (i == 2) {
                                                Boolean twoValue = preferences.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + twoValue);
                                                if (twoValue) {
                                                    frameValues.add(1);
                                                } else {
                                                    frameValues.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean sevenValue = preferences.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + sevenValue);
                                                if (sevenValue) {
                                                    frameValues.add(1);
                                                } else {
                                                    frameValues.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean tenValue = preferences.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + tenValue);
                                                if (tenValue) {
                                                    frameValues.add(1);
                                                } else {
                                                    frameValues.add(0);
                                                }
                                            } else {
                                                frameValues.add(0);
                                            }
                                        }

                                        // Replaces the list and refreshes the grid before the
                                        // preview opens, so the unlocked cell is already redrawn
                                        // when the user returns.
                                        frames = buildFrames();
                                        setFrames(frames);
                                        adapter.notifyDataSetChanged();
                                        // Reset so that the next locked tap needs its own reward.
                                        rewardUnlocked = false;

                                        // Same hand-off as an unlocked tap. The selection travels
                                        // in static AppUtils fields, the intent carries no extras,
                                        // and previewRequested makes onResume rebuild when this
                                        // screen returns.
                                        AppUtils.previewRequested = Boolean.TRUE;
                                        AppUtils.selectedPosition = getPosition();
                                        Intent i = new Intent(FramesActivity.this, PreviewActivity.class);
                                        startActivity(i);
                                    }else {
                                        // Closing without an earned reward only closes the dialog,
                                        // so the frame stays locked.
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {
                                }
                            });
                            // The request is sent only after the listener is attached, so
                            // onRewardedVideoAdLoaded can show the ad as soon as it arrives.
                            rewardedAd.loadAd(getResources().getString(R.string.Admob_rewardID),
                                    new AdRequest.Builder().build());
                        } else {
                            // An offline tap on a locked frame shows this toast and leaves the
                            // frame locked.
                            Toast.makeText(FramesActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Same flow as position 2, except that an unlock writes frame_sevenValue
                    // instead.
                    if (getPosition() == 7) {
                        if (AppUtils.isNetworkAvailable(FramesActivity.this)) {
                            progressDialog = new ProgressDialog(FramesActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewarded(RewardItem rewardItem) {
                                    rewardUnlocked = true;
                                    Toast.makeText(getBaseContext(),
                                            "Frame Unlocked Successfully",
                                            Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdLoaded() {
                                    // Shows the ad once it reports loaded; until then the
                                    // non-cancelable dialog stays on screen.
                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {
                                }

                                @Override
                                public void onRewardedVideoStarted() {
                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                                    // As for position 2, a load failure dismisses the dialog and
                                    // leaves the frame locked.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onRewardedVideoCompleted() {
                                }

                                @Override
                                public void onRewardedVideoAdClosed() {
                                    if (rewardUnlocked) {
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getFrameType();
                                        progressDialog.dismiss();
                                        SharedPreferences.Editor editor = preferences.edit();
                                        // After this write, index 7 maps to 0 in the rebuild that
                                        // follows.
                                        editor.putBoolean("frame_sevenValue", false);
                                        editor.commit();

                                        frameValues.clear();
                                        for (int i = 0; i < 14; i++) {

                                            if (i == 2) {
                                                Boolean twoValue = preferences.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + twoValue);
                                                if (twoValue) {
                                                    frameValues.add(1);
                                                } else {
                                                    frameValues.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean sevenValue = preferences.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + sevenValue);
                                                if (sevenValue) {
                                                    frameValues.add(1);
                                                } else {
                                                    frameValues.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean tenValue = preferences.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + tenValue);
                                                if (tenValue) {
                                                    frameValues.add(1);
                                                } else {
                                                    frameValues.add(0);
                                                }
                                            } else {
                                                frameValues.add(0);
                                            }
                                        }

                                        frames = buildFrames();
                                        setFrames(frames);
                                        adapter.notifyDataSetChanged();
                                        rewardUnlocked = false;

                                        AppUtils.previewRequested = Boolean.TRUE;
                                        AppUtils.selectedPosition = getPosition();
                                        Intent i = new Intent(FramesActivity.this, PreviewActivity.class);
                                        startActivity(i);
                                    }else {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {
                                }
                            });
                            rewardedAd.loadAd(getResources().getString(R.string.Admob_rewardID),
                                    new AdRequest.Builder().build());
                        } else {
                            Toast.makeText(FramesActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Same flow for position 10, writing frame_tenValue. A locked flag at any
                    // other position matches none of the three branches, so such a tap does
                    // nothing.
                    if (getPosition() == 10) {
                        if (AppUtils.isNetworkAvailable(FramesActivity.this)) {
                            progressDialog = new ProgressDialog(FramesActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();

                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewarded(RewardItem rewardItem) {
                                    rewardUnlocked = true;
                                    Toast.makeText(getBaseContext(),
                                            "Frame Unlocked Successfully",
                                            Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdLoaded() {
                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {
                                }

                                @Override
                                public void onRewardedVideoStarted() {
                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onRewardedVideoCompleted() {
                                }

                                @Override
                                public void onRewardedVideoAdClosed() {
                                    if (rewardUnlocked) {
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getFrameType();
                                        progressDialog.dismiss();
                                        SharedPreferences.Editor editor = preferences.edit();
                                        // After this write, index 10 maps to 0 in the rebuild
                                        // below.
                                        editor.putBoolean("frame_tenValue", false);
                                        editor.commit();

                                        frameValues.clear();
                                        for (int i = 0; i < 14; i++) {

                                            if (i == 2) {
                                                Boolean twoValue = preferences.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + twoValue);
                                                if (twoValue) {
                                                    frameValues.add(1);
                                                } else {
                                                    frameValues.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean sevenValue = preferences.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + sevenValue);
                                                if (sevenValue) {
                                                    frameValues.add(1);
                                                } else {
                                                    frameValues.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean tenValue = preferences.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + tenValue);
                                                if (tenValue) {
                                                    frameValues.add(1);
                                                } else {
                                                    frameValues.add(0);
                                                }
                                            } else {
                                                frameValues.add(0);
                                            }
                                        }

                                        frames = buildFrames();
                                        setFrames(frames);
                                        adapter.notifyDataSetChanged();
                                        rewardUnlocked = false;

                                        AppUtils.previewRequested = Boolean.TRUE;
                                        AppUtils.selectedPosition = getPosition();
                                        Intent i = new Intent(FramesActivity.this, PreviewActivity.class);
                                        startActivity(i);
                                    }else {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {
                                }
                            });
                            rewardedAd.loadAd(getResources().getString(R.string.Admob_rewardID),
                                    new AdRequest.Builder().build());
                        } else {
                            Toast.makeText(FramesActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Unlocked frame: previewRequested, the position and the frame type go into
                    // static AppUtils fields, and PreviewActivity starts with an intent that has
                    // no extras.
                    AppUtils.previewRequested = Boolean.TRUE;
                    AppUtils.selectedPosition = getAdapterPosition();
                    AppUtils.selectedFrame = frames.get(getAdapterPosition()).getFrameType();
                    Intent i = new Intent(FramesActivity.this, PreviewActivity.class);
                    startActivity(i);
                }
            }
        }

        /**
         * Both viewType branches inflate the same layout and build the same holder. Because it is
         * inflated with a null parent, the layout's root params are not applied, and
         * onBindViewHolder sizes the inner layouts directly.
         */
        @Override
        public FrameAdapter.FrameViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            FrameAdapter.FrameViewHolder vh = null;
            switch (viewType) {
                case 0: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.frames_activity_frames_view, null);
                    vh = new FrameViewHolder(view);
                    break;
                }
                default: {

                    View view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.frames_activity_frames_view, null);
                    vh = new FrameViewHolder(view);
                    break;
                }
            }
            return vh;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is whatever getFrameType returns, and onBindViewHolder sizes and fills
            // a cell only when it is 0.
            return frames.get(position).getFrameType();
        }

        /**
         * Reads the activity's current frames list, so a list replaced through setFrames changes
         * the count on the next layout pass.
         */
        public int getItemCount() {
            return frames.size();
        }

        @Override
        public void onBindViewHolder(final FrameAdapter.FrameViewHolder holder, final int position) {
            // Cells are half the screen width wide and five eighths of it tall, using integer
            // division. At 1080 px that is 540 wide by 540 + 135 = 675 tall.
            if (holder.getItemViewType() == 0) {
                holder.innerLayout.getLayoutParams().width = width / 2;
                holder.innerLayout.getLayoutParams().height = (width / 2) + (width / 8);

                // The overlay gets the cell's size in both cases, so when shown it covers the
                // whole frame. Flag 0 hides it with GONE; any other flag makes it visible.
                if (frames.get(position).getRewardFlag() == 0) {
                    holder.rewardAdLayout.getLayoutParams().width = width / 2;
                    holder.rewardAdLayout.getLayoutParams().height = (width / 2) + (width / 8);
                    holder.rewardAdLayout.setVisibility(View.GONE);
                } else {
                    holder.rewardAdLayout.getLayoutParams().width = width / 2;
                    holder.rewardAdLayout.getLayoutParams().height = (width / 2) + (width / 8);
                    holder.rewardAdLayout.setVisibility(View.VISIBLE);
                }
                App_Application.imageLoader.displayImage("drawable://" +
                        frames.get(position).getDrawableId(), holder.framePhoto);
            }
        }
    }
}
