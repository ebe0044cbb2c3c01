/*
 * Stand-in for the ads SDK's rewarded video ad, under the names that the app calls. The ad loads
 * on the main looper, then plays and closes at once. The video is the price of a locked frame, so
 * by default it closes unpaid, with no reward; only a test's own call to grantRewardOnNextShow or
 * failNextLoad changes the next ad.
 */
package com.google.android.gms.ads.y;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.e_2;

public class c_2 {
    private static boolean rewardNextShow;
    private static Integer nextLoadError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private d_2 listener;
    private boolean loaded;

    /** For tests only: the next ad shown grants its reward. */
    public static void grantRewardOnNextShow() {
        rewardNextShow = true;
    }

    /** For tests only: the next load fails with this error code. */
    public static void failNextLoad(int errorCode) {
        nextLoadError = errorCode;
    }

    public void D(d_2 listener) {
        this.listener = listener;
    }

    /** Loads the ad and reports through the listener. */
    public void C(String adUnitId, e_2 request) {
        handler.post(() -> {
            Integer error = nextLoadError;
            nextLoadError = null;
            if (error != null) {
                listener.z0(error);
            } else {
                loaded = true;
                listener.N0();
            }
        });
    }

    public boolean B() {
        return loaded;
    }

    /** Plays the video to its end and closes it. */
    public void show() {
        boolean rewarded = rewardNextShow;
        rewardNextShow = false;
        loaded = false;
        listener.J();
        listener.I0();
        listener.H0();
        if (rewarded) {
            listener.O0(new b_2());
        }
        listener.F0();
    }
}
