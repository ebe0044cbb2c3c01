/*
 * Stand-in for the ads SDK's banner size, under the name that the app calls: the standard banner
 * height of 50 dp. The banner takes its width from its parent, so the asked width is not kept.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class f {
    final int heightDp;

    private f(int heightDp) {
        this.heightDp = heightDp;
    }

    /** A banner for a screen widthDp wide. */
    public static f a(Context context, int widthDp) {
        return new f(50);
    }
}
