/*
 * Ties the main screen's interstitial to leaving the app. Only a dismissal moves on, to
 * ExitActivity; loading, display and errors change nothing.
 */
package com.particle.lyrical.video.status.maker.app.listener;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityMain;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ExitActivity;

/**
 * Main screen's interstitial: when it is dismissed, goes on to the exit screen as back does
 * without an ad.
 */
public class MainInterstitialListener implements InterstitialAdListener {

    public final ActivityMain activity;

    public MainInterstitialListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // NEW_TASK with CLEAR_TASK empties the task, so the exit screen is alone in it and back
        // cannot reach this main screen.
        activity.startActivity(new Intent(activity, ExitActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Also ends the main screen that showed the ad.
        activity.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
