// Stand-in for the ad network's native ad: texts of a house test ad for the placement, available once
// loaded; registered views report clicks to the listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private List<View> clickable = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public AdLoadConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new AdLoadConfig.Builder<>();
    }

    public void loadAd(AdLoadConfig<NativeAdListener> config) {
        listener = config.listener;
        config.load(this, placementId, () -> loaded = true);
    }

    public String getAdvertiserName() {
        return loaded ? AdLoadConfig.label(placementId) : null;
    }

    public String getAdBodyText() {
        return loaded ? "House ad shown in placement " + placementId + "." : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Test ad" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn More" : null;
    }

    /**
     * Always the fixed English word here, whereas Audience Network returns this label translated
     * for the device's language.
     */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Fills the media view, makes the given views report clicks and logs the impression. */
    public void registerViewForInteraction(View adView, MediaView mediaView, List<View> views) {
        unregisterView();
        // The media view gets the house body text, where the real SDK puts the ad's image or
        // video.
        TextView media = new TextView(mediaView.getContext());
        media.setText(getAdBodyText());
        mediaView.removeAllViews();
        mediaView.addView(media);
        clickable = new ArrayList<>(views);
        for (View v : clickable) {
            v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClicked(this);
            });
        }
        if (listener != null) listener.onLoggingImpression(this);
    }

    public void unregisterView() {
        for (View v : clickable) v.setOnClickListener(null);
        clickable.clear();
    }
}
