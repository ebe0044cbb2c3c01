/*
 * Stand-in for the ads SDK's rewarded video listener.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    /** The video played to its end. */
    void onRewardedVideoCompleted();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdLeftApplication();
}
