/*
 * Stand-in for the ads SDK's banner size: the standard banner height of 50 dp. The banner takes
 * its width from its parent, so the asked width is not kept.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    /** A banner for a screen widthDp wide. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(50);
    }
}
