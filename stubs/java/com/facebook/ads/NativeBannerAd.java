// Stand-in for the ad service's native banner ad: never fills; a test's loadForTest loads it.
package com.facebook.ads;

import android.content.Context;

/** A small native ad, drawn with NativeBannerAdView once loaded. */
public class NativeBannerAd extends BaseAd<NativeAdListener> {

    public NativeBannerAd(Context context, String placementId) {
    }
}
