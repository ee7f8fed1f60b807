/*
 * Ad callbacks for the dashboard that only log. Errors log the SDK message and code joined by
 * "::", and a load logs a fixed line. Clicks and impressions are ignored.
 */
package app.ui.listeners;

import android.util.Log;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class DashboardAdListener implements AdListener {

    public final DashboardActivity activity;

    public DashboardAdListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Dashboard AdError", adError.getErrorMessage()+"::"+adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Logged at error level even though a load is not a failure.
        Log.e("Dashboard ad","Loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
