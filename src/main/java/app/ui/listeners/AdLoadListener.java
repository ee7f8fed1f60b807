/*
 * Interstitial ad callbacks for the preview screen that only log. A failed load logs the SDK
 * message and code joined by "::", and a successful load logs a fixed line. Display, dismissal,
 * click and impression events do nothing.
 */
package app.ui.listeners;

import android.util.Log;

import com.RalvaLin.io.ShotOnPhotoStamp.PreviewActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class AdLoadListener implements InterstitialAdListener {

    public final PreviewActivity activity;

    public AdLoadListener(PreviewActivity activity) {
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

        // Logged at error level, e.g. "<message>::<code>", so failures show up under one tag.
        Log.e("Preview AdError", adError.getErrorMessage()+"::"+adError.getErrorCode());

    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("Preview Ad","Loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
