// Stand-in for the ad network's settings. Every ad here is a local test ad, so test devices need no setup.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceId) {
        // Nothing to register: no ad is fetched, all ads are house test ads.
    }
}
