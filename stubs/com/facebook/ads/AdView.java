// Stand-in for the ad network's banner: a full-width strip that shows the house test ad once loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setGravity(Gravity.CENTER);
        int height = (int) (size.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public AdLoadConfig.Builder<AdListener> buildLoadAdConfig() {
        return new AdLoadConfig.Builder<>();
    }

    /**
     * No request goes to Audience Network; AdLoadConfig answers the load on the main thread and
     * sets the house label as this view's text.
     */
    public void loadAd(AdLoadConfig<AdListener> config) {
        config.load(this, placementId, () -> setText(AdLoadConfig.label(placementId)));
    }
}
