/*
 * Stand-in for the ads SDK's entry point, under the name that the app calls. The SDK is not
 * rebuilt: nothing here talks to a network.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.y.c_2;

public class m {

    /** Starts the SDK for this app id; the stand-in has nothing to start. */
    public static void b(Context context, String appId) {
    }

    /** The rewarded video ad. */
    public static c_2 a(Context context) {
        return new c_2();
    }
}
