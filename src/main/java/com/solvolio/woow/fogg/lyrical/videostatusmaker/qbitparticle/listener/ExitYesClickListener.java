package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;

/** "Yes" in the video screen's leave dialog: closes the dialog and leaves the screen. */
public class ExitYesClickListener implements View.OnClickListener {
    private final ActivityVideoCreating activity;

    public ExitYesClickListener(ActivityVideoCreating activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBackDialog.dismiss();
        activity.finish();
    }
}
