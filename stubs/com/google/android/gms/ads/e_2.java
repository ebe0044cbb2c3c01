/*
 * Stand-in for the ads SDK's ad request and its builder a_2, under the names that the app calls.
 */
package com.google.android.gms.ads;

public class e_2 {

    public static class a_2 {
        public e_2 d() {
            return new e_2();
        }
    }
}
