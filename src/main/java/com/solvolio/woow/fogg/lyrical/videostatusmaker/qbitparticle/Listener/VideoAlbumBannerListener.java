package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

/** My Creations' banner: shows a loaded ad in native_banner_container; on error it stays hidden. */
public class VideoAlbumBannerListener implements NativeAdListener {
    private final Activity activity;

    public VideoAlbumBannerListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        FrameLayout container = activity.findViewById(R.id.native_banner_container);
        container.removeAllViews();
        container.addView(NativeBannerAdView.render(activity, (NativeBannerAd) ad));
        container.setVisibility(View.VISIBLE);
    }
}
