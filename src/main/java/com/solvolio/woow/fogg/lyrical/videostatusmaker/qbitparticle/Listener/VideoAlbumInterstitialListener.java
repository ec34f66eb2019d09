package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * My Creations' interstitial, shown by back: when it is dismissed, goes where back goes without an
 * ad (settings when the screen came from the video flow, else the main screen).
 */
public class VideoAlbumInterstitialListener implements InterstitialAdListener {
    private final Activity activity;

    public VideoAlbumInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A shown ad is no longer loaded, so back now takes the screen's no-ad way.
        activity.onBackPressed();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
