/*
 * Stand-in for the ads SDK's rewarded video ad. The ad loads on the main looper, then plays and
 * closes at once. The video is the price of a locked frame, so by default it closes unpaid, with
 * no reward; only a test's own call to grantRewardOnNextShow or failNextLoad changes the next ad.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static boolean rewardNextShow;
    private static Integer nextLoadError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    /** For tests only: the next ad shown grants its reward. */
    public static void grantRewardOnNextShow() {
        rewardNextShow = true;
    }

    /** For tests only: the next load fails with this error code. */
    public static void failNextLoad(int errorCode) {
        nextLoadError = errorCode;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad and reports through the listener. */
    public void loadAd(String adUnitId, AdRequest request) {
        handler.post(() -> {
            Integer error = nextLoadError;
            nextLoadError = null;
            if (error != null) {
                listener.onRewardedVideoAdFailedToLoad(error);
            } else {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays the video to its end and closes it. */
    public void show() {
        boolean rewarded = rewardNextShow;
        rewardNextShow = false;
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        if (rewarded) {
            listener.onRewarded(new RewardItem());
        }
        listener.onRewardedVideoAdClosed();
    }
}
