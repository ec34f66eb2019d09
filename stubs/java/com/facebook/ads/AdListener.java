// Stand-in for the ad service: what a loading ad reports to.
package com.facebook.ads;

/** Told whether an ad loaded or failed. */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
