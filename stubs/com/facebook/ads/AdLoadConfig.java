// Stand-in for the ad network's load configuration (buildLoadAdConfig().withAdListener(l).build()).
// Nothing is fetched: the load is answered on the main thread with a house test ad for the placement.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoadConfig<L extends AdListener> {
    final L listener;

    private AdLoadConfig(L listener) {
        this.listener = listener;
    }

    public static final class Builder<L extends AdListener> {
        private L listener;

        Builder() {
        }

        public Builder<L> withAdListener(L adListener) {
            listener = adListener;
            return this;
        }

        public AdLoadConfig<L> build() {
            return new AdLoadConfig<>(listener);
        }
    }

    /** The house ad's headline for a placement. */
    static String label(String placementId) {
        return "Test ad · " + placementId;
    }

    /** Posts the result: an error for a blank placement id, else runs loaded and reports onAdLoaded. */
    void load(Ad ad, String placementId, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.trim().isEmpty()) {
                if (listener != null) listener.onError(ad, new AdError(1002, "Invalid placement id"));
                return;
            }
            loaded.run();
            if (listener != null) listener.onAdLoaded(ad);
        });
    }
}
