// Stand-in for the ad service's native ad renderer: draws a small labelled box.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Turns a loaded native ad into a view. */
public class NativeAdView {

    public static View render(Context context, NativeAd ad) {
        return box(context);
    }

    /** The small box labelled "Ad" that stands for any rendered ad. */
    static View box(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        return view;
    }
}
