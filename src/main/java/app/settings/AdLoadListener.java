package app.settings;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Receives the native ad callbacks and logs them under the fragment's tag. Only a successful load
 * changes the UI.
 */
public class AdLoadListener implements NativeAdListener {
    public final TextSettingsFragment fragment;

    public AdLoadListener(TextSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d(fragment.logTag, "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        Log.d(fragment.logTag, "Native ad is loaded and ready to be displayed!");
        // Only show the ad this fragment requested
        if (fragment.nativeAd == null || fragment.nativeAd != ad) {
            // A load for any ad other than the fragment's current nativeAd is ignored. This also
            // covers a request the fragment has since replaced.
            return;
        }
        // Inflate Native Ad into Container
        try {
            // Failures while building the ad view are printed and swallowed, so a bad ad never
            // breaks the settings screen.
            TextSettingsFragment.populateUnifiedNativeAdView(fragment, fragment.nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Log.e(fragment.logTag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d(fragment.logTag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e(fragment.logTag, "Native ad finished downloading all assets.");
    }
}
