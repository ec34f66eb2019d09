// Stand-in for the ad service: the interstitial's listener.
package com.facebook.ads;

/** Told when an interstitial is shown and closed, besides its load. */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
