/*
 * Opens settings from the main screen's settings button.
 */
package com.particle.lyrical.video.status.maker.app.listener;

import android.content.Intent;
import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityMain;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySetting;

/** Main screen's settings button: opens the settings screen. */
public class MainSettingClickListener implements View.OnClickListener {

    public final ActivityMain activity;

    public MainSettingClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No flags are set, so the main screen stays under settings and back returns to it.
        activity.startActivity(new Intent(activity, ActivitySetting.class));
    }
}
