// Stand-in for the ad service's interstitial: never fills; a test's loadForTest loads it.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; showing it tells the listener it was displayed and then dismissed. */
public class InterstitialAd extends BaseAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    /** When loaded: displayed, then dismissed, and no longer loaded. Otherwise false. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
