/*
 * Runs once at process start to initialize the Mobile Ads SDK with the app ID from resources, and
 * to configure the static image loader that the frame grid uses to display drawables.
 */
package com.evrorex.lovelyringphotoframes;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class App_Application extends Application {
    /**
     * Static and assigned only in onCreate, so it is null before the application starts; after
     * that, activities use it without holding a reference to the Application.
     */
    public static ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // Preload the AsyncTask class on the main thread
        try {
            // Any Throwable from the class lookup is swallowed, so startup continues even if it
            // fails.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignored) {
        }
        MobileAds.initialize(this, getResources().getString(R.string.Admob_appID));

        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_launcher)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(false)
                .build();
        // 50 * 1024 * 1024 = 52,428,800 bytes, and the same figure goes to both the memory and
        // the disk cache.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options)
                .memoryCacheSize(50 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .threadPoolSize(5)
                .denyCacheImageMultipleSizesInMemory()
                .build();
        imageLoader.init(config);
    }
}
