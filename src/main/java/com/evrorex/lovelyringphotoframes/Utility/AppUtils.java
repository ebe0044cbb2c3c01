package com.evrorex.lovelyringphotoframes.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State shared between the grid and the preview, and the network check that gates the ads.
 */
public class AppUtils {

    /** Set to TRUE when the grid opens the preview; FramesActivity.onResume reads it first. */
    public static Boolean previewRequested = Boolean.FALSE;
    public static int selectedFrame;
    public static int selectedPosition;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
