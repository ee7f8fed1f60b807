/*
 * Interstitial callbacks for the dashboard's launch ad. Errors and loads are logged. After a load,
 * the activity's interstitialAd is shown four seconds later if it is still loaded. Other events do
 * nothing.
 */
package app.ui.listeners;

import android.os.Handler;
import android.util.Log;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class DashboardSplashAdListener implements InterstitialAdListener {

    public final DashboardActivity activity;

    public DashboardSplashAdListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Splash AdError", adError.getErrorMessage()+"::"+adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("Splash Ad","Loaded");
        // new Handler() binds to the calling thread's Looper, so the run happens on that thread
        // 4000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Show the interstitial a few seconds after it has loaded
                if (activity.interstitialAd.isAdLoaded()) {
                    // The check re-reads the activity's ad, not the ad passed in, because its
                    // state can change during the delay.
                    activity.interstitialAd.show();

                }

            }
        }, 4000);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
