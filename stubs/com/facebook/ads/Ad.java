// Stand-in for the ad network's Ad: any banner, interstitial or native ad that a listener hears about.
package com.facebook.ads;

public interface Ad {
}
