package com.RalvaLin.io.ShotOnPhotoStamp;

import android.Manifest;
import android.app.Application;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the app as a user has it after agreeing to the terms and granting the permissions. */
public final class TestApp {
    private TestApp() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Agrees to the terms, grants storage and camera, turns the rating prompt off unless wanted. */
    public static void ready(boolean ratingPrompt) {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean(app().getString(R.string.terms_agree), true)
                .putBoolean("rating", !ratingPrompt).commit();
    }

    /** Starts the dashboard as the splash screen does and runs its posted work. */
    public static DashboardActivity dashboard() {
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }
}
