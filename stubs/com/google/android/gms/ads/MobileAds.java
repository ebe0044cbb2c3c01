/*
 * Stand-in for the ads SDK's entry point. The SDK is not rebuilt: nothing here talks to a network.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** Starts the SDK for this app id; the stand-in has nothing to start. */
    public static void initialize(Context context, String appId) {
    }

    /** The rewarded video ad. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
