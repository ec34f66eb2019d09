/*
 * Fills the progress dialog's ad slot when the ad loads; an error leaves the slot as it was.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

/** The native ad of the video screen's progress dialog: a loaded one is shown in native_ad_container. */
public class NativeAdLoadListener implements NativeAdListener {
    private final ActivityVideoCreating activity;
    private final View dialogView;

    public NativeAdLoadListener(ActivityVideoCreating activity, View dialogView) {
        this.activity = activity;
        this.dialogView = dialogView;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Looked up in the dialog's view, since the container is part of the dialog's layout, not
        // the screen's.
        FrameLayout container = dialogView.findViewById(R.id.native_ad_container);
        // Cleared first, so a second load replaces the old ad instead of stacking under it.
        container.removeAllViews();
        // Renders the screen's nativeAd field, not the ad passed in.
        container.addView(NativeAdView.render(activity, activity.nativeAd));
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
