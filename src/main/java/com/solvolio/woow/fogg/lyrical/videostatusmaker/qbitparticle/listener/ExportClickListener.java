package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import android.view.View;

import com.particle.lyrical.video.status.maker.app.common.VideoUtils;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;

/**
 * The video screen's Export: shows the interstitial when one is loaded (its dismissal opens the
 * sharing screen), else opens the sharing screen at once.
 */
public class ExportClickListener implements View.OnClickListener {
    private final ActivityVideoCreating activity;

    public ExportClickListener(ActivityVideoCreating activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isExporting = true;
        // coming from making a video, the sharing screen tells that the video is saved
        VideoUtils.hideSavedMessage = false;
        if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.openSharingScreen();
        }
    }
}
