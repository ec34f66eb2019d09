package com.particle.lyrical.video.status.maker.app.listener;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

/**
 * Main screen's native banner: a loaded banner is shown in the screen's native_banner_container.
 * The other screens' banner listeners do the same in their screen.
 */
public class MainNativeBannerListener implements NativeAdListener {

    public final Activity activity;

    public MainNativeBannerListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        FrameLayout container = activity.findViewById(R.id.native_banner_container);
        container.removeAllViews();
        container.addView(NativeBannerAdView.render(activity, (NativeBannerAd) ad));
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
