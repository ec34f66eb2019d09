package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;

/** The video screen's back icon: asks, like the back key, whether to leave. */
public class BackClickListener implements View.OnClickListener {
    private final ActivityVideoCreating activity;

    public BackClickListener(ActivityVideoCreating activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
