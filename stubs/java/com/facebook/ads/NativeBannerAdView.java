// Stand-in for the ad service's native banner renderer: draws a small labelled box.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Turns a loaded native banner ad into a view. */
public class NativeBannerAdView {

    public static View render(Context context, NativeBannerAd ad) {
        return NativeAdView.box(context);
    }
}
