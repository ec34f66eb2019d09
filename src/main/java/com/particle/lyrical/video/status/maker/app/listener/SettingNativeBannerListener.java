package com.particle.lyrical.video.status.maker.app.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySetting;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

/** Settings screen's native banner: a loaded banner is shown in native_banner_container. */
public class SettingNativeBannerListener implements NativeAdListener {

    public final ActivitySetting activity;

    public SettingNativeBannerListener(ActivitySetting activity) {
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
