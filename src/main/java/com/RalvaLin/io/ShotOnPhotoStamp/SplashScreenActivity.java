/*
 * Shows the splash layout, queues a delayed starter, and in the meantime configures the h2 builder
 * and calls h2.w with values read from the app's manifest metadata. The builder from h2.J gets its
 * fields set, replaces h2.M, then gives up its context, which is used to read the project number
 * and app id.
 */
package com.RalvaLin.io.ShotOnPhotoStamp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import b.a.k.h_2;

import app.ui.listeners.SplashDelayedStarter;
import c.j.h2;

public class SplashScreenActivity extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        // Posted before the setup below, so the starter runs after 2200 ms even when that setup
        // throws.
        new Handler().postDelayed(new SplashDelayedStarter(this), 2200);

        // set up push notifications, shown as notifications while the app is in focus
        h2.g_2 builder = h2.J(this);
        h2.s displayOption = h2.s.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        h2.g_2 currentBuilder = h2.M;
        // If the builder already stored in h2.M has i set, its j replaces the Notification option
        // chosen just above before the new builder takes its place.
        if (currentBuilder.i) {
            builder.j = currentBuilder.j;
        }
        h2.M = builder;
        Context context = builder.a;
        // The context is read out and the builder's own reference cleared, so the builder kept in
        // h2.M holds no Context.
        builder.a = null;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // A project number longer than four characters loses its first four, so "abcd12345" is
            // passed as "12345"; shorter values and null pass unchanged.
            h2.w(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), h2.M.b, h2.M.c_4);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
