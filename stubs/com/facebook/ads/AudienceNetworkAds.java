// Stand-in for the ad network's SDK start-up. The local house ads need no start-up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        // Nothing to start: loads are answered locally (see AdLoadConfig).
    }
}
