package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;

/** "No" in the video screen's leave dialog: closes the dialog and stays. */
public class ExitNoClickListener implements View.OnClickListener {
    private final ActivityVideoCreating activity;

    public ExitNoClickListener(ActivityVideoCreating activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBackDialog.dismiss();
    }
}
