package com.RalvaLin.io.ShotOnPhotoStamp;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.facebook.ads.AudienceNetworkAds;

/**
 * The static fields carry state between activities: backgroundBitmap is the rendered stamp,
 * overlayBitmap the picked photo and photoBitmap the stamped photo, which PreviewActivity saves.
 */
public class ShotOnApp extends Application {
    public static Bitmap backgroundBitmap;
    public static String dateText;
    public static String deviceName;
    public static Typeface fontTypeface;
    public static Bitmap overlayBitmap;
    public static Bitmap photoBitmap;
    public static String shotByName;
    public static String timeText;

    @Override
    public void onCreate() {
        super.onCreate();
        // Called once at process start, before any activity creates or loads an ad.
        AudienceNetworkAds.initialize(this);
        // Loaded once for the whole process; the asset path must exist in the APK.
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
    }
}
