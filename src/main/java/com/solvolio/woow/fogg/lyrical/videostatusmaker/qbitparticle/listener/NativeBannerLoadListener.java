package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

/** The video screen's native banner: a loaded one is shown in native_banner_container. */
public class NativeBannerLoadListener implements NativeAdListener {
    private final ActivityVideoCreating activity;

    public NativeBannerLoadListener(ActivityVideoCreating activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        FrameLayout container = activity.findViewById(R.id.native_banner_container);
        container.removeAllViews();
        container.addView(NativeBannerAdView.render(activity, activity.nativeBannerAd));
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
