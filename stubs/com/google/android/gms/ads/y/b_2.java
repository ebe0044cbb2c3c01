/*
 * Stand-in for the ads SDK's reward item, under the name that the app calls. The app reads
 * nothing from it.
 */
package com.google.android.gms.ads.y;

public class b_2 {
}
