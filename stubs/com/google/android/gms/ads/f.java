/*
 * Stand-in for the ads SDK's banner size, under the name that the app calls: the given width and
 * the standard banner height of 50 dp.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class f {
    final int widthDp;
    final int heightDp;

    private f(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** A banner as wide as widthDp. */
    public static f a(Context context, int widthDp) {
        return new f(widthDp, 50);
    }
}
