/*
 * Stand-in for the ads SDK's reward item. The app reads nothing from it.
 */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
