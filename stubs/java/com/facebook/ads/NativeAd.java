// Stand-in for the ad service's native ad: never fills; a test's loadForTest loads it.
package com.facebook.ads;

import android.content.Context;

/** A native ad, drawn with NativeAdView once loaded. */
public class NativeAd extends BaseAd<NativeAdListener> {

    public NativeAd(Context context, String placementId) {
    }
}
