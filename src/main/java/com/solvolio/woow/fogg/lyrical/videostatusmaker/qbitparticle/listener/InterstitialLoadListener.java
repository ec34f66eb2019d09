/*
 * Opens the sharing screen after the ad closes, but only when ExportClickListener set isExporting
 * before showing it; the other callbacks do nothing.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;

/** The video screen's interstitial: once dismissed during an export, opens the sharing screen. */
public class InterstitialLoadListener implements InterstitialAdListener {
    private final ActivityVideoCreating activity;

    public InterstitialLoadListener(ActivityVideoCreating activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A dismissal with isExporting false, or an ad that fails to load, leaves the screen where
        // it is.
        if (activity.isExporting) {
            activity.openSharingScreen();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
