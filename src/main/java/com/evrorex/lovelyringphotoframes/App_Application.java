package com.evrorex.lovelyringphotoframes;

import android.app.Application;

import b.b.a.b.c_2;
import b.b.a.b.d_2;
import b.b.a.b.e_2;

import com.google.android.gms.ads.m;

/**
 * Application subclass whose onCreate runs before any activity, so the static loader below is
 * configured before FramesActivity binds its first cell.
 */
public class App_Application extends Application {
    public static d_2 imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // Preload the AsyncTask class on the main thread
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignored) {
        }
        m.b(this, getResources().getString(R.string.Admob_appID));

        imageLoader = d_2.g();
        c_2 options = new c_2.b_2()
                .z(R.mipmap.ic_launcher)
                .B(R.mipmap.ic_launcher)
                .D(R.mipmap.ic_launcher)
        .u(true)
                .w(true)
                .v(false)
                .t();
        // 50 * 1024 * 1024 = 52,428,800 bytes, and the same figure goes to both x and v.
        e_2 config = new e_2.b_2(getApplicationContext())
                .u(options)
                .x(50 * 1024 * 1024)
                .v(50 * 1024 * 1024)
                .y(5)
                .z()
                .t();
        // The config is applied only after both builders finish, so images requested later use
        // these options.
        imageLoader.h(config);
    }
}
