/*
 * Stand-in for the ads SDK's rewarded video listener, under the names that the app calls.
 */
package com.google.android.gms.ads.y;

public interface d_2 {
    /** The user earned the reward. */
    void O0(b_2 reward);

    /** The ad loaded. */
    void N0();

    /** The ad opened. */
    void J();

    /** The video started. */
    void I0();

    /** The ad failed to load. */
    void z0(int errorCode);

    /** The video played to its end. */
    void H0();

    /** The ad closed. */
    void F0();

    /** The user left the app from the ad. */
    void L();
}
